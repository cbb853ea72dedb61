/*
 * Two modes; the backticks let the keyword object be used as a constant name.
 */
package com.valnolia.move.data.model.`object`

enum class Mode {
    `object`,
    building
}
