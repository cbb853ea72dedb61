/*
 * Main-screen list entry of filter models, tagged with the SavedSearched constant.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.filter.FilterModel

class SavedSearches(list: List<FilterModel>): MainModelList<FilterModel>(MainModelType.SavedSearched, list)
