package com.valnolia.move.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.room.Room
import com.google.gson.Gson
import com.valnolia.move.TestServer
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.model.`object`.SectionType
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.network.NetworkConnectionException
import com.valnolia.move.data.network.NotFoundException
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.data.util.FilterStorage
import com.valnolia.move.di.module.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The repositories against the listing server, with the Api built as NetworkModule builds it.
 */
// A plain Application: these tests build the data layer themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ListingRepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.server
    private val db = Room.inMemoryDatabaseBuilder(app, MoveDatabase::class.java).allowMainThreadQueries().build()
    private val api: Api = run {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        NetworkModule().provideApi(app)
    }
    private val search = SearchRepository(api, DateConverter(), db.viewedSearchItemDao(), db.searchObjectCalledDao())

    // Top-left and bottom-right corners, as the map sends its visible region.
    private val south = listOf(point(55.76, 37.55), point(55.72, 37.70))

    @After fun close() = db.close()

    @Test fun searchListByAreaFilterSortAndPages() {
        val filter = mapOf<String, Any?>("bargain" to 9, "category" to 1L, "rooms" to listOf(1, 2, 4), "photo" to null)
        val pages = generateSequence(1) { it + 1 }
            .map { search.getSearchList(5, it, 1, null, south, filter).blockingGet() }
            .takeWhile { it.items.isNotEmpty() }.toList()
        val items = pages.flatMap { it.items }

        assertTrue(pages.size > 1 && pages.all { it.items.size <= 5 })
        assertEquals(pages.first().totalCount, items.distinctBy { it.id }.size)
        assertTrue(items.all { it.bargainId == 9L && it.coords!!.latitude in 55.72..55.76 && it.coords!!.longitude in 37.55..37.70 })
        assertTrue(items.all { it.details.first() in listOf("1-комн.", "2-комн.", "4-комн.", "5-комн.") })
        assertEquals(items.map { it.priceRub }.sorted(), items.map { it.priceRub })

        val place = items.first().coords!!.toPoint()
        val atPlace = search.getSearchList(20, 1, 0, place, south, mapOf()).blockingGet()
        assertTrue(atPlace.items.all { it.coords == items.first().coords })
    }

    @Test fun mapItemsGroupIntoClustersWhenZoomedOut() {
        val maps = MapRepository(api, db.viewedMapObjectDao())
        val filter = FilterStorage(mutableMapOf("bargain" to 3, "rooms" to listOf(1, 2)))
        val far = maps.getMapList(south, 10, filter).blockingFirst()
        val near = maps.getMapList(south, 16, filter).blockingFirst()

        assertTrue(far.clusters.isNotEmpty())
        assertEquals(far.totalCount, far.clusters.sumOf { it.total } + far.singlePlaces.size + far.multiPlaces.sumOf { it.total })
        assertTrue(near.clusters.isEmpty())
        assertEquals(near.totalCount, near.singlePlaces.size + near.multiPlaces.sumOf { it.total })
        assertEquals(south, maps.getCurrentPoints())
        val list = search.getSearchList(50, 1, 0, null, south, filter.properties).blockingGet()
        assertEquals(list.totalCount, near.totalCount)
    }

    @Test fun favouritesFollowTheServerBookmark() {
        val favorites = FavoritesRepository(api, db.favoritesDao(), DateConverter())
        favorites.addToFavorites(3).blockingAwait()
        favorites.addToFavorites(12).blockingAwait()
        assertEquals(setOf(3L, 12L), server.bookmarks("device-1"))
        assertEquals(setOf(3L, 12L), favorites.getFavorites().blockingGet().map(SearchItem::id).toSet())

        favorites.removeFromFavorites(3).blockingAwait()
        assertEquals(setOf(12L), server.bookmarks("device-1"))
        assertFalse(favorites.isFavorite(3))
        assertEquals(listOf(12L), favorites.getFavorites().blockingGet().map(SearchItem::id))
    }

    @Test fun cardBlocksMapToTheModels() {
        val item = search.getSearchList(1, 1, 0, null, south, mapOf()).blockingGet().items.single()
        val blocks = ObjectCardRepository(api, Gson(), DateConverter()).getObjectCardBlocks(item.id).blockingGet()
        val types = blocks.map { it.type }

        val header = blocks.first { it.type == SectionType.header }.header!!
        assertEquals(item.address, header.address)
        assertEquals(item.priceFormat, header.priceFormat)
        assertEquals(SectionType.statistics, types[types.indexOf(SectionType.similar) - 1])
        assertEquals(header.getViewedCountFormat(), blocks.first { it.type == SectionType.statistics }.statistic!![2][1])
        assertEquals(item.phone, blocks.first { it.type == SectionType.contacts }.seller!!.phone)
        assertEquals(item.coords, blocks.first { it.type == SectionType.geo }.location!!.coords)
        assertTrue(blocks.first { it.type == SectionType.similar }.similar!!.none { it.id == item.id })
        val overview = blocks.first { it.type == SectionType.`object` }
        assertTrue(overview.`object`!!.none { it[0] == "Дополнительно" })
        assertEquals(overview.additional, blocks.first { it.type == SectionType.additionalObject }.additional)
    }

    @Test fun errorsMappedByTheResponseInterceptor() {
        ObjectCardRepository(api, Gson(), DateConverter()).getObjectCardBlocks(999_999).test().assertError(NotFoundException::class.java)

        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        search.getSearchList(5, 1, 0, null, south, mapOf()).test().assertError(NetworkConnectionException::class.java)
    }

    @Test fun complaintReasonsAndSending() {
        val complains = ComplainsRepository(Gson(), api)
        val reasons = complains.loadComplains().blockingGet()
        assertTrue(reasons.first { it.title == "Другое" }.needMessage)
        assertFalse(reasons.first { it.id == 1 }.needMessage)

        complains.sendComplain(5, 13, "Фото с другого объекта").blockingAwait()
        assertEquals(mapOf("item_id" to "5", "type_id" to "13", "text" to "Фото с другого объекта"), server.complaints().last())
    }

    private fun point(lat: Double, lng: Double) = Point().apply { this.lat = lat; this.lng = lng }
}
