/*
 * Pairs a mutable title with a floating-point score.
 */
package com.valnolia.move.data.model.`object`

data class RatingModel (
    var title: String,
    var score: Double
)
