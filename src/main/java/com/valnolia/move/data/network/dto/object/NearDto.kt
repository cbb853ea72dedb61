/*
 * Builds a Near list of nearby places from rows of strings and strips HTML from every cell with
 * fixHtml.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.`object`.Near
import com.valnolia.move.data.model.`object`.NearItem
import android.text.Html

class NearDto(
    private val title: String,
    private val items: ArrayList<ArrayList<String>>
) {
    fun toModel(): Near {
        return Near(
            title,
            items.map { NearItem(text = it[0].fixHtml(), distance = it[1].fixHtml()) })
    }
}

/**
 * Turns HTML into plain text, decoding entities, so "&amp;" becomes "&".
 */
internal fun String.fixHtml() : String{
    return Html.fromHtml(this).toString()
}
