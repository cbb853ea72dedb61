/*
 * Robolectric tests of list adapters. MainListAdapter is built with no-op listeners and a data
 * observer that logs every change notification as a string, so the tests can check where rows are
 * inserted, changed or removed for each kind of update. The other tests put
 * FilterComponentsAdapter, SearchListAdapter, FilterPlacesAdapter and ImagesAdapter in a real
 * RecyclerView of fixed size, lay it out by hand, and read the texts on the rows or tap them.
 */
package com.valnolia.move.ui.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.model.filter.ComponentType
import com.valnolia.move.data.model.filter.FilterSearchPlace
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers
import com.valnolia.move.data.model.main.Tabs
import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.search.Advertisement
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.util.FilterStorage
import com.yandex.mapkit.geometry.BoundingBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.util.Date

// A plain Application: the test builds what it needs itself.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MainListAdapterTest {

    /**
     * Each notification appended here is "changed" or "removed" with its start position, or
     * "inserted" with its start and count.
     */
    private val events = mutableListOf<String>()

    /**
     * All listeners do nothing, since these tests only watch the rows and their notifications.
     */
    private val adapter = MainListAdapter(
        RuntimeEnvironment.getApplication(), {}, { _, _ -> },
        object : MainListAdapter.MapViewListener {
            override fun openMap() {}
            override fun isMapObjectViewed(itemId: Long) = false
        },
        object : MainListAdapter.SavedSearchesViewListener {
            override fun onItemClick(model: FilterModel) {}
            override fun onItemMoreClick(model: FilterModel, view: View) {}
            override fun moreClick() {}
        },
        object : MainListAdapter.RecentlyViewedListener {
            override fun isFavorite(itemId: Long) = false
            override fun favoritesClick(itemId: Long, inFavorite: Boolean) {}
            override fun isViewed(itemId: Long) = false
            override fun openObjectCard(item: SearchItem) {}
            override fun moreClick() {}
        },
        object : MainListAdapter.SpecialOffersListener {
            override fun openUrl(url: String) {}
            override fun makeCall(phone: String) {}
        }
    ).apply {
        // Registered at construction, so setList's own notifications are logged too; the tests
        // clear the log after it.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
        })
    }

    private val header = Header(FilterPlace("Москва", BoundingBox(), -1))
    private val offer = Advertisement(1, "", "", null, null, "Offer", "http://offer", listOf(), "")
    private fun map(zoom: Int) = MapModel(MapObject.Empty, zoom, Point())

    /**
     * Reads each view type as an ordinal of MainModelType, which works only while view types are
     * those ordinals.
     */
    private fun rows() = (0 until adapter.itemCount).map { MainModelType.values()[adapter.getItemViewType(it)] }

    @Test
    fun listRowsAreInsertedInTypeOrderReplacedAndRemovedWhenEmpty() {
        adapter.updateViewListByModel(SavedSearches(listOf(FilterModel(1, mapOf(), "first", ""))))
        // An update sent to an empty adapter adds no row.
        assertEquals(0, adapter.itemCount)

        adapter.setList(listOf(header, Tabs(listOf()), map(10), SpecialOffers(listOf())))
        events.clear()

        adapter.updateViewListByModel(SavedSearches(listOf(FilterModel(1, mapOf(), "first", ""))))
        assertEquals(listOf(MainModelType.Header, MainModelType.Tabs, MainModelType.Map,
            MainModelType.SavedSearched, MainModelType.SpecialOffers), rows())
        // The saved searches row goes in at position 3, after the map and before the special
        // offers, because rows keep their type order.
        assertEquals(listOf("inserted 3+1"), events)

        adapter.updateViewListByModel(SpecialOffers(listOf(offer)))
        adapter.updateViewListByModel(SpecialOffers(listOf(offer)))
        adapter.updateViewListByModel(SpecialOffers(listOf()))
        adapter.updateViewListByModel(RecentlyViewed(listOf()))
        // The first offer update changes row 4, the same offer again sends nothing, an empty offer
        // list removes row 4, and an empty RecentlyViewed with no row of its own sends nothing.
        assertEquals(listOf("inserted 3+1", "changed 4", "removed 4"), events)
        assertEquals(listOf(MainModelType.Header, MainModelType.Tabs, MainModelType.Map,
            MainModelType.SavedSearched), rows())
    }

    @Test
    fun singleRowsAreReplacedOnlyWhereTheirTypeStands() {
        adapter.setList(listOf(header, Tabs(listOf()), map(10)))
        events.clear()

        adapter.updateViewByModel<MapModel>(map(12))
        adapter.updateViewByModel<Header>(header)
        adapter.updateViewByModel<SpecialOffers>(SpecialOffers(listOf(offer)))
        adapter.updateView(MainModelType.Tabs)
        adapter.updateView(MainModelType.RecentlyViewed)

        // The map at 2 and the tabs at 1 are changed; the same header sends nothing, and types
        // without a row are not added.
        assertEquals(listOf("changed 2", "changed 1"), events)
        assertEquals(3, adapter.itemCount)
    }

    /**
     * The app theme is applied so that the row layouts inflate with their themed attributes.
     */
    private val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** A tall list showing [rows]' rows, laid out at once; [relaid] lays it out again, as the next frame does. */
    private fun shown(rows: RecyclerView.Adapter<*>) = RecyclerView(themed).apply {
        layoutManager = LinearLayoutManager(themed)
        // Without an animator, a changed row is rebound at the next layout rather than after an
        // animation.
        itemAnimator = null
        adapter = rows
        relaid()
    }

    private fun RecyclerView.relaid() {
        // 1080 by 20000 px, measured exactly, so every row in these tests gets laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /**
     * Throws a NullPointerException if a laid-out row lacks the view with that id.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun filterLocationRowShowsThePlacePickedLast() {
        var place = FilterPlace("Москва", BoundingBox(), -1)
        // The place provider reads the local variable each time it is called, so reassigning place
        // below changes what it returns.
        val filter = FilterComponentsAdapter(themed, FilterStorage(mutableMapOf()), { place }, { listOf() }, {}, {}, {})
        // One location component gives the list a single row.
        filter.setComponents(listOf(Component(ComponentType.geoMultiSelect, order = 0)))
        val list = shown(filter)
        place = FilterPlace("Арбат", BoundingBox(), -1)
        filter.updateFilterPlace(place)
        list.relaid()
        // After the update and a new layout, the row shows the newly picked place.
        assertEquals(listOf("Арбат"), list.texts(R.id.location))
    }

    @Test
    fun searchRowsShowChangedItemsAndAPageRepeatingARowOnce() {
        fun item(id: Long, price: String) =
            SearchItem(id, "Адрес $id", listOf(), listOf(), null, price, 0, "", 0, Date(0), 0, Date(0), 0, "", 9, null, null, null, false)
        val search = SearchListAdapter()
        val list = shown(search)
        // Each item's price string is what its row shows in the price view.
        search.setItems(listOf(item(1, "1 ₽"), item(2, "2 ₽")))
        list.relaid()
        search.setItems(listOf(item(1, "3 ₽"), item(2, "2 ₽")))
        list.relaid()
        // The second setItems keeps both ids and changes item 1's price, and its row shows the new
        // price.
        assertEquals(listOf("3 ₽", "2 ₽"), list.texts(R.id.price))
        search.addItems(listOf(item(2, "2 ₽"), item(4, "4 ₽")))
        list.relaid()
        // Item 2 is already shown, so only item 4 is appended and the list has three rows.
        assertEquals(listOf("3 ₽", "2 ₽", "4 ₽"), list.texts(R.id.price))
    }

    @Test
    fun aTapOnARowBeforeItsNewDataIsLaidOutOpensNothing() {
        val opened = mutableListOf<String>()
        val places = FilterPlacesAdapter(themed) { opened += it.title }
        val images = ImagesAdapter(themed).apply { setOnClickListener { opened += it } }
        val lists = listOf(shown(places), shown(images))
        fun set() {
            places.setPlaces(listOf(FilterSearchPlace("Арбат", "")))
            images.setImages(listOf("http://localhost/1.png"))
        }
        set()
        lists.forEach { it.relaid() }
        set()
        lists.forEach { it.getChildAt(0).performClick() }
        // Tapping the first row of each list while its new data waits for layout opens nothing in
        // either adapter.
        assertEquals(listOf<String>(), opened)
    }
}
