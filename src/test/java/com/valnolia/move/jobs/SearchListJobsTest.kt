/*
 * Robolectric tests of the list sheet over the map: opening it, ad rows mixed into the listings, a
 * stored filter, paging on scroll (also after an offline failure), the five sort orders, opening a
 * listing or an ad, and closing the sheet. Every test first calls openList, because the rows, the
 * counter and the found count it compares against are only ready once that settles. The private
 * helpers extend the screen object, so they read the same list fragment and recycler that the
 * tests drive. sortLabel and chooseSort dereference the list fragment with !!, so they fail if the
 * list was never opened.
 */
package com.valnolia.move.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.valnolia.move.R
import com.valnolia.move.Ui
import com.valnolia.move.data.db.model.FilterDbStructure
import com.valnolia.move.data.model.map.MultiPlace
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.di.module.DbModule
import com.valnolia.move.ui.activity.ObjectCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The list sheet over the map. */
@RunWith(RobolectricTestRunner::class)
class SearchListJobsTest {
    /**
     * Throws a NullPointerException when the view has no TextView with that id, so call it only on
     * rows known to carry that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MapScreen.openList() {
        click(R.id.buttonSearchList)
        // The view's load and the presenter's replay of the map answer each bring page 1: let both land.
        settle("the list of the area") { counter == found && items > 0 }
    }
    /**
     * Rows with a price view count as listings, which drops the ad rows. It walks positions 0
     * until items, so it judges only the rows that row(i) returns for those positions.
     */
    private fun MapScreen.listings() = (0 until items).map { row(it) }.filter { it.findViewById<View>(R.id.price) != null }

    @Test fun theListButtonListsTheAreaWithItsCountAndTheAdsBetween() = with(MapScreen(55.7290, 37.6200)) {
        openList()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        // True marks an ad row, which is told apart by its call button.
        val kinds = (0 until items).map { row(it).findViewById<View>(R.id.callButton) != null }
        // The counter text starts with the number, so "37 объявлений" gives 37.
        val total = found.substringBefore(' ').toInt()
        // Page 1 holds at most 20 listings: a total of 37 expects 20 non-ad rows, and a total of 5
        // expects 5.
        assertEquals(minOf(total, 20), kinds.count { !it })
        // The first ad sits between listings, never as the first or last row.
        assertTrue(kinds.indexOf(true) in 1 until items - 1)

        // After a place's listings, the button lists the whole area again.
        val multi = marks.first { it.userData is MultiPlace }
        // Tapping a mark that groups several listings narrows the list to that place, and the
        // counter then shows that place's total.
        mapView.map.tap(multi.geometry)
        Ui.waitFor("the place's listings") { counter == "${(multi.userData as MultiPlace).total} объявлений" }
        click(R.id.buttonSearchList)
        // Pressing the list button after that must bring the counter back to the whole area's
        // count.
        Ui.waitFor("the whole area again") { counter == found }
    }

    @Test fun theListAndTheMapApplyTheSameFilterRoomsIncluded() {
        // The filter is written straight to the database before the screen is built, so the screen
        // starts with it already stored.
        DbModule().provideDatabase(Ui.app).apply {
            filterDao().save(FilterDbStructure(FilterRepository.DEFAULT_FILTER_ID,
                mapOf("bargain" to 9, "category" to 1, "rooms" to listOf(1, 2)), "", "")).blockingAwait()
            // The database handle is closed before the screen is built.
            close()
        }
        with(MapScreen(zoom = 11)) {
            openList()
            // The room label is the part of the details text before " •".
            val details = listings().map { it.text(R.id.details).substringBefore(" •") }
            // Only the two stored room counts appear, and both of them do.
            assertEquals(listOf("1-комн.", "2-комн."), details.distinct().sorted())
            // The counter must equal the number of listing rows, so the filtered result has to fit
            // in what page 1 shows.
            assertEquals(found, "${details.size} объявлений")
        }
    }

    @Test fun scrollingToTheEndLoadsTheNextPageAndANewSortStartsAgain() = with(MapScreen(zoom = 11)) {
        openList()
        val total = found.substringBefore(' ').toInt()
        // Paging needs more than one page of 20 listings.
        assertTrue(total > 20)
        recycler.scrollToPosition(items - 1)
        // The wait expects the full total after this one scroll to the end.
        Ui.waitFor("the next page") { listings().size == total }

        chooseSort(1)
        // A new sort starts again from page 1, so the list drops back to 20 listings, and the
        // chosen order's label shows.
        Ui.waitFor("page 1 in the new order") { listings().size == 20 && sortLabel() == "цена по возрастанию" }
    }

    @Test fun aNextPageThatFailedOfflineLoadsOnTheNextScroll() = with(MapScreen(zoom = 11)) {
        openList()
        val total = found.substringBefore(' ').toInt()
        val network = Ui.app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be restored after the offline step.
        val online = network.activeNetworkInfo
        // A null active network makes the device look offline, so the page request fired by the
        // next scroll fails.
        shadowOf(network).setActiveNetworkInfo(null)
        recycler.scrollToPosition(items - 1)
        Ui.run(500)
        shadowOf(network).setActiveNetworkInfo(online)
        // Scrolling back to the top and then to the end again makes the list reach its end a
        // second time, and that second pass must load the missing page.
        recycler.scrollToPosition(0)
        Ui.idle()
        recycler.scrollToPosition(items - 1)
        Ui.waitFor("the next page") { listings().size == total }
    }

