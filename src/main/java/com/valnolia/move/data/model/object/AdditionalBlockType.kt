/*
 * Gives the two display kinds an AdditionalBlock can carry, Text or TextWithImage.
 */
package com.valnolia.move.data.model.`object`

enum class AdditionalBlockType {
    Text,
    TextWithImage
}
