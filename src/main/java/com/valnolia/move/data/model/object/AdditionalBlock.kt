/*
 * Serializable holder for one detail section: a title, a display kind, rows of string details and
 * a sort position.
 */
package com.valnolia.move.data.model.`object`

import java.io.Serializable

class AdditionalBlock(
    val title: String,
    val type: AdditionalBlockType,
    val details: List<List<String>>,
    val sortOrder: Int
) : Serializable
