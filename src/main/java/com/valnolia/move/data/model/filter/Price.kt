/*
 * Pairs a caption string with a ComponentRange held in params.
 */
package com.valnolia.move.data.model.filter

data class Price(
    val caption: String,
    val params: ComponentRange,
)
