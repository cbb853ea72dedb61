/*
 * Robolectric tests of the activity shell: onboarding on a first launch, home on later launches,
 * paging and skipping onboarding, switching bottom tabs back and forth, and back navigation from
 * About. The top-level extensions below are public helpers. shown finds the visible fragment in
 * the activity, and tab looks one level deeper, inside the home scope fragment's child manager,
 * for the open tab. tap and views search the view tree for a text and click its nearest clickable
 * ancestor. rows and row read the laid-out rows of a RecyclerView, and popup picks an item from a
 * popup menu.
 */
package com.valnolia.move.jobs

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnolia.move.R
import com.valnolia.move.Ui
import com.valnolia.move.Ui.texts
import com.valnolia.move.ui.activity.MainActivity
import com.valnolia.move.ui.fragment.AboutFragment
import com.valnolia.move.ui.fragment.FavoritesFragment
import com.valnolia.move.ui.fragment.HomeScopeFragment
import com.valnolia.move.ui.fragment.MainFragment
import com.valnolia.move.ui.fragment.MapFragment
import com.valnolia.move.ui.fragment.MenuFragment
import com.valnolia.move.ui.fragment.SavedSearchesFragment
import com.valnolia.move.ui.fragment.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The start and the shell: launch, onboarding, bottom tabs, back. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    @Test fun firstLaunchShowsOnboardingLaterLaunchShowsHome() {
        // firstRun set to true starts the activity in its onboarding state.
        val first = Ui.launch(firstRun = true)
        assertTrue(first.get().shown() is WelcomeFragment)
        assertTrue("Пропустить" in first.get().texts)
        // The first activity is taken through to destroyed before the second launch begins.
        first.pause().stop().destroy()

        // Launched without firstRun, the activity opens home with the main tab selected.
        val later = Ui.launch().get()
        assertTrue(later.shown() is HomeScopeFragment)
        assertTrue(later.tab() is MainFragment)
        assertEquals(R.id.main_menu_item, later.nav.selectedItemId)
    }

    @Test fun nextPagesThroughTheLastPageOpensHomeForGood() {
        val launched = Ui.launch(firstRun = true)
        val activity = launched.get()
        activity.findViewById<View>(R.id.next).performClick(); Ui.idle()
        // One tap on next moves the pager from page 0 to page 1.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.pages).currentItem)
        assertTrue("Ищите на карте" in activity.texts)
        // On the last page, next leaves onboarding and opens the main tab.
        activity.findViewById<View>(R.id.next).performClick(); Ui.idle()
        assertTrue(activity.tab() is MainFragment)
        launched.pause().stop().destroy()

        // A later launch with firstRun still lands on the main tab, so finishing the pages is
        // remembered across launches.
        assertTrue(Ui.launch(firstRun = true).get().tab() is MainFragment)
    }

    @Test fun skipOpensHome() {
        val activity = Ui.launch(firstRun = true).get()
        activity.findViewById<View>(R.id.skip).performClick(); Ui.idle()
        assertTrue(activity.tab() is MainFragment)
    }

    @Test fun bottomTabsShowTheirScreensAgainAndAgain() {
        val activity = Ui.launch().get()
        // Favorites and the menu tab appear twice, so a tab must show again after other tabs have
        // replaced it.
        listOf(
            R.id.favorites_menu_item to FavoritesFragment::class.java,
            R.id.saved_search_menu_item to SavedSearchesFragment::class.java,
            R.id.map_menu_item to MapFragment::class.java,
            R.id.home_menu_item to MenuFragment::class.java,
            R.id.main_menu_item to MainFragment::class.java,
            R.id.favorites_menu_item to FavoritesFragment::class.java,
            R.id.home_menu_item to MenuFragment::class.java
        ).forEach { (item, screen) ->
            activity.nav.selectedItemId = item; Ui.idle()
            // tab() is null when no child is visible, and the comparison then fails against the
            // expected class.
            assertEquals(screen, activity.tab()?.javaClass)
        }
        // The menu tab, selected last, must actually be on screen.
        assertTrue("Просмотренные объявления" in activity.texts)
    }

    @Test fun backOnAboutReturnsToMenuThenLeaves() {
        val activity = Ui.launch().get()
        activity.nav.selectedItemId = R.id.home_menu_item; Ui.idle()
        activity.tap("О приложении")
        assertTrue(activity.tab() is AboutFragment)
        assertTrue("Версия 2.0 (52)" in activity.texts)

        // Back on About returns to the menu and keeps the activity open.
        activity.onBackPressed(); Ui.idle()
        assertTrue(activity.tab() is MenuFragment)
        assertFalse(activity.isFinishing)

        activity.tap("О приложении")
        val toolbar = activity.findViewById<Toolbar>(R.id.aboutToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick(); Ui.idle()
        assertTrue(activity.tab() is MenuFragment)

        // Back on the menu tab finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

/**
 * The bottom navigation view, which the tests drive by setting its selected item.
 */
val MainActivity.nav: BottomNavigationView get() = findViewById(R.id.homeBottomNavigation)

/** The visible screen of the activity's container. */
fun MainActivity.shown(): Fragment? = supportFragmentManager.fragments.firstOrNull { it.isVisible }

/** The visible screen of the home scope's container (the open tab). */
fun MainActivity.tab(): Fragment? =
    (shown() as? HomeScopeFragment)?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }

/** Taps the shown text [text]: the nearest view around it that listens for clicks. */
fun MainActivity.tap(text: String) = window.decorView.tap(text)

/**
 * Matches only shown TextViews whose whole text equals [text], then walks up the parents of each
 * to the first one with a click listener. The first hit in tree order is clicked; without any hit
 * it throws an AssertionError that lists the texts on screen.
 */
fun View.tap(text: String) {
    val target = views().filter { it is TextView && it.isShown && it.text.toString() == text }
        .mapNotNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        .firstOrNull() ?: throw AssertionError("no tappable \"$text\" in ${texts()}")
    target.performClick()
    Ui.idle()
}

/**
 * Walks the tree depth first, putting each view before its children, so the result is in on-screen
 * tree order.
 */
fun View.views(): List<View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

/** The rows the list has laid out, top first; a row leaving in an animation is left out. */
fun RecyclerView.rows(): List<View> = layoutManager!!.let { lm -> (0 until lm.childCount).map { lm.getChildAt(it)!! } }

/** The laid-out row that shows [text]. */
fun RecyclerView.row(text: String): View = rows().first { text in it.texts() }

/** Clicks this "more" button and picks [action] in the popup menu it opens. */
fun View.popup(action: Int) {
    performClick()
    // Robolectric keeps the most recently shown popup menu, so this must come right after the
    // click that opens it.
    val menu = ShadowPopupMenu.getLatestPopupMenu()
    // Calls the menu's click listener directly with the item found by id, as a tap on that item
    // would.
    shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(action))
    Ui.idle()
}
