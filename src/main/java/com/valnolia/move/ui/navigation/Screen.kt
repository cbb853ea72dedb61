/*
 * Defines the app's navigation targets as Cicerone screens: each one either builds a fragment or
 * builds an intent that opens a separate activity. Fragment screens use the hosting fragment's
 * simple class name as the screen key. Screens that need data hold it as a constructor property
 * and hand it to that fragment's newInstance factory. Screens built on
 * SerializableSupportAppScreen can be wrapped in OneScreen, which serializes them into an intent
 * extra so that OneScreenActivity can host them on their own.
 */
package com.valnolia.move.ui.navigation

import android.content.Context
import android.content.Intent

import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.`object`.AdditionalBlock
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SearchItemDisplayMode
import com.valnolia.move.ui.activity.FilterActivity
import com.valnolia.move.ui.activity.ObjectCardActivity
import com.valnolia.move.ui.activity.OneScreenActivity
import com.valnolia.move.ui.fragment.AboutFragment
import com.valnolia.move.ui.fragment.EmptyFragment
import com.valnolia.move.ui.fragment.FavoritesFragment
import com.valnolia.move.ui.fragment.FilterFragment
import com.valnolia.move.ui.fragment.FilterPlacesFragment
import com.valnolia.move.ui.fragment.HomeScopeFragment
import com.valnolia.move.ui.fragment.MainFragment
import com.valnolia.move.ui.fragment.MapFragment
import com.valnolia.move.ui.fragment.MenuFragment
import com.valnolia.move.ui.fragment.ObjectCardAdditionalFragment
import com.valnolia.move.ui.fragment.ObjectCardFragment
import com.valnolia.move.ui.fragment.ObjectCardGalleryFragment
import com.valnolia.move.ui.fragment.PanoramaFragment
import com.valnolia.move.ui.fragment.SavedSearchListFragment
import com.valnolia.move.ui.fragment.SavedSearchesFragment
import com.valnolia.move.ui.fragment.SearchListFragment
import com.valnolia.move.ui.fragment.SimpleMapFragment
import com.valnolia.move.ui.fragment.WelcomeFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Object with all application screens.
 */
object Screen {

    object Welcome : SupportAppScreen() {
        /**
         * Each call returns a new fragment, so a singleton screen object still yields fresh
         * fragment state every time it is opened.
         */
        override fun getFragment() = WelcomeFragment()
        override fun getScreenKey() = WelcomeFragment::class.java.simpleName
    }

    object Empty : SupportAppScreen() {
        override fun getFragment() = EmptyFragment()
        override fun getScreenKey() = EmptyFragment::class.java.simpleName
    }

    object HomeScope : SupportAppScreen() {
        override fun getFragment() = HomeScopeFragment()
        override fun getScreenKey() = HomeScopeFragment::class.java.simpleName
    }

    object Favorites : SupportAppScreen() {
        override fun getFragment() = FavoritesFragment()
        override fun getScreenKey() = FavoritesFragment::class.java.simpleName
    }

    object Map : SupportAppScreen() {
        override fun getFragment() = MapFragment()
        override fun getScreenKey() = MapFragment::class.java.simpleName
    }

    object SearchList : SupportAppScreen() {
        override fun getFragment() = SearchListFragment()
        override fun getScreenKey() = SearchListFragment::class.java.simpleName
    }

    /**
     * This screen opens FilterActivity rather than a fragment, yet reports FilterFragment's name
     * as its key. Filter below reports the same key, so the two screens share one key.
     */
    object FilterScope : SupportAppScreen() {
        override fun getActivityIntent(context: Context) = Intent(context, FilterActivity::class.java)
        override fun getScreenKey() = FilterFragment::class.java.simpleName
    }

    object Filter : SupportAppScreen() {
        override fun getFragment() = FilterFragment()
        override fun getScreenKey() = FilterFragment::class.java.simpleName
    }

    object FilterPlace : SupportAppScreen() {
        override fun getFragment() = FilterPlacesFragment()
        override fun getScreenKey() = FilterPlacesFragment::class.java.simpleName
    }

