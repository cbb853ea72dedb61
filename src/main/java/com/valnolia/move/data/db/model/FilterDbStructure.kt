/*
 * Room table row for a saved filter, holding a key-value map with a title and description, which
 * toModel turns into a FilterModel.
 */
package com.valnolia.move.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnolia.move.data.model.filter.FilterModel

@Entity
class FilterDbStructure(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "map")
    var map: Map<String, Any>,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "description")
    var description: String
) {

    fun toModel(): FilterModel = FilterModel(
        id, map, title, description
    )

}
