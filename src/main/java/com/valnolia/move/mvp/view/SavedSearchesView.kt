/*
 * Screen contract listing saved FilterModel filters and removing single ones.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.valnolia.move.data.model.filter.FilterModel

interface SavedSearchesView : MvpView {
    fun showList(list: List<FilterModel>)

    fun removeFilter(model: FilterModel)
}
