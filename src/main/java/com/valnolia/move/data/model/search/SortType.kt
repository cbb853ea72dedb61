/*
 * Sort orders a search can request. Code that maps them by ordinal or by name depends on this
 * declaration order.
 */
package com.valnolia.move.data.model.search

enum class SortType {
    OrderByRelevant,
    OrderByPriceAsc,
    OrderByPriceDesc,
    ApplySortDistance,
    OrderBySquareAsc,
    OrderBySquareDesc,
    OrderByPlotAsc,
    OrderByPlotDesc,
    OrderByPriceByPlotUnitAsc,
    OrderByPriceByPlotUnitDesc,
    OrderByPriceBySquareUnitAsc,
    OrderByPriceBySquareUnitDesc,
    ApplySortDistanceToPoi
}