    /**
     * Reads the label of the current sort order from the list fragment's view.
     */
    private fun MapScreen.sortLabel() = list!!.requireView().text(R.id.sortType)
    private fun MapScreen.chooseSort(position: Int) {
        list!!.requireView().findViewById<View>(R.id.sortType).performClick()
        Ui.idle()
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.bottomSheetList).run {
            // getChildAt counts laid-out children, so position matches the item only while the
            // dialog list shows from its first item.
            performItemClick(getChildAt(position), position, position.toLong())
        }
        Ui.idle()
    }

    @Test fun theFiveSortOrdersReorderTheListAndShowTheirLabel() = with(MapScreen(zoom = 11)) {
        openList()
        // Strips the currency sign and the group spaces, so "12 500 000 ₽" gives 12500000.
        fun price(v: View) = v.text(R.id.price).substringBefore(" ₽").replace(" ", "").toLong()
        // Takes the part ending in " м²" and turns the decimal comma into a dot, so "45,5 м²"
        // gives 45.5.
        fun area(v: View) = v.text(R.id.details).split(" • ").first { it.endsWith(" м²") }.removeSuffix(" м²").replace(',', '.').toDouble()
        // Relevance: premium first, then the latest update; the data file's flats for sale in the area (no filter stored)
        val relevant = Ui.listings(mapView.map.visibleRegion, 9, 1).sortedWith(compareByDescending<JsonObject> { it["premium"]?.asInt ?: 0 }
            .thenByDescending { it["last_updated"].asString }.thenBy { it["id"].asLong }).take(20).map { it["address"].asString }
        // Each label is paired with a check of the listing order, in the same order as the sort
        // dialog, because the index becomes the dialog position.
        val orders = listOf<Pair<String, (List<View>) -> Boolean>>(
            "по релевантности" to { it.map { v -> v.text(R.id.address) } == relevant },
            "цена по возрастанию" to { it.map(::price) == it.map(::price).sorted() },
            "цена по убыванию" to { it.map(::price) == it.map(::price).sortedDescending() },
            "площадь по возрастанию" to { it.map(::area) == it.map(::area).sorted() },
            "площадь по убыванию" to { it.map(::area) == it.map(::area).sortedDescending() })
        // Each order is chosen by its index and checked on page 1 once its label shows and 20
        // listings are back.
        orders.forEachIndexed { i, (label, ordered) ->
            chooseSort(i)
            Ui.waitFor(label) { sortLabel() == label && listings().size == 20 }
            // Only rows that show an area are judged, since area parsing needs the " м²" part.
            assertTrue(label, ordered(listings().filter { it.text(R.id.details).contains(" м²") }))
        }
    }

    @Test fun openingAListingOpensItsCardAndTheRowShowsViewed() = with(MapScreen(55.7600, 37.6300)) {
        openList()
        val row = rows().first { it.findViewById<View>(R.id.price) != null }
        // The price view's selected state is what marks a row as viewed.
        assertFalse(row.findViewById<View>(R.id.price).isSelected)
        row.performClick()
        val card = Ui.started("the card")
        assertEquals(ObjectCardActivity::class.java.name, card.component!!.className)
        // The card receives the tapped listing as a serializable extra, and its address must match
        // the row.
        val item = card.getSerializableExtra("OBJECT_EXTRA") as SearchItem
        assertEquals(item.address, row.text(R.id.address))
        // The row is looked up again, because the list may bind the viewed state to a new row
        // view.
        Ui.waitFor("the row marked viewed") { rows().first { it.findViewById<View>(R.id.price) != null }.findViewById<View>(R.id.price).isSelected }
    }

    @Test fun anAdRowOpensItsLinkAndDialsItsNumber() = with(MapScreen(55.7290, 37.6200)) {
        openList()
        // Picks the first ad row by its position in the list.
        val ad = shown((0 until items).first { row(it).findViewById<View>(R.id.callButton) != null })
        assertEquals("ЖК «Шаболовский»", ad.text(R.id.title))
        ad.performClick()
        // Tapping the ad opens its link as the data of the started intent.
        assertEquals("https://example.com/offers/shabolovsky", Ui.nextStarted()!!.dataString)
        ad.findViewById<View>(R.id.callButton).performClick()
        Ui.nextStarted()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // The scheme-specific part of the dial URI is the bare phone number.
            assertEquals("+7 (900) 555-00-02", it.data!!.schemeSpecificPart)
        }
    }

    @Test fun theSwitchOrASwipeClosesTheSheetBackToTheMap() = with(MapScreen(55.7600, 37.6300)) {
        openList()
        // The switch hides the sheet and the list fragment together.
        list!!.requireView().findViewById<View>(R.id.searchTypeSwitch).performClick()
        Ui.waitFor("the map again") { sheet.state == BottomSheetBehavior.STATE_HIDDEN && list!!.isHidden }

        click(R.id.buttonSearchList)
        Ui.waitFor("the list again") { sheet.state == BottomSheetBehavior.STATE_EXPANDED && !list!!.isHidden }
        // A finger on the sheet's header drags it down off the screen.
        val root = map.requireView() as ViewGroup
        // Touches the middle of the screen 4 px below the sheet container's top, which is on its
        // header, starting at the current uptime.
        val (x, y, t) = Triple(root.width / 2f, v<View>(R.id.bottomSheetSearchListContainer).top + 4f, SystemClock.uptimeMillis())
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Sends 11 events: a down at step 0, moves, and an up at step 10, each 10 ms apart and
            // a tenth of the root's height lower. On a root 1000 px tall the finger moves 100 px
            // per step and travels the whole height in 100 ms.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y + i * root.height / 10f, 0))
        }
        Ui.waitFor("the map after the swipe") { sheet.state == BottomSheetBehavior.STATE_HIDDEN && list!!.isHidden }
    }
}
