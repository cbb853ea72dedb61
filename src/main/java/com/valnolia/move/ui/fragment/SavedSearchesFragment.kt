/*
 * Shows the user's saved search filters and sends their actions to SavedSearchesPresenter. A
 * lazily built adapter reports row taps and overflow-menu choices. Choosing or editing a filter
 * also asks the home tabs to switch to the map item. Delete waits for the presenter to call back
 * removeFilter. The presenter pushes data through showList and removeFilter, and each of these
 * swaps between the list and an empty placeholder; loading runs on view creation and whenever the
 * fragment is unhidden.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.setToolBar
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.mvp.presenter.SavedSearchesPresenter
import com.valnolia.move.mvp.view.SavedSearchesView
import com.valnolia.move.ui.adapter.SavedSearchAdapter
import com.valnolia.move.ui.fragment.listener.HomeTabChangeListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SavedSearchesFragment : BaseFragment(), SavedSearchesView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SavedSearchesPresenter

    private val savedSearchAdapter: SavedSearchAdapter by lazy {
        // The adapter is built lazily on first use, and context!! throws if that first use comes
        // before the fragment is attached; onViewCreated is the first place that uses it.
        SavedSearchAdapter(context!!,
                { model ->
                    presenter.selectFilter(model)
                    // The listener is nullable, so if no host sets it the presenter still gets the
                    // selection but no tab switch happens.
                    homeTabChangeListener?.onTabChange(R.id.map_menu_item)
                },
                { model, view ->
                    PopupMenu(context!!, view).apply {
                        inflate(R.menu.saved_search)
                        setOnMenuItemClickListener { item: MenuItem ->
                            when (item.itemId) {
                                R.id.change_search_params_action -> {
                                    presenter.changeFilter(model, CHANGE_FILTER_TYPE_ACTION)
                                    homeTabChangeListener?.onTabChange(R.id.map_menu_item)
                                    // Returning true marks the menu item as handled, while the
                                    // else branch returns false for any other item id.
                                    true
                                }
                                R.id.delete_search_action -> {
                                    // The adapter is not changed here; the row disappears only
                                    // when the presenter calls removeFilter.
                                    presenter.deleteFilter(model)
                                    true
                                }
                                else -> false
                            }
                        }
                    }.show()
                })
    }

    var homeTabChangeListener: HomeTabChangeListener? = null

    @ProvidePresenter
    fun providePresenter(): SavedSearchesPresenter {
        // The injected field is what gets returned, so injection must run before the return, or
        // reading the lateinit property throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar(getString(R.string.saved_search_title), requireView().findViewById(R.id.savedSearchToolbar))
        requireView().findViewById<RecyclerView>(R.id.searchesList).adapter = savedSearchAdapter
        // The presenter is shared by the tab and the Menu's screen, so each new view loads the
        // current list.
        presenter.loadSearches()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Fragments toggled by show and hide do not run onViewCreated again, so the list is
        // refreshed when the fragment becomes visible.
        if (!hidden) presenter.loadSearches()
    }

    override fun getLayoutId(): Int = R.layout.fragment_saved_searches

    override fun showList(list: List<FilterModel>) {
        // toMutableList gives the adapter its own copy, separate from the list the presenter
        // passed in.
        savedSearchAdapter.setList(list.toMutableList())
        updateEmptyViewVisibility()
    }

    override fun removeFilter(model: FilterModel) {
        savedSearchAdapter.removeItem(model)
        updateEmptyViewVisibility()
    }

    private fun updateEmptyViewVisibility() {
        requireView().findViewById<LinearLayout>(R.id.emptyListPlaceholder).apply {
            // With an empty adapter the placeholder is VISIBLE and the list GONE; with three items
            // the two are reversed, so exactly one is ever shown.
            visibility = if (savedSearchAdapter.itemCount == 0) View.VISIBLE
            else View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.searchesList).apply {
            visibility = if (savedSearchAdapter.itemCount == 0) View.GONE
            else View.VISIBLE
        }
    }

    companion object {
        const val CHANGE_FILTER_TYPE_ACTION = 4924
    }
}
