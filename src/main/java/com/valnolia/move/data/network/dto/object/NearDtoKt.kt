@file:JvmName("NearDtoKt")

package com.valnolia.move.data.network.dto.`object`

import android.text.Html

/**
 * Turns HTML into plain text, decoding entities, so "&amp;" becomes "&".
 */
internal fun String.fixHtml() : String{
    return Html.fromHtml(this).toString()
}
