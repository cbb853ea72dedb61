/*
 * Builds the database and Api through DbModule and NetworkModule, as the app does, after
 * TestServer.server has set the server URL property in the field initializer before it. The test
 * writes a current-filter row, three saved searches and the listings fetched from the server as
 * viewed items. It then asks MainInteractor for the home feed. The feed is checked for its section
 * order, for which saved searches it holds and for its viewed items.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.TestServer
import com.valnolia.move.data.db.model.FilterDbStructure
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.MainRepository
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.data.repository.SavedSearchesRepository
import com.valnolia.move.data.repository.SearchRepository
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.di.module.DbModule
import com.valnolia.move.di.module.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The interactors joined to the repositories the way the app's modules join them, against the
 * listing server and the app's database file.
 */
// A plain Application: these tests build the data layer themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class InteractorsTest {
    /**
     * Field order matters: server is read before api, so provideApi runs with the server's URL
     * already set.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.server
    private val db = DbModule().provideDatabase(app)
    private val api = NetworkModule().provideApi(app)
    private val preferences = PreferenceRepository(app)

    /**
     * Releases the app's database file opened in the field initializer.
     */
    @After fun close() = db.close()

    @Test fun homeFeedShowsTheLastSavedSearchesAndViewedItems() {
        val filters = FilterRepository(app, db.filterDao())
        val saved = SavedSearchesRepository(db.filterDao())
        // A row under DEFAULT_FILTER_ID is the current filter, not a saved search; the
        // SavedSearches check below expects it not to appear.
        db.filterDao().save(FilterDbStructure(FilterRepository.DEFAULT_FILTER_ID, mapOf("bargain" to 9), "", "")).blockingAwait()
        (1..3).forEach { saved.saveSearch(FilterModel(0, mapOf("rooms" to listOf(it)), "search $it", "")).blockingAwait() }
        val search = SearchRepository(api, DateConverter(), db.viewedSearchItemDao(), db.searchObjectCalledDao())
        // Whatever listings the server returns for this request become the viewed items, saved one
        // by one and awaited before the feed is read.
        val viewed = search.getSearchList(2, 1, 0, null, listOf(), mapOf()).blockingGet().items
        viewed.forEach { search.saveViewedItem(it).blockingAwait() }

        // The repository is given the same DAOs the rows were written through, so the feed reads
        // exactly what this test stored.
        val home = MainInteractor(MainRepository(api, db.viewedSearchItemDao(), db.filterDao(), filters, preferences)).mainList.blockingGet()
        assertEquals(listOf(MainModelType.Header, MainModelType.Tabs, MainModelType.Map, MainModelType.SavedSearched,
            MainModelType.RecentlyViewed, MainModelType.SpecialOffers), home.map { it.type })
        // Three searches were saved but only the last two are expected. They are compared as a
        // set, so their order in the section is not checked.
        assertEquals(setOf("search 2", "search 3"), (home[3] as SavedSearches).list.map { it.title }.toSet())
        // Compared as lists, so the viewed section must hold exactly the saved items in the
        // server's order.
        assertEquals(viewed, (home[4] as RecentlyViewed).list)
    }
}
