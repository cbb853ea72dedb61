/*
 * Checks under Robolectric that a MoveNavigator, attached to a Cicerone built around a MoveRouter,
 * turns select and hide commands into fragment transactions on a real FragmentActivity. The test
 * gives the activity a FrameLayout with a fresh id to serve as the container. It then drives two
 * Page screens in turn and reads the results back from the support FragmentManager, using each
 * screen key as the fragment tag.
 */
package com.valnolia.move.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.android.support.SupportAppScreen

// A plain Application: the test builds what it needs itself.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MoveNavigatorTest {

    class PageFragment : Fragment() {
        /**
         * A view is returned because Fragment.isVisible is false for a fragment that has no view.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            View(inflater.context)
    }

    class Page(private val key: String) : SupportAppScreen() {
        /**
         * Each call makes a new fragment, so the later assertSame shows that reselecting did not
         * add another one.
         */
        override fun getFragment() = PageFragment()
        override fun getScreenKey() = key
    }

    @Test
    fun selectAddsOrShowsTheScreenAndHidesTheVisibleOneAndHideHidesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val containerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        val fragments = activity.supportFragmentManager
        val cicerone = Cicerone.create(MoveRouter())
        // The navigator is set before the first command, since Cicerone queues commands while no
        // navigator is set.
        cicerone.navigatorHolder.setNavigator(MoveNavigator(activity, fragments, containerId))
        val first = Page("first")
        val second = Page("second")

        cicerone.router.select(first)
        // Asserting right after the router call needs the transaction to have run already, so the
        // navigator has to apply it before select returns.
        val firstFragment = fragments.findFragmentByTag("first")!!
        assertTrue(firstFragment.isVisible)

        cicerone.router.select(second)
        val secondFragment = fragments.findFragmentByTag("second")!!
        assertTrue(secondFragment.isVisible)
        assertTrue(firstFragment.isHidden)

        // Selecting a screen again shows the fragment it made before instead of adding another.
        cicerone.router.select(first)
        assertSame(firstFragment, fragments.findFragmentByTag("first"))
        assertEquals(2, fragments.fragments.size)
        assertTrue(firstFragment.isVisible)
        assertTrue(secondFragment.isHidden)
        // Switching screens is expected not to record anything on the back stack, so Back does not
        // step through earlier selections.
        assertEquals(0, fragments.backStackEntryCount)

        cicerone.router.hide(first)
        assertTrue(firstFragment.isHidden)
        // Hiding keeps the fragment added, so there are still two.
        assertEquals(2, fragments.fragments.size)
    }
}
