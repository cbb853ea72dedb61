/*
 * Drives the filter screen end to end under Robolectric: each test starts MainActivity, switches
 * to the Map tab, taps its filter card to start FilterActivity, then works the filter's tabs,
 * chips, toggles and range fields. Each test checks three things: what lands in the presenter's
 * FilterStorage, what the rows and count button show, and what the map shows after returning.
 * openMap sets mainCtl and openFilter sets filterCtl, and every view helper reads through them, so
 * openMap must run before any map helper and openFilter before any filter helper. Expected counts
 * come from the data file's listings inside the map's visible region and are compared with numbers
 * parsed from the Russian captions.
 */
package com.valnolia.move.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valnolia.move.App
import com.valnolia.move.R
import com.valnolia.move.Ui
import com.valnolia.move.Ui.texts
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.util.FilterStorage
import com.valnolia.move.di.DaggerApplicationComponent
import com.valnolia.move.di.module.DbModule
import com.valnolia.move.ui.activity.FilterActivity
import com.valnolia.move.ui.activity.MainActivity
import com.valnolia.move.ui.fragment.FilterFragment
import com.valnolia.move.ui.fragment.MapFragment
import com.valnolia.move.ui.view.MoveMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Filter and place search on a screen tall enough to lay out every filter row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class FilterJobsTest {
    /**
     * Set by openMap, and again after the restart in the category test; main, map, mapCount and
     * inArea all read through it.
     */
    private lateinit var mainCtl: ActivityController<MainActivity>
    /**
     * Set again by each openFilter call, so after a close and reopen the filter helpers read the
     * newest FilterActivity.
     */
    private lateinit var filterCtl: ActivityController<FilterActivity>
    private val main get() = mainCtl.get()
    private val filter get() = filterCtl.get()
    /**
     * Looked up on every access from the first FilterFragment's presenter; first() throws
     * NoSuchElementException while no FilterFragment is attached.
     */
    private val storage: FilterStorage
        get() = filter.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().first().presenter.filterStorage

    /** The Map tab with its first answer in, as the bottom bar's tap leaves it. */
    private fun openMap() {
        mainCtl = Ui.launch()
        main.nav.selectedItemId = R.id.map_menu_item
        // mapCount() turns non-null only once the found label is shown and its text matches the
        // count pattern.
        Ui.waitFor("the map's count") { mapCount() != null }
    }

    /**
     * MapFragment is found among the child fragments of MainActivity's fragments, one level down;
     * requireView throws once the fragment has no view.
     */
    private val map get() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<MapFragment>().first().requireView()

    /**
     * Null while the label is hidden or its text lacks the pattern; a caption "42 объявлений"
     * yields 42.
     */
    private fun mapCount() = map.findViewById<TextView>(R.id.objectsFound).takeIf { it.isShown }?.text
        ?.let { Regex("(\\d+) объявлений").find(it)?.groupValues?.get(1)?.toInt() }

    /** How many listings the data file holds in the map's area for [bargain] and [category]. */
    private fun inArea(bargain: Int, category: Int) = Ui.listings(map.findViewById<MoveMapView>(R.id.mapView).map.visibleRegion, bargain, category).size

    /** Waits until the count button shows what the data file holds in the map's area for [bargain] and [category]. */
    private fun countOf(bargain: Int, category: Int) = inArea(bargain, category).let { n -> Ui.waitFor("a count of $n") { count() == n } }

    /** Taps the map's filter card; the app's FilterActivity start goes on top of the stopped MainActivity. */
    private fun openFilter() {
        map.findViewById<View>(R.id.subToolbarMain).performClick()
        Ui.idle()
        // The card click must have issued an intent, or the !! on nextStarted() throws.
        filterCtl = Ui.startOver(mainCtl, FilterActivity::class.java, Ui.nextStarted()!!)
        // Both conditions are needed: the rows and the first count arrive separately.
        Ui.waitFor("the filter's rows and count") { components.rows().isNotEmpty() && count() != null }
    }

    /** The count button's number: none before the first answer, 0 for "nothing found". */
    private fun count() = filter.findViewById<TextView>(R.id.objectsCount).text.toString()
        .let { if (it == "Ничего не найдено") 0 else Regex("Показать (\\d+) объявлений").find(it)?.groupValues?.get(1)?.toInt() }

    /** Waits until the count button shows a new number, and returns it. */
    private fun countAfter(before: Int?): Int {
        // A count equal to before never satisfies the wait, so a change that lands on the same
        // number times out; before = null accepts the first number shown.
        Ui.waitFor("a new count") { count() != null && count() != before }
        return count()!!
    }

    private val components get() = filter.findViewById<RecyclerView>(R.id.filterComponents)

    private fun captions() = components.rows().flatMap { it.texts() }

    private fun row(text: String) = components.row(text)

    /**
     * Every child of the row's container is cast to TextView; any other child type throws
     * ClassCastException.
     */
    private fun chips(row: View) = row.findViewById<ViewGroup>(R.id.container)
        .let { c -> (0 until c.childCount).map { c.getChildAt(it) as TextView } }

    private fun tap(row: View, chip: String) {
        // first() throws if the row has no chip with that exact text.
        chips(row).first { it.text == chip }.performClick()
        Ui.idle()
    }

    private fun selected(row: View) = chips(row).filter { it.isSelected }.map { it.text.toString() }

    private fun tab(position: Int) {
        // getTabAt(position)!! throws outside 0..2; for tab(1) the wait then needs bargain id 3
        // and five chips in the Квартиры row.
        filter.findViewById<TabLayout>(R.id.filterTabs).getTabAt(position)!!.select()
        // Its chips come with its rows: six to buy, five to rent, two by the day
        Ui.waitFor("the deal's rows") { storage.getBargainId() == listOf(9, 3, 3)[position] && chips(row("Квартиры")).size == listOf(6, 5, 2)[position] }
    }

    /**
     * The filter starts on the first tab with the flat-buying rows and no house or rent rows.
     */
    @Test
    fun filterOpensFromTheMapWithTheConfigsRowsAndTheLastCount() {
        openMap()
        openFilter()
        val tabs = filter.findViewById<TabLayout>(R.id.filterTabs)
        assertEquals(listOf("Купить", "Снять", "Посуточно"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(0, tabs.selectedTabPosition)
        // Buying a flat: its rows, not those of houses or of renting
        assertTrue(captions().containsAll(listOf("Квартиры", "Расположение", "Количество комнат", "Цена, ₽", "Этаж", "Новостройка", "Только с фото")))
        assertFalse(captions().any { it in listOf("Вид объекта", "Тип помещения", "Можно с животными") })
        // Before anything is stored, only the Квартиры chip is selected.
        assertEquals(listOf("Квартиры"), selected(row("Квартиры")))
        // Nothing is stored yet: the count is of flats for sale, as the tab and the chip show
        assertEquals(inArea(9, 1), count())
    }

    /**
     * tab() first waits on the stored bargain id, so each countOf below compares against the new
     * deal's count, not the previous one.
     */
    @Test
    fun dealTabsSwitchTheRowsAndTheCount() {
        openMap()
        openFilter()
        tab(1)
        // Renting's own rows can lag behind its chips, so a second wait follows tab().
        Ui.waitFor("renting's rows") { "Можно с животными" in captions() }
        assertFalse("Новостройка" in captions())
        countOf(3, 1)
        tab(2)
        // The third tab stores category 8 on its own, and its category row holds just two chips.
        assertEquals(8, storage.getCategoryId())
        assertEquals(listOf("Квартиры", "Дома"), chips(row("Квартиры")).map { it.text.toString() })
        countOf(3, 8)
        tab(0)
        // Going back to the first tab restores bargain 9 with category 1.
        countOf(9, 1)
    }

    @Test
    fun categoryChipPicksOneCategoryItsRowsTheSubtitleAndSurvivesARestart() {
        openMap()
        openFilter()
        val flats = count()
        // The click bypasses tap(), whose Ui.idle call would come before the next assertion, so
        // the selection is checked straight after the click.
        chips(row("Квартиры")).first { it.text == "Дома" }.performClick()
        // The tapped chip alone looks chosen at once, before the rows come again
        assertEquals(listOf("Дома"), selected(row("Квартиры")))
        Ui.waitFor("houses' rows") { "Вид объекта" in captions() }
        assertEquals(listOf("Дома"), selected(row("Квартиры")))
        assertFalse("Количество комнат" in captions())
        assertEquals(2, storage.getCategoryId())
        // Switching to houses must move the count away from the flats' number.
        countAfter(flats)
        filter.onBackPressed()
        Ui.backTo(mainCtl, filterCtl)
        Ui.waitFor("the map's subtitle") { map.findViewById<TextView>(R.id.titleInfo).text == "Купить дом" }

        // The stored filter is saved a second after its last change; a new process reads it back.
        val db = DbModule().provideDatabase(Ui.app)
        // The database is polled directly; the stored category is compared as the Long 2L.
        Ui.waitFor("the saved filter") { db.filterDao().getByIdSync(FilterRepository.DEFAULT_FILTER_ID)?.map?.get("category") == 2L }
        db.close()
        // MainActivity is destroyed and the app is injected from a fresh component, so objects
        // injected into the app are built again before the filter is reopened.
        mainCtl.pause().stop().destroy()
        DaggerApplicationComponent.factory().create(Ui.app as App).inject(Ui.app as App)
        openMap()
        Ui.waitFor("the map's subtitle") { map.findViewById<TextView>(R.id.titleInfo).text == "Купить дом" }
        openFilter()
        // After the rebuild the houses chip is still the one selected, and houses' rows are back.
        assertEquals(listOf("Дома"), selected(row("Квартиры")))
        assertTrue("Вид объекта" in captions())
    }

    @Test
    fun eachValueIsStoredAndTheCountFollows() {
        openMap()
        openFilter()
        val before = count()
        tap(row("Количество комнат"), "1")
        // The rooms value is stored as a list, here [1].
        assertEquals(listOf(1), storage["rooms"])
        // The Новостройка row's state toggle stores 1 under new_flat.
        row("Новостройка").findViewById<View>(R.id.state).performClick()
        assertEquals(1, storage["new_flat"])
        row("Цена, ₽").findViewById<View>(R.id.priceSquare).performClick()
        // The per-m² toggle must be on before the price is typed; with it on, the minimum is
        // stored under price_square_min.
        Ui.waitFor("the price per m²") { row("Цена, ₽").findViewById<View>(R.id.priceSquare).isSelected }
        row("Цена, ₽").findViewById<EditText>(R.id.rangeFrom).setText("100000")
        assertEquals(100000, storage["price_square_min"])
        row("Общая площадь, м²").findViewById<EditText>(R.id.rangeTo).setText("80")
        assertEquals(80, storage["square_max"])
        // The area row's caption reflects the typed maximum as "до 80".
        assertTrue("до 80" in row("Общая площадь, м²").texts().joinToString())
        countAfter(before)

        tap(row("Квартиры"), "Дома")
        Ui.waitFor("houses' kinds") { "Вид объекта" in captions() }
        tap(row("Вид объекта"), "Коттедж")
        // Picking Коттедж among houses' kinds stores subcategory 3.
        assertEquals(3, storage["subcategory"])
        tap(row("Квартиры"), "Коммерческая")
        Ui.waitFor("the premises select") { "Тип помещения" in captions() }
        row("Тип помещения").performClick()
        // Tapping the premises row shows a bottom-sheet dialog whose list holds the choices.
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.bottomSheetList)
        // The adapter builds the item view at position 2 and that view is clicked, so its click
        // listener runs without the list being laid out; subcategory 10 is then stored.
        list.adapter.getView(2, null, list).performClick()
        assertEquals(10, storage["subcategory"])
        Ui.waitFor("the picked premises") { "Склад" in row("Тип помещения").texts() }
    }

    @Test
    fun placeSearchListsPlacesAndPickingOneTitlesTheRowAndMovesTheMap() {
        openMap()
        openFilter()
        row("Расположение").performClick()
        Ui.waitFor("the place search") { filter.findViewById<SearchView?>(R.id.filterPlaceSearch)?.isShown == true }
        val search = filter.findViewById<SearchView>(R.id.filterPlaceSearch)
        val places = filter.findViewById<RecyclerView>(R.id.filterPlaces)
        // A query with no matches shows the not-found placeholder.
        search.setQuery("нигдеево", false)
        Ui.waitFor("the not-found placeholder") { "По вашему запросу ничего не найдено" in filter.texts }
        search.setQuery("арбат", false)
        // "арбат" yields exactly two place rows.
        Ui.waitFor("the places") { places.isShown && places.childCount == 2 }
        assertEquals(listOf("Арбат", "улица Арбат"), places.texts())

        // Picking the first place brings back the filter rows with "Арбат" in the Расположение
        // row.
        places.getChildAt(0).performClick()
        Ui.waitFor("the filter with the place") { filter.findViewById<RecyclerView?>(R.id.filterComponents)?.isShown == true && "Арбат" in captions() }
        filter.onBackPressed()
        Ui.backTo(mainCtl, filterCtl)
        // After back, the map camera's target must fall inside a small latitude and longitude box
        // around the picked place.
        Ui.waitFor("the map at Arbat") {
            map.findViewById<MoveMapView>(R.id.mapView).map.cameraPosition.target.let { it.latitude in 55.744..55.756 && it.longitude in 37.578..37.603 }
        }
    }

    @Test
    fun clearEmptiesTheValuesKeepsTheDealAndLeavesNoStaleRooms() {
        openMap()
        openFilter()
        // Clearing is tested on the second tab, so the kept bargain is 3, not the first tab's 9.
        tab(1)
        countOf(3, 1)
        val renting = count()
        tap(row("Количество комнат"), "1")
        row("Можно с животными").findViewById<View>(R.id.state).performClick()
        countAfter(renting)

        filter.findViewById<View>(R.id.clearFilter).performClick()
        Ui.waitFor("the cleared rows") { selected(row("Количество комнат")).isEmpty() }
        // After clearing, storage holds bargain 3 alone: rooms, the pets toggle and any category
        // are gone.
        assertEquals(mapOf("bargain" to 3), storage.properties)
        assertEquals(1, filter.findViewById<TabLayout>(R.id.filterTabs).selectedTabPosition)
        countOf(3, 1)
        tap(row("Количество комнат"), "2")
        // A later rooms tap stores [2] alone, with no 1 left over from before the clear.
        assertEquals(listOf(2), storage["rooms"])

        // Daily houses cleared: the daily tab stays with its chips, daily flats' rows and count
        tab(2)
        tap(row("Квартиры"), "Дома")
        Ui.waitFor("daily houses' rows") { "Жилая площадь, м²" in captions() }
        countOf(3, 9)
        // Clearing on the daily tab with houses chosen restores the daily tab's category 8 next to
        // bargain 3.
        filter.findViewById<View>(R.id.clearFilter).performClick()
        Ui.waitFor("daily flats' rows") { "Площадь кухни, м²" in captions() && "Жилая площадь, м²" !in captions() }
        assertEquals(2, filter.findViewById<TabLayout>(R.id.filterTabs).selectedTabPosition)
        assertEquals(listOf("Квартиры", "Дома"), chips(row("Квартиры")).map { it.text.toString() })
        assertEquals(listOf("Квартиры"), selected(row("Квартиры")))
        assertEquals(mapOf("bargain" to 3, "category" to 8), storage.properties)
        countOf(3, 8)
    }

    /**
     * The count button applies the filter and finishes with RESULT_OK, the close button with
     * RESULT_CANCELED, and back also returns to the map.
     */
    @Test
    fun countAppliesAndClosesCloseAndBackCloseAndTheMapShowsTheResult() {
        openMap()
        openFilter()
        val before = count()
        tap(row("Количество комнат"), "1")
        val filtered = countAfter(before)
        filter.findViewById<View>(R.id.objectsCount).performClick()
        Ui.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        Ui.backTo(mainCtl, filterCtl)
        // The map's found label must reach the same number the filter showed before closing.
        Ui.waitFor("the filtered map") { mapCount() == filtered }

        openFilter()
        filter.findViewById<View>(R.id.closeFilter).performClick()
        Ui.idle()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).resultCode)
        Ui.backTo(mainCtl, filterCtl)
        openFilter()
        // Back press needs no result check, only a return to MainActivity.
        filter.onBackPressed()
        Ui.idle()
        Ui.backTo(mainCtl, filterCtl)
    }
}
