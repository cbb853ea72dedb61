/*
 * Hosts the bottom-navigation tabs and shows each tab's screen in homeContainer through this
 * fragment's child fragment manager. Selecting a tab records its id and calls the matching
 * presenter navigate method. The presenter gets the navigator in onResume, and presenter.onPause
 * is called in onPause. SavedSearchesFragment and MainFragment children get this fragment as their
 * HomeTabChangeListener so they can switch tabs. Back presses go to the visible child.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.mvp.presenter.HomeScopePresenter
import com.valnolia.move.mvp.view.HomeView
import com.valnolia.move.ui.fragment.listener.HomeTabChangeListener
import com.valnolia.move.ui.navigation.MoveNavigator
import com.valnolia.move.ui.view.BackButtonListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

/**
 * Фрагмент, хранящий в себе другие фрагменты
 */
class HomeScopeFragment : BaseFragment(), HomeView, HomeTabChangeListener, BackButtonListener {

    @InjectPresenter
    @Inject
    lateinit var presenter: HomeScopePresenter

    /**
     * Lazy, so the activity exists when it is built. It uses childFragmentManager, so tab screens
     * are nested inside this fragment rather than the activity.
     */
    private val navigator: Navigator by lazy {
        MoveNavigator(activity!!, childFragmentManager, R.id.homeContainer)
    }

    /**
     * Updated on each tab selection. When the view is recreated with saved state, it is used to
     * restore the bar's selected tab.
     */
    private var selectedNavigationItemId = R.id.main_menu_item

    @ProvidePresenter
    fun providePresenter(): HomeScopePresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty reselect listener makes tapping the current tab do nothing instead of going
        // through the selection listener.
        requireView().findViewById<BottomNavigationView>(R.id.homeBottomNavigation).setOnNavigationItemReselectedListener {}
        requireView().findViewById<BottomNavigationView>(R.id.homeBottomNavigation).setOnNavigationItemSelectedListener {
            selectedNavigationItemId = it.itemId
            // Each branch's Boolean becomes the listener result. The else branch returns false for
            // unknown ids, so the bar does not mark them as selected.
            when (it.itemId) {
                R.id.main_menu_item -> presenter.navigateToMain()
                R.id.favorites_menu_item -> presenter.navigateToFavorites()
                R.id.saved_search_menu_item -> presenter.navigateToSavedSearches()
                R.id.map_menu_item -> presenter.navigateToMap()
                R.id.home_menu_item -> presenter.navigateToMenu()
                else -> false
            }
        }
        // On first creation the main tab is opened. On recreation the child fragments are restored
        // by the fragment manager, so only the bar's selection is set again.
        if(savedInstanceState == null) {
            presenter.navigateToMain()
        } else {
            requireView().findViewById<BottomNavigationView>(R.id.homeBottomNavigation).selectedItemId = selectedNavigationItemId
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_scope

    // Передаём навигатор презентеру при возобновлении
    override fun onResume() {
        super.onResume()
        // The navigator is handed over only while the fragment is resumed.
        presenter.onResume(navigator)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * Wires tab-change callbacks as children attach. SavedSearchesFragment takes a property, while
     * MainFragment uses a setter.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is SavedSearchesFragment) {
            childFragment.homeTabChangeListener = this
        } else if (childFragment is MainFragment) {
            childFragment.setHomeTabChangeListener(this)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false when no child is visible or the visible one is not a BackButtonListener,
        // so the caller handles back itself.
        val fragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
        return fragment is BackButtonListener && fragment.onBackPressed()
    }

    /**
     * The drawing-mode placeholder and the bottom bar are always shown opposite to each other.
     */
    override fun changeDrawingMode(isInDrawingMode: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.mapDrawingPlaceholder).visibility =
            if (isInDrawingMode) View.VISIBLE else View.GONE
        requireView().findViewById<BottomNavigationView>(R.id.homeBottomNavigation).visibility =
            if (isInDrawingMode) View.GONE else View.VISIBLE
    }

    override fun changeBottomBarVisibility(isVisible: Boolean) {
        requireView().findViewById<BottomNavigationView>(R.id.homeBottomNavigation).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Children switch tabs by setting the bar's selected item id here.
     */
    override fun onTabChange(itemId: Int) {
        requireView().findViewById<BottomNavigationView>(R.id.homeBottomNavigation).selectedItemId =
            itemId
    }
}
