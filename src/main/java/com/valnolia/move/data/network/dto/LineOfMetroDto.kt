/*
 * Holds a metro line's id, title and color and copies them unchanged into LineOfMetro.
 */
package com.valnolia.move.data.network.dto

import com.valnolia.move.data.model.map.LineOfMetro

data class LineOfMetroDto(
    val id: String,
    val title: String,
    val color: String
) {
    fun toModel(): LineOfMetro {
        return LineOfMetro(
            id = id,
            title = title,
            color = color
        )
    }
}
