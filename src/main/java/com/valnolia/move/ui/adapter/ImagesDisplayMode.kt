/*
 * Picks which row styling ImagesAdapter applies to its images.
 */
package com.valnolia.move.ui.adapter

enum class ImagesDisplayMode {
    HORIZONTAL,
    VERTICAL
}
