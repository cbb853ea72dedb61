/*
 * Lists the user's favorite items, with tabs that choose the sort order, and acts as the passive
 * view of a Moxy presenter. User actions go to FavoritesPresenter: favorite toggles, opening an
 * item and tab changes. The presenter calls back showLoading, hideLoading, showList, reloadList
 * and the placeholder methods to update the screen. The list is requested when the view is first
 * created and again each time the fragment becomes visible after being hidden.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.setToolBar
import com.valnolia.move.data.model.search.SearchListItemSource
import com.valnolia.move.mvp.presenter.FavoritesPresenter
import com.valnolia.move.mvp.view.FavoritesView
import com.valnolia.move.ui.adapter.SearchListAdapter
import com.google.android.material.tabs.TabLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FavoritesFragment : BaseFragment(), FavoritesView {

    @InjectPresenter
    @Inject
    lateinit var presenter: FavoritesPresenter

    @ProvidePresenter
    fun providePresenter(): FavoritesPresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Lazy, so the callbacks are built on first use in onViewCreated, after the presenter exists.
     * favoritesClick gets the current state: true removes the item and false adds it.
     */
    private val listAdapter by lazy {
        SearchListAdapter(
            isFavorite = { presenter.isFavorite(it) },
            isViewed = { presenter.isViewed(it) },
            favoritesClick = { id, isFav ->
                if (isFav) presenter.removeFromFavorites(id)
                else presenter.addToFavorites(id)
            },
            openObjectCard = { presenter.openObjectCard(it) }
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_favorites

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.favorites_title)
        setToolBar(title, requireView().findViewById(R.id.favoritesToolbar))

        requireView().findViewById<RecyclerView>(R.id.favoritesList).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        // The tab position itself is passed as the sort type, so the tab order in the layout must
        // match what changeSortType expects. Reselecting the current tab does nothing.
        requireView().findViewById<TabLayout>(R.id.favoritesTabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    presenter.changeSortType(it.position)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        presenter.loadList()
    }

    /**
     * Runs when the fragment is shown or hidden without being recreated. The list is loaded again
     * each time it becomes visible, and becoming hidden does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            presenter.loadList()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView).show()
    }

    override fun hideLoading() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView).hide()
    }

    /**
     * The sort tabs are hidden while the placeholder shows, since there is nothing to sort.
     * hideEmptyPlaceholder restores both.
     */
    override fun showEmptyPlaceholder() {
        requireView().findViewById<TabLayout>(R.id.favoritesTabs).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.emptyPlaceholder).visibility = View.VISIBLE
    }

    override fun hideEmptyPlaceholder() {
        requireView().findViewById<TabLayout>(R.id.favoritesTabs).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.emptyPlaceholder).visibility = View.GONE
    }

    override fun showList(list: List<SearchListItemSource>) {
        listAdapter.setItems(list)
    }

    /**
     * Unlike showList, this passes no items, so refreshing what the adapter already holds is left
     * to the adapter's own reloadList.
     */
    override fun reloadList() {
        listAdapter.reloadList()
    }

}
