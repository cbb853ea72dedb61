@file:JvmName("BlockKt")

package com.valnolia.move.data.model.`object`

/**
 * Each row needs at least two entries, or it throws IndexOutOfBoundsException, and entries past
 * the second are ignored. A null receiver gives an empty list.
 */
fun List<List<String>>?.toTagItems(): List<TagItem> {
    return this?.map { TagItem(it[0],it[1]) } ?: emptyList()
}
