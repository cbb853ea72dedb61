package com.valnolia.move.data.model.map

/**
 * Kinds of target a Distance record can describe, including Unknown.
 */
enum class DistanceType {
    Metro,
    MCC,
    Highway,
    Unknown
}
