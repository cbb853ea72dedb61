/*
 * Unit tests of Moxy view-state replay, driving a view state class with views that record each
 * call as a string. The first test takes MainPresenter's state through MoxyReflector and checks
 * what a view gets while attached, what it gets on coming back after missing calls, and what a new
 * view gets. The second test builds the saved-search list state directly and checks that some
 * commands reach only the next view attached while others are replayed to every view.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MoxyReflector
import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModel
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.mvp.presenter.MainPresenter
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import org.junit.Assert.assertEquals
import org.junit.Test

class MainViewStateTest {

    /**
     * Records the method name and the size or title it was given, so a test can compare whole call
     * sequences.
     */
    private class RecordingMainView : MainView {
        val calls = mutableListOf<String>()
        override fun showList(list: List<MainModel>) { calls += "showList ${list.size}" }
        override fun updateSpecialOffers(model: SpecialOffers) { calls += "offers ${model.list.size}" }
        override fun updateSavedSearches(model: SavedSearches) { calls += "searches ${model.list.size}" }
        override fun updateRecentlyViewed(model: RecentlyViewed) { calls += "viewed ${model.list.size}" }
        override fun updateMap(model: MapModel) { calls += "map ${model.zoom}" }
        override fun updateHeader(model: Header) { calls += "header ${model.place.title}" }
        override fun updateView(type: MainModelType) { calls += "view $type" }
    }

    /**
     * Records the name of each progress call and the list size of each list call.
     */
    private class RecordingListView : SavedSearchListViewedView {
        val calls = mutableListOf<String>()
        override fun showProgress() { calls += "showProgress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun showList(list: List<SearchItem>) { calls += "showList ${list.size}" }
        override fun addList(list: List<SearchItem>) { calls += "addList ${list.size}" }
        override fun reloadList() { calls += "reloadList" }
    }

    /**
     * Builds a header that differs only by its title, over a fixed box and with -1 as its number.
     */
    private fun header(title: String) = Header(FilterPlace(title, BoundingBox(Point(55.0, 37.0), Point(56.0, 38.0)), -1))

    @Test
    fun mainPresenterStateKeepsTheLatestCallOfEachMethodForAReattachedOrNewView() {
        // The state comes from the presenter class, not from a presenter instance, so no presenter
        // code runs in this test.
        val state = MoxyReflector.getViewState(MainPresenter::class.java) as `MainView$$State`
        val first = RecordingMainView()
        // A view attached before the calls receives each one as it happens.
        state.attachView(first)
        state.showList(listOf(header("A")))
        state.updateHeader(header("B"))
        state.updateView(MainModelType.RecentlyViewed)
        state.updateView(MainModelType.SavedSearched)
        assertEquals(listOf("showList 1", "header B", "view RecentlyViewed", "view SavedSearched"), first.calls)

        // The calls below happen while no view is attached.
        state.detachView(first)
        state.updateHeader(header("C"))
        state.updateSpecialOffers(SpecialOffers(listOf()))
        // The record is cleared so the assertion sees only what the reattach delivers.
        first.calls.clear()
        state.attachView(first)
        // A view coming back gets only what it missed, in the order of the latest calls.
        assertEquals(listOf("header C", "offers 0"), first.calls)

        // A new view gets one command per method; updateView calls share one tag.
        val second = RecordingMainView()
        state.attachView(second)
        // Trace: showList, header B, view RecentlyViewed, then view SavedSearched replaces the
        // first view command, and header C replaces header B and moves behind it, followed by
        // offers.
        assertEquals(listOf("showList 1", "view SavedSearched", "header C", "offers 0"), second.calls)
    }

    @Test
    fun oneShotCommandsReachOnlyTheNextViewWhileTaggedOnesStay() {
        // Built directly, so it starts with no commands and no views.
        val state = `SavedSearchListViewedView$$State`()
        state.showProgress()
        state.showList(listOf())
        state.addList(listOf())
        state.addList(listOf())
        val first = RecordingListView()
        state.attachView(first)
        // Both addList calls reach the first view as a single addList.
        assertEquals(listOf("showProgress", "showList 0", "addList 0"), first.calls)

        state.detachView(first)
        val second = RecordingListView()
        state.attachView(second)
        // showProgress reached only the first view, while showList and the one addList are
        // replayed to the next view as well.
        assertEquals(listOf("showList 0", "addList 0"), second.calls)
    }
}
