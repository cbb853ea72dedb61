/*
 * Runs the saved-search, favourites, viewed-listings, call-history and Menu-link flows under
 * Robolectric by launching MainActivity, switching bottom-navigation tabs and tapping real views.
 * Test data goes straight into the app's database through the same DAOs the app reads. Listings
 * come from TestServer through the app's own API module, so seeded rows match what the server
 * later returns. The helpers shown and tab poll the visible fragment tree until a fragment of the
 * wanted type appears, and menuScreen and close bracket each Menu screen so MainActivity is
 * stopped beneath it and resumed after. Each test assigns main before calling tab, menuScreen,
 * close or the default shown, since they all read it.
 */
package com.valnolia.move.jobs

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valnolia.move.R
import com.valnolia.move.TestServer
import com.valnolia.move.Ui
import com.valnolia.move.Ui.texts
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.model.FavoriteDbStructure
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.di.module.DbModule
import com.valnolia.move.di.module.NetworkModule
import com.valnolia.move.mvp.presenter.MenuPresenter
import com.valnolia.move.ui.activity.FilterActivity
import com.valnolia.move.ui.activity.MainActivity
import com.valnolia.move.ui.activity.ObjectCardActivity
import com.valnolia.move.ui.activity.OneScreenActivity
import com.valnolia.move.ui.fragment.FavoritesFragment
import com.valnolia.move.ui.fragment.MainFragment
import com.valnolia.move.ui.fragment.MapFragment
import com.valnolia.move.ui.fragment.MenuFragment
import com.valnolia.move.ui.fragment.SavedSearchListFragment
import com.valnolia.move.ui.fragment.SavedSearchesFragment
import com.valnolia.move.ui.fragment.SearchListFragment
import com.valnolia.move.ui.view.MoveMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Saved searches, favourites and the Menu's screens, driven through the running app. */
@RunWith(RobolectricTestRunner::class)
class ListsJobsTest {
    private val app = Ui.app
    /**
     * Assigned by each test through Ui.launch; reading it before that throws
     * UninitializedPropertyAccessException, so seeding done before launch must not call the screen
     * helpers.
     */
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        // The value is discarded: the line exists only for the property access, before any test
        // body touches the app.
        TestServer.server
        // The server's bookmarks are kept per device: these tests' own device starts with none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "lists-" + System.nanoTime())
    }

    // ---- the app's data, written as the app writes it ----

    private fun db(block: (MoveDatabase) -> Unit) {
        // A fresh database handle per call, closed in finally even when an assertion inside block
        // throws, so no connection outlives the call.
        val db = DbModule().provideDatabase(app)
        try { block(db) } finally { db.close() }
    }

    /**
     * Blocks until the insert completes, so the row exists before the app launches or before the
     * next screen queries it; id 0 and the title are passed as given, and the map holds filter
     * keys such as bargain and category as the app stores them.
     */
    private fun saveSearch(title: String, map: Map<String, Any>) =
        db { it.filterDao().save(FilterModel(0, map, title, title).toDbStructure()).blockingAwait() }

    /**
     * The ids are joined with commas, so items(1, 2, 3) asks the server for "1,2,3"; the call
     * blocks, throws if the response has no item list, and converts each item to a SearchItem.
     */
    private fun items(vararg ids: Long): List<SearchItem> = NetworkModule().provideApi(app)
        .getFavorites(ids.joinToString(",")).blockingGet().items!!.map { it.toModel(DateConverter()) }

    /**
     * Uses the ANDROID_ID that start wrote for this test, so only this test's bookmarks come back.
     */
    private fun deviceBookmarks() =
        TestServer.server.bookmarks(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))

    // ---- the screens ----

    private fun visible(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + visible(it.childFragmentManager) }

    /**
     * Returns the first visible fragment of type T anywhere in the tree, looking into child
     * managers only below visible parents; reified is needed both for filterIsInstance and for the
     * wait's label.
     */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity = main.get()): T {
        var found: T? = null
        Ui.waitFor(T::class.java.simpleName) {
            // The assignment is the side effect the caller needs; the lambda's value is only
            // whether something was found.
            found = visible(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull(); found != null
        }
        // Reached only after the predicate has set found.
        return found!!
    }

    /**
     * Switching the nav item is synchronous, but the fragment may attach later, hence the wait; if
     * the id leads to another fragment type the wait runs out.
     */
    private inline fun <reified T : Fragment> tab(id: Int): T {
        main.get().nav.selectedItemId = id
        return shown()
    }

    /** The texts of every row, each scrolled into view in turn. */
    private fun RecyclerView.allTexts() = (0 until adapter!!.itemCount).flatMap {
        // Only laid-out positions have a holder, so each row is scrolled to and the main looper
        // drained first; a position that still has no holder adds no texts.
        scrollToPosition(it)
        Ui.idle()
        findViewHolderForAdapterPosition(it)?.itemView?.texts() ?: emptyList()
    }

    /**
     * requireView throws if the fragment's view has not been created yet.
     */
    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)

    /** Taps a Menu row and returns the OneScreenActivity it opens, MainActivity stopped beneath it. */
    private fun menuScreen(row: String): ActivityController<OneScreenActivity> {
        // The click only starts OneScreenActivity; the intent it started is picked up by
        // Ui.started and brought up over main by Ui.startOver.
        tab<MenuFragment>(R.id.home_menu_item).list(R.id.list).row(row).performClick()
        return Ui.startOver(main, OneScreenActivity::class.java, Ui.started(OneScreenActivity::class.java))
    }

    private fun close(screen: ActivityController<*>) {
        // Back finishes the screen; Ui.backTo then brings main forward again so later tab calls
        // act on a resumed activity.
        screen.get().onBackPressed()
        Ui.backTo(main, screen)
    }

    // ---- the jobs ----

    @Test
    fun savedSearchesFromTabAndMenuShowTheCurrentList() {
        // Launched with no saved searches, so the tab first shows its empty placeholder.
        main = Ui.launch()
        val tab = tab<SavedSearchesFragment>(R.id.saved_search_menu_item)
        Ui.waitFor("placeholder") { tab.requireView().findViewById<View>(R.id.emptyListPlaceholder).isShown }

        // Saved after launch, so both the Menu screen and the tab must reload to see it.
        saveSearch("Дома в аренду", mapOf("bargain" to 3, "category" to 2))
        val screen = menuScreen("Сохраненные поиски")
        val list = shown<SavedSearchesFragment>(screen.get())
        Ui.waitFor("the saved search") { "Дома в аренду" in list.requireView().texts() }
        close(screen)

        // Leaving and reselecting the tab makes it show the list again; the placeholder must then
        // be hidden.
        tab<MainFragment>(R.id.main_menu_item)
        val again = tab<SavedSearchesFragment>(R.id.saved_search_menu_item)
        Ui.waitFor("the saved search in the tab") { "Дома в аренду" in again.requireView().texts() }
        assertFalse(again.requireView().findViewById<View>(R.id.emptyListPlaceholder).isShown)
    }

    @Test
    fun applyingSavedSearchOpensMapWithItsFilter() {
        // Saved before launch, so the tab's first load already contains it.
        saveSearch("Коммерческая", mapOf("bargain" to 9, "category" to 4))
        main = Ui.launch()
        val list = tab<SavedSearchesFragment>(R.id.saved_search_menu_item).list(R.id.searchesList)
        Ui.waitFor("the row") { list.rows().isNotEmpty() }
        list.row("Коммерческая").performClick()
        // Checked right after the click without waiting: applying the search switches the bottom
        // nav synchronously.
        assertEquals(R.id.map_menu_item, main.get().nav.selectedItemId)
        val map = shown<MapFragment>().requireView()
        // The data file's commercial listings for sale inside the map's visible region
        val inside = Ui.listings(map.findViewById<MoveMapView>(R.id.mapView).mapWindow.map.visibleRegion, 9, 4).size
        // Keeps the count check below from passing on an empty region.
        assertTrue(inside > 0)
        // Expects exactly three texts in order: the deal and category heading for bargain 9 and
        // category 4, the count, and the list button.
        Ui.waitFor("the filter's count") { map.texts() == listOf("Купить коммерческую недвижимость", "$inside объявлений", "Списком") }
    }

    /** Changes the saved search [title]: the filter it opens once its [deal] tab and [chip] show the saved values, and every row it offers. */
    private fun change(title: String, deal: Int, chip: String, other: String): Pair<ActivityController<FilterActivity>, List<String>> {
        // Used by one test for two searches in turn; each call reopens the tab, so the list is
        // looked up afresh.
        val list = tab<SavedSearchesFragment>(R.id.saved_search_menu_item).list(R.id.searchesList)
        Ui.waitFor("the row") { list.rows().isNotEmpty() }
        // Opens the row's overflow popup and picks the change action.
        list.row(title).findViewById<View>(R.id.more).popup(R.id.change_search_params_action)
        val filter = Ui.start(FilterActivity::class.java, Ui.started(FilterActivity::class.java))
        // Compares with true and false explicitly, so a missing chip fails the wait instead of
        // passing.
        Ui.waitFor("the saved values") {
            val chips = filter.get().window.decorView.views().filterIsInstance<TextView>()
            filter.get().findViewById<TabLayout>(R.id.filterTabs).selectedTabPosition == deal &&
                chips.firstOrNull { it.text.toString() == chip }?.isSelected == true &&
                chips.firstOrNull { it.text.toString() == other }?.isSelected == false
        }
        // Pairs the activity controller with every filter row's texts, collected by scrolling
        // through the whole list.
        return filter to filter.get().findViewById<RecyclerView>(R.id.filterComponents).allTexts()
    }

    @Test
    fun changingSavedSearchOpensFilterWithItsValuesAndRows() {
        // A rent search (bargain 3) and a buy search (bargain 9); the change calls expect deal
        // tabs 1 and 0 for them.
        saveSearch("Комнаты", mapOf("bargain" to 3, "category" to 7))
        saveSearch("Офисы от 100 м²", mapOf("bargain" to 9, "category" to 4, "square_min" to 100))
        main = Ui.launch()
        val (rent, renting) = change("Комнаты", 1, "Комнаты", "Квартиры")
        assertTrue("Можно с животными" in renting)
        rent.get().onBackPressed()
        // The first FilterActivity is taken down fully so the second change starts a new one.
        rent.pause().stop().destroy()

        // A buy search after a rent one: the rows of commercial premises for sale, none of the rent's or the flats'
        val rows = change("Офисы от 100 м²", 0, "Коммерческая", "Квартиры").second
        // square_min 100 must appear as "от 100" somewhere among the rows.
        assertTrue("Тип помещения" in rows && "от 100" in rows.joinToString())
        // Comparing with an empty list makes a failure print the rows that should not be there.
        assertEquals(emptyList<String>(), rows.filter {
            it in listOf("Количество комнат", "Жилая площадь, м²", "Площадь кухни, м²", "Новостройка", "Можно с животными", "Можно с детьми")
        })
    }

    @Test
    fun deletingSavedSearchesRemovesRowsThenShowsPlaceholder() {
        saveSearch("Комнаты", mapOf("bargain" to 3, "category" to 7))
        saveSearch("Дома", mapOf("bargain" to 9, "category" to 2))
        main = Ui.launch()
        val tab = tab<SavedSearchesFragment>(R.id.saved_search_menu_item)
        val rows = tab.list(R.id.searchesList)
        // Both saved searches must be on screen before one is deleted.
        Ui.waitFor("rows") { rows.rows().size == 2 }
        val rooms = rows.row("Комнаты")
        rooms.findViewById<View>(R.id.more).popup(R.id.delete_search_action)
        // The adapter count drops before the removed row view leaves, so the row is still
        // clickable below.
        Ui.waitFor("its removal") { rows.adapter!!.itemCount == 1 }
        // A tap on the row on its way out opens nothing
        rooms.performClick()
        // rows reads laid-out children, so this waits for the removed view to go.
        Ui.waitFor("one row left") { rows.rows().size == 1 }
        // The remaining row yields its title twice, matching saveSearch passing the title into
        // FilterModel in two places.
        assertEquals(listOf("Дома", "Дома"), rows.texts())
        rows.row("Дома").findViewById<View>(R.id.more).popup(R.id.delete_search_action)
        Ui.waitFor("placeholder") { tab.requireView().findViewById<View>(R.id.emptyListPlaceholder).isShown }
        // Checks the database itself, not only the screen.
        db { assertTrue(it.filterDao().getList().blockingGet().none { f -> f.title in listOf("Дома", "Комнаты") }) }
    }

    @Test
    fun savingCurrentFilterUnderTypedName() {
        main = Ui.launch()
        // A plain intent with no saved search, so the filter has no stored values.
        val filter = Ui.start(FilterActivity::class.java, Intent(app, FilterActivity::class.java))
        // Saving waits for the count so the filter has finished loading.
        Ui.waitFor("count") { filter.get().findViewById<TextView>(R.id.objectsCount).text.isNotEmpty() }
        filter.get().findViewById<View>(R.id.saveFilter).performClick()
        Ui.idle()
        // single throws unless exactly one dialog fragment is attached.
        val sheet = filter.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val dialog = sheet.requireDialog()
        val name = dialog.findViewById<EditText>(R.id.filterName)
        // With no stored filter the suggested name is the default buy-a-flat title.
        assertEquals("Купить квартиру", name.text.toString())
        name.setText("")
        dialog.findViewById<View>(R.id.saveFilter).performClick()
        // An empty name is submitted; after 400 ms the sheet is still attached, so it was not
        // saved.
        Ui.run(400)
        assertTrue(sheet.isAdded)
        // The device turns with the sheet open: it comes back with the typed name and saves it
        name.setText("Моя квартира")
        // Recreating the activity restores the sheet with the typed name, and saving then goes
        // through from the restored one.
        filter.recreate()
        val again = filter.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertEquals("Моя квартира", again.requireDialog().findViewById<EditText>(R.id.filterName).text.toString())
        again.requireDialog().findViewById<View>(R.id.saveFilter).performClick()
        Ui.waitFor("the sheet closed") { !again.isAdded }
        filter.get().onBackPressed()
        // The filter activity is finished before the tabs are checked.
        filter.pause().stop().destroy()

        val tab = tab<SavedSearchesFragment>(R.id.saved_search_menu_item)
        Ui.waitFor("the saved search") { "Моя квартира" in tab.requireView().texts() }
        // Home's list also shows saved searches, possibly below the first screen, hence allTexts.
        val home = tab<MainFragment>(R.id.main_menu_item).list(R.id.mainList)
        Ui.waitFor("the saved search on Home") { "Моя квартира" in home.allTexts() }
    }

    @Test
    fun favouritesFromServerByDealTabs() {
        main = Ui.launch()
        val favs = tab<FavoritesFragment>(R.id.favorites_menu_item)
        val tabs = favs.requireView().findViewById<TabLayout>(R.id.favoritesTabs)
        // With no favourites the placeholder shows and the deal tabs stay hidden.
        Ui.waitFor("placeholder") { favs.requireView().findViewById<View>(R.id.emptyPlaceholder).isShown }
        assertFalse(tabs.isShown)

        // Two favourite ids written directly, one for sale and one for rent.
        db { it.favoritesDao().save(FavoriteDbStructure(2)).blockingAwait(); it.favoritesDao().save(FavoriteDbStructure(31)).blockingAwait() }
        // Leaving and reselecting the tab makes it load again; favs is still read afterwards, so
        // the same fragment instance is expected.
        tab<MenuFragment>(R.id.home_menu_item)
        tab<FavoritesFragment>(R.id.favorites_menu_item)
        val list = favs.list(R.id.favoritesList)
        Ui.waitFor("the sale favourite") { list.rows().size == 1 && "Москва, ул. Валовая, 19" in list.texts() }
        // Tab 1 holds the rent listings; each tab shows only its own favourite.
        tabs.getTabAt(1)!!.select()
        Ui.waitFor("the rent favourite") { list.rows().size == 1 && "Москва, ул. Бутырская, 36" in list.texts() }
    }

    /** Taps a heart and waits for the server's bookmark, the local row and the heart to agree on [on]. */
    private fun heart(on: Boolean, id: Long, heart: () -> View) {
        // The view is taken from a supplier on every check, since a rebound row can hand back a
        // different view.
        heart().performClick()
        // The server's bookmark for this device and the heart's selected state must both match on.
        Ui.waitFor("heart " + if (on) "on" else "off") { (id in deviceBookmarks()) == on && heart().isSelected == on }
        // Then the local favourites table must agree too.
        db { assertEquals(on, it.favoritesDao().get(id) != null) }
    }

    @Test
    fun heartTogglesServerBookmarkAndLocalRow() {
        // Listing 3 comes from the server and is stored as viewed before launch, so the viewed
        // screen has exactly one row.
        val item = items(3).single()
        db { it.viewedSearchItemDao().save(item.toViewedDbStructure()).blockingAwait() }
        main = Ui.launch()
        val viewed = menuScreen("Просмотренные объявления")
        val list = shown<SavedSearchListFragment>(viewed.get()).list(R.id.list)
        Ui.waitFor("the viewed row") { list.rows().size == 1 }
        heart(true, 3) { list.rows()[0].findViewById(R.id.favoriteIcon) }
        close(viewed)

        // A sale listing: it shows on the Buy tab the screen opens on (favouritesFromServerByDealTabs covers the tabs).
        val rows = tab<FavoritesFragment>(R.id.favorites_menu_item).list(R.id.favoritesList)
        Ui.waitFor("the favourite") { rows.rows().size == 1 }
        // Removing the heart from the Favourites tab must clear the bookmark and the local row.
        heart(false, 3) { rows.rows()[0].findViewById(R.id.favoriteIcon) }

        val map = tab<MapFragment>(R.id.map_menu_item)
        map.requireView().findViewById<View>(R.id.buttonSearchList).performClick()
        val found = shown<SearchListFragment>().list(R.id.adsSearchList)
        Ui.waitFor("the search list") { found.rows().any { it.findViewById<View>(R.id.favoriteIcon) != null } }
        // The first row with a heart is fixed by index; searchHeart looks its view up again on
        // each call.
        val row = found.rows().indexOfFirst { it.findViewById<View>(R.id.favoriteIcon) != null }
        val searchHeart = { found.rows()[row].findViewById<View>(R.id.favoriteIcon) }
        searchHeart().performClick()
        // The previous steps left the device with no bookmarks, so a size of one means this tap
        // added it.
        Ui.waitFor("a bookmark from the search list") { deviceBookmarks().size == 1 && searchHeart().isSelected }
        // Removes whatever listing that row held, by the id the server reports.
        heart(false, deviceBookmarks().single(), searchHeart)

        // The card is opened directly with the serialized item, bypassing any list.
        val card = Ui.start(ObjectCardActivity::class.java, Intent(app, ObjectCardActivity::class.java).putExtra(ObjectCardActivity.OBJECT_EXTRA, item))
        heart(true, 3) { card.get().findViewById(R.id.buttonFavorites) }
        heart(false, 3) { card.get().findViewById(R.id.buttonFavorites) }
    }

    @Test
    fun viewedListingsRecordedByOpeningCardsAndPaged() {
        // Ids 1 to 21 give 21 viewed listings; favourite 22 is not among them yet.
        val items = items(*(1L..21L).toList().toLongArray())
        db { db -> items.forEach { db.viewedSearchItemDao().save(it.toViewedDbStructure()).blockingAwait() }; db.favoritesDao().save(FavoriteDbStructure(22)).blockingAwait() }
        main = Ui.launch()
        val favs = tab<FavoritesFragment>(R.id.favorites_menu_item)
        Ui.waitFor("the favourite") { favs.list(R.id.favoritesList).rows().size == 1 }
        favs.list(R.id.favoritesList).rows()[0].performClick()
        // Opening the favourite's card records listing 22 as viewed, making 22 in all.
        assertEquals(22L, (Ui.started(ObjectCardActivity::class.java).getSerializableExtra(ObjectCardActivity.OBJECT_EXTRA) as SearchItem).id)

        // Both times the screen opens, scrolling to the end brings the second page.
        repeat(2) {
            val viewed = menuScreen("Просмотренные объявления")
            val list = shown<SavedSearchListFragment>(viewed.get()).list(R.id.list)
            // The first page holds 20 rows; scrolling to its last row loads the other 2, for 22.
            Ui.waitFor("the first page") { list.adapter!!.itemCount == 20 }
            list.scrollToPosition(19)
            Ui.waitFor("the second page") { list.adapter!!.itemCount == 22 }
            list.scrollToPosition(21)
            // The card opened last sits at position 21, the end of the list.
            Ui.waitFor("the card opened last") { "Москва, ул. Валовая, 8" in (list.findViewHolderForAdapterPosition(21)?.itemView?.texts() ?: emptyList()) }
            list.findViewHolderForAdapterPosition(21)!!.itemView.performClick()
            // On the second pass the count is still 22, so reopening listing 22 does not add
            // another row.
            assertEquals(22L, (Ui.started(ObjectCardActivity::class.java).getSerializableExtra(ObjectCardActivity.OBJECT_EXTRA) as SearchItem).id)
            close(viewed)
        }
    }

    @Test
    fun callHistoryFilledByCallsFromCard() {
        main = Ui.launch()
        val item = items(24).single()
        // Listing 24 is opened straight into a card.
        val card = Ui.start(ObjectCardActivity::class.java, Intent(app, ObjectCardActivity::class.java).putExtra(ObjectCardActivity.OBJECT_EXTRA, item))
        Ui.waitFor("the card's blocks") { (card.get().findViewById<RecyclerView>(R.id.blockList).adapter?.itemCount ?: 0) > 0 }
        card.get().findViewById<View>(R.id.makeCall).performClick()
        // The call button must start a dial intent; that call is what fills the history.
        Ui.started("the dialler") { it.action == Intent.ACTION_DIAL }
        // The card is finished before the Menu screen opens.
        card.pause().stop().destroy()

        val calls = menuScreen("История звонков")
        val list = shown<SavedSearchListFragment>(calls.get()).list(R.id.list)
        Ui.waitFor("the called listing") { list.rows().size == 1 && item.address in list.texts() }

        // Re-created by the system (a turn, or the process restored), it is still the call history
        calls.recreate()
        // After recreation the screen still carries the call-history title and the called listing,
        // not another list of the same fragment type.
        val again = shown<SavedSearchListFragment>(calls.get()).requireView()
        Ui.waitFor("the called listing again") { "История звонков" in again.texts() && item.address in again.texts() }
    }

    @Test
    fun createListingAndHelpOpenTheirPages() {
        main = Ui.launch()
        val menu = tab<MenuFragment>(R.id.home_menu_item).list(R.id.list)
        menu.row("Разместить объявление").performClick()
        // Each Menu row starts a view intent carrying its MenuPresenter URL.
        assertEquals(MenuPresenter.CREATE_OBJECT_URL, Ui.started("the listing page") { it.action == Intent.ACTION_VIEW }.dataString)
        menu.row("Помощь").performClick()
        assertEquals(MenuPresenter.HELP_URL, Ui.started("the help page") { it.action == Intent.ACTION_VIEW }.dataString)
    }
}
