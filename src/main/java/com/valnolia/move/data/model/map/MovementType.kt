/*
 * Three movement kinds, with Unknown for neither Foot nor Car.
 */
package com.valnolia.move.data.model.map

enum class MovementType {
    Foot, Car, Unknown
}
