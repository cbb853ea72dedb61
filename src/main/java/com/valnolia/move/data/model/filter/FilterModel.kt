/*
 * Saved filter with a parameter map and text. toDbStructure passes the four fields in order to
 * FilterDbStructure.
 */
package com.valnolia.move.data.model.filter

import com.valnolia.move.data.db.model.FilterDbStructure

class FilterModel(
        val id: Long,
        val map: Map<String, Any>,
        val title: String,
        val description: String
) {

    fun toDbStructure() = FilterDbStructure(id, map, title, description)
}
