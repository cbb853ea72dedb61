/*
 * Exercises the Main tab's home feed under Robolectric. seed writes saved searches and viewed
 * listings into the app database before the activity starts, and home launches MainActivity and
 * waits for the feed. Each test then taps a feed row and checks the shown tab, the started intent,
 * or the server's bookmarks. Feed views are matched by text or id inside the feed's RecyclerView;
 * rootCard climbs from a match to the nearest clickable ancestor holding a given child id, and
 * card, more and the call-button lookup build on it. touch sends real down and up events where a
 * plain click would bypass the map preview's touch handling.
 */
package com.valnolia.move.jobs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valnolia.move.R
import com.valnolia.move.TestServer
import com.valnolia.move.Ui
import com.valnolia.move.Ui.texts
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.data.repository.SavedSearchesRepository
import com.valnolia.move.data.repository.SearchRepository
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.di.module.DbModule
import com.valnolia.move.di.module.NetworkModule
import com.valnolia.move.ui.activity.FilterActivity
import com.valnolia.move.ui.activity.MainActivity
import com.valnolia.move.ui.activity.ObjectCardActivity
import com.valnolia.move.ui.activity.OneScreenActivity
import com.valnolia.move.ui.fragment.MainFragment
import com.valnolia.move.ui.fragment.MapFragment
import com.valnolia.move.ui.fragment.SavedSearchesFragment
import com.valnolia.move.ui.view.MoveMapView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Main tab's home feed and what each of its rows opens. */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * The same preference file the app writes; the section test reads MAP_OBJECT from it to know
     * the map has answered.
     */
    private val prefs = Ui.app.getSharedPreferences(PreferenceRepository.PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Stores saved searches "Поиск 1".."Поиск n" (odd: buy land, even: rent a house) and the first
     * [viewed] listings as viewed, as the app does.
     */
    private fun seed(searches: Int = 0, viewed: Int = 0): List<SearchItem> {
        // A separate database handle, closed at the end so the app opens its own.
        val db = DbModule().provideDatabase(Ui.app)
        (1..searches).forEach {
            // Odd numbers get bargain 9 with category 3, even numbers bargain 3 with category 2,
            // so "Поиск 2" later reads "Снять дом".
            val values = if (it % 2 == 1) mapOf("bargain" to 9, "category" to 3) else mapOf("bargain" to 3, "category" to 2)
            // Each save is awaited, so every row exists before the activity starts.
            SavedSearchesRepository(db.filterDao()).saveSearch(FilterModel(0, values, "Поиск $it", "")).blockingAwait()
        }
        // The server property is read before the API is built.
        val search = SearchRepository(NetworkModule().provideApi(Ui.app.also { TestServer.server }), DateConverter(),
            db.viewedSearchItemDao(), db.searchObjectCalledDao())
        // With viewed = 0 no request is made; otherwise getSearchList takes viewed as its first
        // argument, and only SearchItem results are kept.
        val items = if (viewed == 0) listOf() else
            search.getSearchList(viewed, 1, 0, null, listOf(), mapOf()).blockingGet().items.filterIsInstance<SearchItem>()
        items.forEach { search.saveViewedItem(it).blockingAwait() }
        db.close()
        // Returned so tests know the ids and addresses of the viewed listings.
        return items
    }

    /**
     * "Снять" in the activity's texts marks the feed as drawn.
     */
    private fun home() = Ui.launch().also { c -> Ui.waitFor("the feed") { "Снять" in c.get().texts } }

    /** The recently viewed card of the listing at [address]. */
    private fun MainActivity.card(address: String): View =
        feed().views().first { it.id == R.id.address && (it as TextView).text == address }.rootCard()

    /**
     * The current tab is cast to MainFragment, so this throws while another tab is shown.
     */
    private fun MainActivity.feed() = (tab() as MainFragment).requireView().findViewById<RecyclerView>(R.id.mainList)

    @Test fun homeFeedShowsItsSections() {
        seed(searches = 3, viewed = 2)
        val activity = Ui.launch().get()
        // The last map answer is kept: the Map tab loads the area, then Main shows it.
        activity.nav.selectedItemId = R.id.map_menu_item; Ui.idle()
        // The user moves the map (GPS is off here, so nothing moves it for them) until it answers:
        // the map starts listening to its camera a moment after it is shown.
        val panned = (activity.tab() as MapFragment).requireView().findViewById<MoveMapView>(R.id.mapView).map
        // The camera is moved up to four times, and each try waits with a limit of 3000 for
        // MAP_OBJECT. runCatching turns a wait that throws into false, any stops at the first
        // success, and assertTrue fails only if all four tries fail.
        assertTrue((1..4).any {
            panned.move(CameraPosition(Point(55.75, 37.62), 13f, 0f, 0f))
            runCatching { Ui.waitFor("a map answer", 3000) { prefs.contains(PreferenceRepository.MAP_OBJECT) } }.isSuccess
        })
        activity.nav.selectedItemId = R.id.main_menu_item
        Ui.waitFor("the special offers") { "Ипотека от 5,9%" in activity.texts }

        val texts = activity.texts
        listOf("Область на карте", "Купить", "Снять", "Посуточно", "Квартиру", "Дом", "Участок", "Поиск 3", "Поиск 2")
            .forEach { assertTrue("$it in $texts", it in texts) }
        assertFalse("Поиск 1" in texts)
        // One visible heart per viewed listing, so two here.
        assertEquals(2, activity.feed().views().count { it.id == R.id.favoriteIcon && it.isShown })
        val map = activity.feed().views().filterIsInstance<MoveMapView>().single()
        // placemarks() counts through nested collections, so clustered marks still count.
        Ui.waitFor("placemarks") { map.mapWindow.map.mapObjects.placemarks() > 0 }
    }

    @Test fun specialOffersRowGoesAwayWhenNoneNearTheMap() {
        // The coordinates are saved before launch; the test passes once no loading view is left in
        // the feed.
        PreferenceRepository(Ui.app).saveCurrentCoords(59.9, 30.3)
        val activity = home().get()
        Ui.waitFor("the offers row to go") { activity.feed().views().none { it.id == R.id.loading } }
    }

    @Test fun categoryTileOpensTheMapWithItsDealOtherTileTheFilter() {
        val activity = home().get()
        // The feed's second deal tab is selected before the tile is tapped, so the map shows
        // "Снять дом".
        activity.feed().views().filterIsInstance<TabLayout>().single().getTabAt(1)!!.select(); Ui.idle()
        activity.tap("Дом")
        assertTrue(activity.tab() is MapFragment)
        Ui.waitFor("the map's filter") { "Снять дом" in activity.texts }

        activity.nav.selectedItemId = R.id.main_menu_item; Ui.idle()
        // The category list is scrolled to its end so the "Другое" tile is bound before it is
        // tapped.
        activity.feed().findViewById<RecyclerView>(R.id.bargainCategoryList).run { scrollToPosition(adapter!!.itemCount - 1) }
        Ui.idle()
        activity.tap("Другое")
        assertEquals(FilterActivity::class.java.name, Ui.nextStarted()?.component?.className)
    }

    @Test fun headerOpensTheFilterMapPreviewTheMapTab() {
        val activity = home().get()
        activity.tap("Область на карте")
        assertEquals(FilterActivity::class.java.name, Ui.nextStarted()?.component?.className)

        // A dispatched touch is used here rather than performClick, and it switches the bottom bar
        // to the Map tab.
        activity.touch(activity.feed().views().first { it is MoveMapView })
        assertTrue(activity.tab() is MapFragment)
        activity.nav.selectedItemId = R.id.main_menu_item; Ui.idle()
        activity.touch(activity.feed().views().first { it is TextView && it.text == "Искать на карте" })
        assertTrue(activity.tab() is MapFragment)
    }

    @Test fun savedSearchRowAppliesChangesDeletesShowsAll() {
        seed(searches = 2)
        val activity = home().get()
        activity.tap("Поиск 2")
        assertTrue(activity.tab() is MapFragment)
        Ui.waitFor("the map's filter") { "Снять дом" in activity.texts }

        activity.nav.selectedItemId = R.id.main_menu_item; Ui.idle()
        // The "more" popup's change action starts FilterActivity with "Поиск 1" loaded, so its
        // Участки chip must be selected.
        activity.more("Поиск 1").popup(R.id.change_search_params_action)
        val filter = Ui.start(FilterActivity::class.java, Ui.nextStarted()!!).get()
        Ui.waitFor("the filter") { "Участки" in filter.texts }
        assertTrue(filter.window.decorView.views().first { it is TextView && it.text == "Участки" }.isSelected)

        activity.nav.selectedItemId = R.id.main_menu_item; Ui.idle()
        activity.more("Поиск 1").popup(R.id.delete_search_action)
        // Deleting drops "Поиск 1" from the feed while "Поиск 2" stays.
        Ui.waitFor("the row to drop it") { "Поиск 1" !in activity.texts }
        assertTrue("Поиск 2" in activity.texts)

        activity.feed().row("Поиск 2").findViewById<View>(R.id.showAll).performClick(); Ui.idle()
        assertTrue(activity.tab() is SavedSearchesFragment)
    }

    @Test fun afterBackAndAStartAgainTheFeedFollowsSearchesSavedAndDeleted() {
        seed(searches = 1)
        val first = home()
        // Back on Home finishes the first activity; it is destroyed before the second launch.
        first.get().onBackPressed()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        val activity = home().get()
        activity.tap("Область на карте")
        val filter = Ui.start(FilterActivity::class.java, Ui.nextStarted()!!).get()
        Ui.waitFor("the count") { filter.findViewById<TextView>(R.id.objectsCount).text.isNotEmpty() }
        filter.findViewById<View>(R.id.saveFilter).performClick(); Ui.idle()
        // The save button shows exactly one DialogFragment, and single() throws otherwise.
        val sheet = filter.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        sheet.findViewById<EditText>(R.id.filterName).setText("Второй поиск")
        sheet.findViewById<View>(R.id.saveFilter).performClick()
        // The name saved in the sheet shows up on the Home activity still running underneath.
        Ui.waitFor("the saved search on Home") { "Второй поиск" in activity.texts }

        activity.more("Второй поиск").popup(R.id.delete_search_action)
        Ui.waitFor("the row to drop it") { "Второй поиск" !in activity.texts }
        assertTrue("Поиск 1" in activity.texts)
    }

    @Test fun recentlyViewedCardOpensHeartsShowsAll() {
        val (first, second) = seed(viewed = 2)
        val main = home()
        val activity = main.get()
        // The device id is the key for the server's bookmarks; it falls back to an empty string
        // when missing.
        val did = Settings.Secure.getString(Ui.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The heart is looked up again on every call, since the feed may rebind the card after
        // each click.
        val heart = { activity.card(first.address).findViewById<View>(R.id.favoriteIcon) }

        heart().performClick()
        Ui.waitFor("the heart") { heart().isSelected }
        // One click adds the listing to the server's bookmarks and a second click removes it.
        assertTrue(first.id in TestServer.server.bookmarks(did))
        heart().performClick()
        Ui.waitFor("the heart off") { !heart().isSelected }
        assertFalse(first.id in TestServer.server.bookmarks(did))

        activity.card(first.address).performClick()
        val opened = Ui.started("the card")
        assertEquals(ObjectCardActivity::class.java.name, opened.component?.className)
        // The opened card's intent carries the clicked SearchItem under OBJECT_EXTRA.
        assertEquals(first.id, (opened.getSerializableExtra("OBJECT_EXTRA") as SearchItem).id)

        activity.feed().row(first.address).findViewById<View>(R.id.showAll).performClick(); Ui.idle()
        val viewedList = Ui.nextStarted()!!
        assertEquals(OneScreenActivity::class.java.name, viewedList.component?.className)
        // A card opened on the viewed list, over Main, opens too.
        val list = Ui.startOver(main, OneScreenActivity::class.java, viewedList).get()
        Ui.waitFor("the viewed list") { second.address in list.texts }
        list.window.decorView.views().first { it.id == R.id.address && (it as TextView).text == second.address }.rootCard().performClick()
        assertEquals(second.id, (Ui.started("the card").getSerializableExtra("OBJECT_EXTRA") as SearchItem).id)
    }

    @Test fun specialOfferOpensItsLinkAndCalls() {
        val activity = home().get()
        Ui.waitFor("the special offers") { "Ипотека от 5,9%" in activity.texts }
        activity.tap("Ипотека от 5,9%")
        val link = Ui.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://example.com/offers/mortgage"), link.data)

        // rootCard is asked for the call button here, since offer cards have no heart.
        activity.feed().views().first { it is TextView && it.text == "Ипотека от 5,9%" }.rootCard(R.id.callButton)
            .findViewById<View>(R.id.callButton).performClick()
        val call = Ui.nextStarted()!!
        // The call button starts a dial intent for the offer's phone number.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+7 (900) 555-00-01", call.data.toString())
    }

    /** A finger's tap on the middle of [view], sent through the window as down and up. */
    private fun MainActivity.touch(view: View) {
        // The location is relative to the window, matching the decor view that receives the
        // events.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The tap point is the view's centre, for example a view at 100,200 sized 80×40 gives
        // 140,220.
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down and up share one timestamp and point, so the window handles them as a tap rather
        // than a drag.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0)) }
        Ui.idle()
    }

    /** The "more" button of the saved search [title]. */
    private fun MainActivity.more(title: String): View =
        feed().views().first { it is TextView && it.text == title }.rootCard(R.id.more).findViewById(R.id.more)
}

/** The nearest view around this one that holds [child]. */
private fun View.rootCard(child: Int = R.id.favoriteIcon): View =
    generateSequence(parent as View) { it.parent as? View }.first { it.findViewById<View>(child) != null && it.hasOnClickListeners() }

/**
 * Sums placemarks through nested collections recursively; any other map object counts as 0.
 */
private fun MapObjectCollection.placemarks(): Int =
    sumOf { if (it is MapObjectCollection) it.placemarks() else if (it is PlacemarkMapObject) 1 else 0 }
