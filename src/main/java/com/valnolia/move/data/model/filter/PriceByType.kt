/*
 * Lists two pricing modes, each carrying the exact string that PriceByTypeDeserializer compares
 * against.
 */
package com.valnolia.move.data.model.filter

enum class PriceByType(val type: String) {
    byTotal("byTotal"),
    bySquare("bySquare"),
}
