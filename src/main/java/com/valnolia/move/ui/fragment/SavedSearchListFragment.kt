/*
 * Shows a paged list of search items in one of two modes, viewed or called, chosen by an int
 * stored in the arguments. newInstance writes the mode, setArguments reads it back into
 * displayMode, and onViewCreated uses it to pick the title and the empty placeholder and to start
 * the presenter. The presenter then drives the screen through the view methods, which toggle
 * progress and set, append or refresh items. Adapter callbacks send favorites, paging and item
 * opening back to the presenter. Arguments must be set before the view is created, because
 * displayMode is read there.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.disableAnimation
import com.valnolia.move.application.extension.setToolBar
import com.valnolia.move.application.extension.showBackButton
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SearchItemDisplayMode
import com.valnolia.move.mvp.presenter.SavedSearchListViewedPresenter
import com.valnolia.move.mvp.view.SavedSearchListViewedView
import com.valnolia.move.ui.adapter.SearchListAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SavedSearchListFragment : BaseFragment(), SavedSearchListViewedView {
    @InjectPresenter
    @Inject
    lateinit var presenter: SavedSearchListViewedPresenter

    /**
     * Moxy calls this through the binder to get the presenter. Injection runs here, so the
     * injected presenter field is filled before it is returned.
     */
    @ProvidePresenter
    fun providePresenter(): SavedSearchListViewedPresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_saved_search_list
    }

    /**
     * Built lazily on first use in onViewCreated, and its lambdas read presenter at call time. The
     * favorites callback toggles: an item that is already a favorite is removed, otherwise it is
     * added.
     */
    private val listAdapter: SearchListAdapter by lazy {
        SearchListAdapter(
            isFavorite = { presenter.isFavorite(it) },
            isViewed = { presenter.isViewed(it) },
            loadMore = { presenter.loadNextPage() },
            favoritesClick = { objectId, isFavorite -> if (isFavorite) presenter.removeFromFavorites(objectId) else presenter.addToFavorites(objectId) },
            openObjectCard = { item -> presenter.openObjectCard(item) }
        )
    }

    private lateinit var displayMode: SearchItemDisplayMode

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            // A missing key yields -1, which falls back to Viewed. Any other value is used as an
            // index into values(), so the ordinal written by newInstance maps back to the same
            // constant, and an out-of-range number throws.
            val modeValue = it.getInt(MODE_EXTRA, -1)
            displayMode = if (modeValue == -1) SearchItemDisplayMode.Viewed else SearchItemDisplayMode.values()[modeValue]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar(
            getTitle(),
            requireView().findViewById<Toolbar>(R.id.toolbar)
        )
        showBackButton(R.drawable.ic_baseline_arrow_back_24)

        requireView().findViewById<RecyclerView>(R.id.list).disableAnimation()

        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.list).adapter = listAdapter

        // The adapter is attached before this call, so any items the presenter delivers while
        // starting reach the list.
        presenter.onViewCreated(displayMode)

        updateEmptyPlaceHolder()
    }

    /**
     * Each time the fragment becomes visible again, the presenter reloads the list; becoming
     * hidden does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            presenter.reloadList()
        }
    }

    override fun showProgress() {
        // The visibility check makes repeated calls no-ops. The list is hidden while the loader
        // shows, and hideProgress reverses the swap.
        if (requireView().findViewById<ProgressBar>(R.id.listLoader).visibility != View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.listLoader).visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        if (requireView().findViewById<ProgressBar>(R.id.listLoader).visibility == View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.listLoader).visibility = View.GONE
        }
    }

    override fun showList(list: List<SearchItem>) {
        listAdapter.setItems(list)

        // The placeholder follows only the latest full list; addList leaves it untouched.
        requireView().findViewById<LinearLayout>(R.id.emptyListPlaceholder).isVisible = list.isEmpty()
    }

    override fun addList(list: List<SearchItem>) {
        listAdapter.addItems(list)
    }

    override fun reloadList() {
        listAdapter.reloadList()
    }

    /**
     * Sets the placeholder's icon and text for the current mode, while showList decides whether it
     * is visible.
     */
    private fun updateEmptyPlaceHolder() {
        requireView().findViewById<AppCompatImageView>(R.id.emptyListIcon).setImageResource(getEmptyPlaceholderImage())
        requireView().findViewById<AppCompatTextView>(R.id.emptyListText).text = getEmptyPlaceholderText()
    }

    /**
     * An exhaustive when over both modes, so adding a mode makes this and the two placeholder
     * lookups fail to compile until it is handled.
     */
    private fun getTitle(): String {
        return when(displayMode) {
            SearchItemDisplayMode.Viewed -> "Просмотренные"
            SearchItemDisplayMode.Called -> "История звонков"
        }
    }

    private fun getEmptyPlaceholderText(): String {
        return when(displayMode) {
            SearchItemDisplayMode.Viewed -> getString(R.string.search_list_empty_list_placeholder)
            SearchItemDisplayMode.Called -> getString(R.string.saved_search_called_list_empty)
        }
    }

    private fun getEmptyPlaceholderImage(): Int {
        return when(displayMode) {
            SearchItemDisplayMode.Viewed -> R.drawable.ic_menu_saved_sarches
            SearchItemDisplayMode.Called -> R.drawable.ic_call_filled
        }
    }

    companion object {
        private const val MODE_EXTRA = "mode"

        fun newInstance(mode: SearchItemDisplayMode): SavedSearchListFragment {
            val bundle = Bundle()
            // Stores the ordinal, which setArguments turns back into the enum constant.
            bundle.putInt(MODE_EXTRA, mode.ordinal)

            val fragment = SavedSearchListFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
