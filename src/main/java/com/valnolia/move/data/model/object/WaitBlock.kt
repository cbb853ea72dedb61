/*
 * Enumerates six lowercase block kinds, among them error and blank.
 */
package com.valnolia.move.data.model.`object`

enum class WaitBlock {
    title, buildingTitle, sellerTitle, activity, error, blank
}
