/*
 * Pairs each bargain kind with a fixed integer code held in type.
 */
package com.valnolia.move.data.model.filter

enum class BargainType(val type: Int) {
    rent(3),
    selling(9)
}
