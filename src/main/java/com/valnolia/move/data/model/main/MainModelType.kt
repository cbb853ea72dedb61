/*
 * Tags that tell which kind of main-screen entry a MainModel subclass is.
 */
package com.valnolia.move.data.model.main

enum class MainModelType {
    Header,
    Tabs,
    Map,
    SavedSearched,
    RecentlyViewed,
    SpecialOffers,
    ResidentialComplexes
}
