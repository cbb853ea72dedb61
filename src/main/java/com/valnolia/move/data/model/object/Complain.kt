/*
 * Holds a complaint choice with its id, title and a flag for whether a message is needed.
 */
package com.valnolia.move.data.model.`object`

import java.io.Serializable

data class Complain(
    val id: Int,
    val title: String,
    val needMessage:Boolean
): Serializable