    /**
     * The card opens in its own activity with the item passed as an extra. No screen key is
     * overridden here, so the key inherited from SupportAppScreen applies.
     */
    class ObjectCardScope(private val item: SearchItem) : SupportAppScreen() {
        override fun getActivityIntent(context: Context) = Intent(context, ObjectCardActivity::class.java).apply {
            // The activity reads the item back under this key.
            putExtra(ObjectCardActivity.OBJECT_EXTRA, item)
        }
    }

    /**
     * Extending the serializable base lets a card be wrapped in OneScreen, unlike ObjectCardScope,
     * which starts ObjectCardActivity directly.
     */
    class ObjectCard(private val item: SearchItem) : SerializableSupportAppScreen() {
        override fun getFragment() = ObjectCardFragment.newInstance(item)
        override fun getScreenKey() = ObjectCardFragment::class.java.simpleName
    }

    class ObjectCardAdditional(private val list: ArrayList<AdditionalBlock>) :
        SerializableSupportAppScreen() {
        override fun getFragment() = ObjectCardAdditionalFragment.newInstance(list)
        override fun getScreenKey() = ObjectCardAdditionalFragment::class.java.simpleName
    }

    /**
     * Panorama extends plain SupportAppScreen, so it cannot be passed to OneScreen, whose
     * constructor only accepts SerializableSupportAppScreen.
     */
    class Panorama(private val point: Point) : SupportAppScreen() {
        override fun getFragment() = PanoramaFragment.newInstance(point)
        override fun getScreenKey() = PanoramaFragment::class.java.simpleName
    }

    class ObjectCardGallery(val images: List<String>) : SerializableSupportAppScreen() {
        override fun getFragment() = ObjectCardGalleryFragment.newInstance(images)
        override fun getScreenKey() = ObjectCardGalleryFragment::class.java.simpleName
    }

    object SavedSearches : SerializableSupportAppScreen() {
        override fun getFragment() = SavedSearchesFragment()
        override fun getScreenKey() = SavedSearchesFragment::class.java.simpleName
    }

    object Main : SupportAppScreen() {
        override fun getFragment() = MainFragment()
        override fun getScreenKey() = MainFragment::class.java.simpleName
    }

    class SavedSearchList(private val mode: SearchItemDisplayMode) : SerializableSupportAppScreen() {
        override fun getFragment() = SavedSearchListFragment.newInstance(mode)
        override fun getScreenKey() = SavedSearchListFragment::class.java.simpleName
    }

    object Menu : SupportAppScreen() {
        override fun getFragment() = MenuFragment()
        override fun getScreenKey() = MenuFragment::class.java.simpleName
    }

    object About : SupportAppScreen() {
        override fun getFragment() = AboutFragment()
        override fun getScreenKey() = AboutFragment::class.java.simpleName
    }

    class SimpleMap(private val point: Point) : SerializableSupportAppScreen() {
        override fun getFragment() = SimpleMapFragment.newInstance(point)
        override fun getScreenKey() = SimpleMapFragment::class.java.simpleName
    }

    /**
     * Wraps a serializable screen so that it runs inside OneScreenActivity. With the defaults,
     * OneScreen(SimpleMap(point)) puts the SimpleMap screen, needBackButton true and
     * enableTransparent false into the intent.
     */
    class OneScreen(
        private val screen: SerializableSupportAppScreen,
        private val needBackButton: Boolean = true,
        private val enableTransparent: Boolean = false
    ) : SupportAppScreen() {
        override fun getActivityIntent(context: Context) = Intent(context, OneScreenActivity::class.java).apply {
            // Because screen is Serializable, this call resolves to the Serializable overload of
            // putExtra. The activity has to read the extra back under SCREEN_EXTRA and cast it to
            // a screen type.
            putExtra(OneScreenActivity.SCREEN_EXTRA, screen)
            putExtra(OneScreenActivity.NEED_BACK_BUTTON, needBackButton)
            putExtra(OneScreenActivity.ENABLE_TRANSPARENT, enableTransparent)
        }
        /**
         * Every OneScreen reports this same key, whatever screen it wraps.
         */
        override fun getScreenKey() = OneScreenActivity::class.java.simpleName
    }
}
