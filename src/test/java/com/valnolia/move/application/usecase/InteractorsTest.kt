package com.valnolia.move.application.usecase

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.room.Room
import com.valnolia.move.TestServer
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.helpers.LocationHelper
import com.valnolia.move.application.helpers.LocationPermissionNotGrantedException
import com.valnolia.move.application.helpers.PermissionHelper
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.model.FilterDbStructure
import com.valnolia.move.data.model.filter.BargainType
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.search.Advertisement
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SortType
import com.valnolia.move.data.network.util.ConnectionManager
import com.valnolia.move.data.repository.FavoritesRepository
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.MainRepository
import com.valnolia.move.data.repository.MapRepository
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.data.repository.SavedSearchesRepository
import com.valnolia.move.data.repository.SearchRepository
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.di.module.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The interactors joined to the repositories the way the app's modules join them, against the
 * listing server and the app's database file.
 */
// A plain Application: these tests build the data layer themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class InteractorsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.server
    private var db = open()
    private val api = NetworkModule().provideApi(app)
    private val preferences = PreferenceRepository(app)
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun open() = Room.databaseBuilder(app, MoveDatabase::class.java, MoveDatabase.DB_NAME)
        .allowMainThreadQueries().fallbackToDestructiveMigration().build()

    private fun filterInteractor(filters: FilterRepository) =
        FilterInteractor(filters, SavedSearchesRepository(db.filterDao()), preferences)

    @After fun close() = db.close()

    @Test fun chosenCategoryIsStillChosenAfterRestart() {
        val interactor = filterInteractor(FilterRepository(app, db.filterDao()))
        val chosen = interactor.categories.last()
        // The repository subscribes its save on an io thread; the app's first change comes later.
        while (!interactor.filterUpdateSubject.hasObservers()) Thread.sleep(10)
        chosen.values.forEach { (key, value) -> interactor.filterStorage[key] = value }
        assertEquals(chosen, interactor.currentCategory)
        assertNotEquals(chosen, interactor.categories.first())

        // The filter is saved once its updates settle for a second.
        val deadline = System.currentTimeMillis() + 20_000
        while (db.filterDao().getByIdSync(FilterRepository.DEFAULT_FILTER_ID)?.map?.keys != chosen.values.keys &&
            System.currentTimeMillis() < deadline) Thread.sleep(100)
        db.close()
        db = open()

        val restarted = filterInteractor(FilterRepository(app, db.filterDao()))
        assertEquals(chosen, restarted.currentCategory)
    }

    @Test fun listFollowsTheMapAreaAndFilterWithAdsBetweenItems() {
        val filters = FilterRepository(app, db.filterDao())
        val maps = MapRepository(api, db.viewedMapObjectDao())
        val map = MapInteractor(maps, filters, LocationHelper(locationManager, PermissionHelper(app)), ConnectionManager(app), preferences)
        val favorites = FavoritesRepository(api, db.favoritesDao(), DateConverter())
        val list = SearchListInteractor(SearchRepository(api, DateConverter(), db.viewedSearchItemDao(), db.searchObjectCalledDao()), maps, filters, favorites)
        filters.filterStorage.setBargain(BargainType.rent)

        val city = listOf(point(55.80, 37.55), point(55.70, 37.70))
        val objects = map.getMapList(city, 16).blockingFirst()
        val result = list.getSearchList(20, 1, SortType.OrderByPriceDesc.ordinal).blockingGet()
        val items = result.items.filterIsInstance<SearchItem>()

        assertEquals(objects.totalCount, result.totalCount)
        assertEquals(result.totalCount, items.size)
        assertTrue(items.all { it.bargainId == BargainType.rent.type.toLong() })
        assertEquals(items.map { it.priceRub }.sortedDescending(), items.map { it.priceRub })
        val ads = result.items.indices.filter { result.items[it] is Advertisement }
        assertEquals(2, ads.size)
        assertTrue(ads.all { it > 0 && it < result.items.size - 1 })

        val place = objects.multiPlaces.first()
        list.point = Point().apply { lat = place.lat; lng = place.lng }
        val atPlace = list.getSearchList(20, 1, 0).blockingGet().items.filterIsInstance<SearchItem>()
        assertEquals(place.total, atPlace.size)
    }

    @Test fun locationNeedsPermissionThenComesFromTheProviderAndIsStored() {
        val map = MapInteractor(MapRepository(api, db.viewedMapObjectDao()), FilterRepository(app, db.filterDao()),
            LocationHelper(locationManager, PermissionHelper(app)), ConnectionManager(app), preferences)
        map.requestLocation(false).test().awaitDone(1, TimeUnit.SECONDS).assertError(LocationPermissionNotGrantedException::class.java)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertTrue(map.isLocationEnable())
        val request = map.requestLocation(false).test()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.70; longitude = 37.50 })
        shadowOf(Looper.getMainLooper()).idle()

        request.awaitDone(6, TimeUnit.SECONDS).assertValue(55.70 to 37.50)
        assertEquals(55.70, preferences.readCurrentCoords().first, 1e-5)
    }

    @Test fun favouritesListedByDealTab() {
        val favorites = FavoritesListInteractor(FavoritesRepository(api, db.favoritesDao(), DateConverter()), AppsFlyerHelper(app))
        favorites.addToFavorites(1).blockingAwait()
        favorites.addToFavorites(23).blockingAwait()

        assertEquals(listOf(1L), favorites.getFavoritesList(BargainType.selling.type.toLong()).blockingGet().map { it.id })
        assertEquals(listOf(23L), favorites.getFavoritesList(BargainType.rent.type.toLong()).blockingGet().map { it.id })
        assertTrue(favorites.isFavorites(23))
    }

    @Test fun homeFeedShowsTheLastSavedSearchesAndViewedItems() {
        val filters = FilterRepository(app, db.filterDao())
        val saved = SavedSearchesRepository(db.filterDao())
        db.filterDao().save(FilterDbStructure(FilterRepository.DEFAULT_FILTER_ID, mapOf("bargain" to 9), "", "")).blockingAwait()
        (1..3).forEach { saved.saveSearch(FilterModel(0, mapOf("rooms" to listOf(it)), "search $it", "")).blockingAwait() }
        val search = SearchRepository(api, DateConverter(), db.viewedSearchItemDao(), db.searchObjectCalledDao())
        val viewed = search.getSearchList(2, 1, 0, null, listOf(), mapOf()).blockingGet().items
        viewed.forEach { search.saveViewedItem(it).blockingAwait() }

        val home = MainInteractor(MainRepository(api, db.viewedSearchItemDao(), db.filterDao(), filters, preferences)).mainList.blockingGet()
        assertEquals(listOf(MainModelType.Header, MainModelType.Tabs, MainModelType.Map, MainModelType.SavedSearched,
            MainModelType.RecentlyViewed, MainModelType.SpecialOffers), home.map { it.type })
        assertEquals(setOf("search 2", "search 3"), (home[3] as SavedSearches).list.map { it.title }.toSet())
        assertEquals(viewed, (home[4] as RecentlyViewed).list)
    }

    private fun point(lat: Double, lng: Double) = Point().apply { this.lat = lat; this.lng = lng }
}
