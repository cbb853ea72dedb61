/*
 * Show modes with lowercase constants; valueOf lookups must match exact names such as
 * buildingApartments.
 */
package com.valnolia.move.data.model.`object`

enum class OverviewBlocksShowMode {
    none, main, additional,building, buildingApartments,buildingAdditional
}
