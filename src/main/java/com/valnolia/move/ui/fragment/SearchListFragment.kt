/*
 * Shows a paged list of search results and forwards every action from the list, the sort button
 * and the map switch to SearchListPresenter, which in turn drives the screen through the
 * SearchListView methods below. The adapter asks the presenter for each item's favourite and
 * viewed state and calls it to load the next page when the list needs more. While the view exists,
 * the status bar takes the list's app bar colour. The previous colour is saved in onViewCreated
 * and put back in onDestroyView.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.disableAnimation
import com.valnolia.move.application.extension.getCompatColor
import com.valnolia.move.data.model.search.SearchListItemSource
import com.valnolia.move.data.model.search.SortMode
import com.valnolia.move.mvp.presenter.SearchListPresenter
import com.valnolia.move.mvp.view.SearchListView
import com.valnolia.move.ui.adapter.SearchListAdapter
import com.valnolia.move.ui.fragment.listener.MapClickListener
import com.valnolia.move.ui.utils.BottomSheetDialogFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_search_list.view.*
import javax.inject.Inject

class SearchListFragment : BaseFragment(), SearchListView {

    /**
     * Lazy, so the lambdas reach presenter only after it has been injected; the same adapter
     * outlives the view, which is why onDestroyView detaches it from the list.
     */
    private val listAdapter: SearchListAdapter by lazy {
        SearchListAdapter(
            isFavorite = { id -> presenter.isFavorite(id) },
            isViewed = { id -> presenter.isViewed(id) },
            loadMore = { presenter.loadNextPage() },
            favoritesClick = { id, isFavorite ->
                if (isFavorite) {
                    // The adapter passes the item's current state, so true means it is already a
                    // favourite and gets removed, and false means it gets added.
                    presenter.removeFromFavorites(id)
                } else {
                    presenter.addToFavorites(id)
                }
            },
            openLink = { url ->
                presenter.openUrl(context!!, url)
            },
            makeCall = { phone ->
                presenter.makeCall(context!!, phone)
            },
            openObjectCard = { item ->
                presenter.openObjectCard(item)
            }
        )
    }
    @Inject
    @InjectPresenter
    lateinit var presenter: SearchListPresenter
    @ProvidePresenter
    fun providePresenter(): SearchListPresenter {
        AndroidSupportInjection.inject(this)

        return presenter
    }

    /**
     * Holds the activity's status bar colour from before this view; it stays zero until
     * onViewCreated runs.
     */
    private var statusBarColor: Int = 0

    /**
     * Must be assigned before the switch is tapped, otherwise the lateinit access throws.
     */
    lateinit var mapClickListener: MapClickListener
    private var changeSortTypeDialog: BottomSheetDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusBarColor = activity!!.window.statusBarColor
        activity!!.window.statusBarColor = context!!.getCompatColor(R.color.adsListAppbarColor)

        requireView().adsSearchList.disableAnimation()

        requireView().adsSearchList.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        requireView().adsSearchList.adapter = listAdapter

        requireView().sortType.setOnClickListener {
            presenter.showSortTypeChangeDialog()
        }

        requireView().searchTypeSwitch.setOnClickListener {
            mapClickListener.onMapClick()
        }

        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        // The kept adapter lets go of the list view that goes
        requireView().adsSearchList.adapter = null
        super.onDestroyView()

        // Restore the status bar colour saved in onViewCreated
        activity!!.window.statusBarColor = statusBarColor
    }

    /**
     * Only becoming visible again triggers a reload; hiding does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            presenter.reloadList()
        }
    }

    override fun showProgress() {
        requireView().listLoader.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().listLoader.visibility = View.GONE
    }

    override fun showList(list: List<SearchListItemSource>) {
        listAdapter.setItems(list)
    }

    override fun addList(list: List<SearchListItemSource>) {
        listAdapter.addItems(list)
    }

    override fun reloadList() {
        listAdapter.reloadList()
    }

    override fun showAdsCount(count: Int) {
        requireView().adsCounter.text = resources.getString(R.string.search_list_count_placeholder, count)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_list
    }

    override fun showSortMode(sortMode: SortMode) {
        requireView().sortType.text = sortMode.title
    }

    override fun changeSortModeVisibility(visible: Boolean) {
        requireView().sortType.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showSortTypeChangeDialog(sortModes: List<SortMode>) {
        // The dialog is built once from the first sortModes list; later calls reuse it and ignore
        // the list they are given.
        if (changeSortTypeDialog == null) {
            changeSortTypeDialog = BottomSheetDialogFactory.createFromList(this, sortModes.map { it.title }) {
                presenter.changeSortType(it)
                changeSortTypeDialog!!.dismiss()
            }
        }

        // A dialog that is already showing is dismissed first and then shown again.
        if(changeSortTypeDialog!!.isShowing) changeSortTypeDialog!!.dismiss()

        changeSortTypeDialog!!.show()
    }
}
