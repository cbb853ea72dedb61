/*
 * Serializable metro line record whose id, title and colour are all kept as strings.
 */
package com.valnolia.move.data.model.map

import java.io.Serializable

data class LineOfMetro(
        val id: String,
        val title: String,
        val color: String
) : Serializable
