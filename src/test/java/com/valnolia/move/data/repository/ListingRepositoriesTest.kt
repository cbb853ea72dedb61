package com.valnolia.move.data.repository

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import com.valnolia.move.TestServer
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.network.NetworkConnectionException
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.di.module.NetworkModule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * A repository with the Api built as NetworkModule builds it: with no network, a request fails with
 * the app's own error before it reaches the listing server.
 */
// A plain Application: these tests build the data layer themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ListingRepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.server
    private val db = Room.inMemoryDatabaseBuilder(app, MoveDatabase::class.java).allowMainThreadQueries().build()
    private val api: Api = NetworkModule().provideApi(app)
    private val search = SearchRepository(api, DateConverter(), db.viewedSearchItemDao(), db.searchObjectCalledDao())

    // Top-left and bottom-right corners, as the map sends its visible region.
    private val south = listOf(Coords(55.76, 37.55).toPoint(), Coords(55.72, 37.70).toPoint())

    @After fun close() = db.close()

    @Test fun errorsMappedByTheResponseInterceptor() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        search.getSearchList(5, 1, 0, null, south, mapOf()).test().assertError(NetworkConnectionException::class.java)
    }
}
