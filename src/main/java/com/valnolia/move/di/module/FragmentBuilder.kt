/*
 * Lists every fragment, plus the report bottom-sheet dialog, that can be injected through
 * dagger-android. Each abstract method makes Dagger generate a subcomponent and an injector
 * factory keyed by the returned class. A fragment type with no entry here has no factory in the
 * injector map, so requesting its injection throws at runtime.
 */
package com.valnolia.move.di.module

import com.valnolia.move.ui.dialog.ReportBottomDialogFragment
import com.valnolia.move.ui.fragment.AboutFragment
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
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilder {

    @ContributesAndroidInjector
    abstract fun bindMainFragment(): MainFragment

    @ContributesAndroidInjector
    abstract fun bindHomeScopeFragment(): HomeScopeFragment

    /**
     * Dagger keys the binding by the return type, so the method name may differ from the fragment
     * it registers. Renaming the method changes nothing, but changing the return type moves the
     * injector to another class.
     */
    @ContributesAndroidInjector
    abstract fun bindAdsSearchListFragment(): SearchListFragment

    @ContributesAndroidInjector
    abstract fun bindMapFragment(): MapFragment

    @ContributesAndroidInjector
    abstract fun bindFavoritesFragment(): FavoritesFragment

    @ContributesAndroidInjector
    abstract fun bindMenuFragment(): MenuFragment

    @ContributesAndroidInjector
    abstract fun bindFilterFragment(): FilterFragment

    @ContributesAndroidInjector
    abstract fun bindFilterPlaceFragment(): FilterPlacesFragment

    @ContributesAndroidInjector
    abstract fun bindObjectCardFragment(): ObjectCardFragment

    @ContributesAndroidInjector
    abstract fun bindObjectCardAdditionalFragment(): ObjectCardAdditionalFragment

    @ContributesAndroidInjector
    abstract fun bindObjectCardGalleryFragment(): ObjectCardGalleryFragment

    @ContributesAndroidInjector
    abstract fun bindSimpleMapFragment(): SimpleMapFragment

    @ContributesAndroidInjector
    abstract fun bindSavedSearchFragment(): SavedSearchesFragment

    /**
     * Registers SavedSearchListFragment; as with every entry, only the return type counts.
     */
    @ContributesAndroidInjector
    abstract fun bindRecentlyViewedFragment(): SavedSearchListFragment

    @ContributesAndroidInjector
    abstract fun bindWelcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    abstract fun bindReportBottomDialogFragment(): ReportBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun bindPanoramaFragment(): PanoramaFragment

    @ContributesAndroidInjector
    abstract fun bindAboutFragment(): AboutFragment

}
