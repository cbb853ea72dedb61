/*
 * Lets the user search for a place by typing and shows the matches in a list, or a placeholder
 * when there are none. In onCreate MapKit search is initialised. onViewCreated then gives the
 * presenter a combined search manager. Each text change goes to presenter.loadPlaces, and the
 * presenter answers through showPlaces, which refills the adapter and switches between the list
 * and the placeholder. Tapping a row sends that place to presenter.loadPlace. The back arrow or
 * closing the search field calls presenter.backToFilter.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.hideKeyboard
import com.valnolia.move.application.extension.setToolBar
import com.valnolia.move.application.extension.showBackButton
import com.valnolia.move.data.model.filter.FilterSearchPlace
import com.valnolia.move.mvp.presenter.FilterPlacePresenter
import com.valnolia.move.mvp.view.FilterPlaceView
import com.valnolia.move.ui.adapter.FilterPlacesAdapter
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Фрагмент с функционалом основного фильтра
 */
class FilterPlacesFragment : BaseFragment(), FilterPlaceView {

    /**
     * Dagger fills this inside providePresenter, and the presenter binder also assigns it through
     * bind.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: FilterPlacePresenter

    /**
     * Built on first use, which needs an attached context: the !! throws if the fragment is
     * detached. It lives as long as the fragment, not the view, which is why onDestroyView empties
     * it.
     */
    private val filterPlacesAdapter: FilterPlacesAdapter by lazy {
        FilterPlacesAdapter(context!!) {
            presenter.loadPlace(it)
        }
    }

    /**
     * The binder calls this to get the presenter. inject must run first so the lateinit field is
     * set before it is returned.
     */
    @ProvidePresenter
    fun providePresenter(): FilterPlacePresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getLayoutId(): Int = R.layout.fragment_filter_places

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before SearchFactory.getInstance() in onViewCreated creates the search manager.
        SearchFactory.initialize(context)
        // ADJUST_RESIZE shrinks the activity window while the keyboard is open, so the list and
        // placeholder stay above it. Nothing here resets this setting on the activity.
        activity!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filterPlaceToolbar = requireView().findViewById<Toolbar>(R.id.filterPlaceToolbar)
        setToolBar("", filterPlaceToolbar)
        showBackButton()
        // The presenter runs its searches with this COMBINED manager, so it must get the manager
        // before any text listener can call loadPlaces.
        val searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED)
        presenter.onViewCreate(searchManager)
        requireView().findViewById<RecyclerView>(R.id.filterPlaces).adapter = filterPlacesAdapter
        requireView().findViewById<RecyclerView>(R.id.filterPlaces).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        initSearchView()
        initSearchViewEditText()
        // The adapter is emptied in onDestroyView, so a recreated view starts with the empty-query
        // placeholder until showPlaces delivers results.
        updateEmptyPlaceholderVisibility()
    }

    override fun onDestroyView() {
        // Clears results held by the adapter, which outlives this view, so a later view does not
        // show old matches.
        filterPlacesAdapter.setPlaces(listOf())
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.backToFilter()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Results from the presenter. An empty list with a non-empty query turns into the not-found
     * placeholder.
     */
    override fun showPlaces(places: List<FilterSearchPlace>) {
        filterPlacesAdapter.setPlaces(places)
        updateEmptyPlaceholderVisibility()
    }

    /**
     * Инициализация поисковика
     */
    private fun initSearchView() {
        requireView().findViewById<SearchView>(R.id.filterPlaceSearch)
            .queryHint = getString(R.string.filter_places_search_hint)
        // Opens the search field at once, so the user can type without first tapping the search
        // icon.
        requireView().findViewById<SearchView>(R.id.filterPlaceSearch).isIconified = false
        requireView().findViewById<SearchView>(R.id.filterPlaceSearch).setOnCloseListener {
            presenter.backToFilter()
            // Returning false lets SearchView also carry out its default close handling after
            // leaving for the filter.
            return@setOnCloseListener false
        }
    }


    /**
     * Находит текстовое поле поисковика и определяет его ввод
     */
    private fun initSearchViewEditText() {
        val searchEditText =
            requireView().findViewById<SearchView>(R.id.filterPlaceSearch)
                .findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText
        // CAP_WORDS asks the keyboard to capitalise the first letter of each word.
        searchEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        requireView().findViewById<SearchView>(R.id.filterPlaceSearch).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit is consumed and does nothing, because searching already happens as the
                // text changes.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change, including clearing the field to "", reaches loadPlaces, and
                // nothing here delays or merges keystrokes.
                if (newText != null) {
                    presenter.loadPlaces(newText)
                }
                return true
            }
        })
    }

    /**
     * Управление видимостью пустого плейсхолдера
     */
    private fun updateEmptyPlaceholderVisibility() {
        // Placeholder and list are mutually exclusive. With itemCount 0 the placeholder is VISIBLE
        // and the list GONE; with 3 items it is the reverse.
        requireView().findViewById<LinearLayout>(R.id.emptyListPlaceholder).visibility =
            if (filterPlacesAdapter.itemCount == 0) View.VISIBLE else View.GONE
        requireView().findViewById<RecyclerView>(R.id.filterPlaces).visibility =
            if (filterPlacesAdapter.itemCount == 0) View.GONE else View.VISIBLE
        updateEmptyPlaceholderData()
    }

    /**
     * Данные для пустого плейсхолдера
     */
    private fun updateEmptyPlaceholderData() {
        // The placeholder content depends on the current query. An empty query shows the icon and
        // the prompt text; a non-empty query with no results hides the icon and shows the
        // not-found text. This runs even when the list is showing.
        val query = requireView().findViewById<SearchView>(R.id.filterPlaceSearch).query
        requireView().findViewById<AppCompatImageView>(R.id.emptyListPlaceholderIcon).visibility =
            if (query.isEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.emptyListPlaceholderText).text =
            if (query.isEmpty()) {
                getString(R.string.filter_places_search_list_placeholder)
            } else {
                getString(R.string.filter_places_search_list_not_found_placeholder)
            }
    }
}
