/*
 * Main-screen list entry of search items, tagged with the RecentlyViewed type.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.search.SearchItem

class RecentlyViewed(list: List<SearchItem>): MainModelList<SearchItem>(MainModelType.RecentlyViewed, list)
