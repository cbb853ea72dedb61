/*
 * Names the kinds of blocks; the constants are lowercase, so name-based lookups such as valueOf
 * must use these exact spellings.
 */
package com.valnolia.move.data.model.`object`

enum class OverviewBlock {
    title, compact, map,
    desciption, overview,additionalOverview, building,additionalBuilding,conditionsBuilding,
    status,priceHistory, seller, near,district,priceChart,statistics, buttons, similars,
    buildingTitle, plans, apartments, allApartments, blank
}
