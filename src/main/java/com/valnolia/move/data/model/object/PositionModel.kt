/*
 * Holds two mutable integer counters, a current value and a total.
 */
package com.valnolia.move.data.model.`object`

data class PositionModel(
    var current: Int,
    var total: Int
)
