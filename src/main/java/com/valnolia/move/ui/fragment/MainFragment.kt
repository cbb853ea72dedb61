/*
 * Shows the home feed in a RecyclerView with one MainListAdapter, built lazily and given two click
 * lambdas and four listener objects for its rows. The listeners forward clicks and lookups to the
 * presenter, and some of them also ask homeTabChangeListener to switch tabs. MainView calls from
 * the presenter go to the adapter: showList sets all rows, and the update methods either replace a
 * row from its model or rebind the row of a type.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModel
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.mvp.presenter.MainPresenter
import com.valnolia.move.mvp.view.MainView
import com.valnolia.move.ui.adapter.MainListAdapter
import com.valnolia.move.ui.fragment.listener.HomeTabChangeListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The Main tab: the home feed. Rows that lead to another tab switch it through the listener the
 * home scope sets.
 */
class MainFragment : BaseFragment(), MainView {

    @InjectPresenter
    @Inject
    lateinit var presenter: MainPresenter

    @ProvidePresenter
    fun providePresenter(): MainPresenter {
        // Runs only when Moxy needs a new presenter; a kept presenter is bound without calling
        // this.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Null until the home scope sets it; every tab switch below is then skipped by the safe call.
     */
    private var homeTabChangeListener: HomeTabChangeListener? = null

    fun setHomeTabChangeListener(listener: HomeTabChangeListener) {
        homeTabChangeListener = listener
    }

    private val mapListener = object : MainListAdapter.MapViewListener {
        override fun openMap() {
            homeTabChangeListener?.onTabChange(R.id.map_menu_item)
        }

        override fun isMapObjectViewed(itemId: Long) = presenter.isMapObjectViewed(itemId)
    }

    private val savedSearchesListener = object : MainListAdapter.SavedSearchesViewListener {
        override fun onItemClick(model: FilterModel) {
            presenter.selectFilter(model)
            // The search is selected before the tab changes.
            homeTabChangeListener?.onTabChange(R.id.map_menu_item)
        }

        override fun onItemMoreClick(model: FilterModel, view: View) {
            PopupMenu(requireContext(), view).apply {
                inflate(R.menu.saved_search)
                setOnMenuItemClickListener { item: MenuItem ->
                    when (item.itemId) {
                        R.id.change_search_params_action -> {
                            // Uses the saved searches screen's request code, while the filter tile
                            // and the categories use SHOW_FILTER_TYPE_ACTION.
                            presenter.changeFilter(model, SavedSearchesFragment.CHANGE_FILTER_TYPE_ACTION)
                            homeTabChangeListener?.onTabChange(R.id.map_menu_item)
                            true
                        }
                        R.id.delete_search_action -> {
                            // Stays on this tab; the presenter only removes the stored search.
                            presenter.deleteFilter(model)
                            true
                        }
                        else -> false
                    }
                }
            }.show()
        }

        override fun moreClick() {
            // Leads to the saved searches tab rather than opening a new screen.
            homeTabChangeListener?.onTabChange(R.id.saved_search_menu_item)
        }
    }

    private val recentlyViewedListener = object : MainListAdapter.RecentlyViewedListener {
        override fun isFavorite(itemId: Long) = presenter.isFavorite(itemId)

        override fun favoritesClick(itemId: Long, inFavorite: Boolean) {
            // inFavorite is the heart's state before the click: true removes the item, false adds
            // it.
            if (inFavorite) presenter.removeFromFavorites(itemId)
            else presenter.addToFavorites(itemId)
        }

        override fun isViewed(itemId: Long) = presenter.isViewed(itemId)

        override fun openObjectCard(item: SearchItem) = presenter.openObjectCard(item)

        override fun moreClick() = presenter.openRecentlyViewed()
    }

    private val specialOffersListener = object : MainListAdapter.SpecialOffersListener {
        // requireContext throws if the fragment is no longer attached when a special offer is
        // tapped.
        override fun openUrl(url: String) = presenter.openUrl(requireContext(), url)

        override fun makeCall(phone: String) = presenter.makeCall(requireContext(), phone)
    }

    /**
     * Lazy, so requireContext is first called from onViewCreated, once the fragment is attached;
     * the same adapter serves a recreated view.
     */
    private val mainListAdapter by lazy {
        MainListAdapter(
            requireContext(),
            { presenter.openFilter(SHOW_FILTER_TYPE_ACTION) },
            { bargainType, category ->
                presenter.selectCategory(bargainType, category, SHOW_FILTER_TYPE_ACTION)
                // Only a tile with a category switches to the map tab; the tile without one opens
                // the filter through the presenter.
                if (category != null) homeTabChangeListener?.onTabChange(R.id.map_menu_item)
            },
            mapListener,
            savedSearchesListener,
            recentlyViewedListener,
            specialOffersListener
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.mainList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mainListAdapter
        }
    }

    /**
     * Hearts may have changed on another tab, so the recently viewed row is bound again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) mainListAdapter.updateView(MainModelType.RecentlyViewed)
    }

    override fun showList(list: List<MainModel>) {
        mainListAdapter.setList(list)
    }

    override fun updateSpecialOffers(model: SpecialOffers) {
        mainListAdapter.updateViewListByModel(model)
    }

    override fun updateSavedSearches(model: SavedSearches) {
        mainListAdapter.updateViewListByModel(model)
    }

    override fun updateRecentlyViewed(model: RecentlyViewed) {
        mainListAdapter.updateViewListByModel(model)
    }

    override fun updateMap(model: MapModel) {
        mainListAdapter.updateViewByModel<MapModel>(model)
    }

    override fun updateHeader(model: Header) {
        mainListAdapter.updateViewByModel<Header>(model)
    }

    override fun updateView(type: MainModelType) {
        // Rebinds a row without a new model, as the presenter asks after a favourite change.
        mainListAdapter.updateView(type)
    }

    companion object {
        const val SHOW_FILTER_TYPE_ACTION = 6218
    }
}
