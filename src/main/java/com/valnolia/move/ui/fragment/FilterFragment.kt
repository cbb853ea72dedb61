/*
 * Runs the filter-editing screen: tabs choose the bargain type, a list adapter shows the filter
 * components, and buttons clear, search, save or close. Every user action goes to
 * FiltersPresenter, which updates the screen back through the FilterView methods: tab selection,
 * component list, found count and the save sheet. providePresenter injects dependencies before the
 * presenter is handed out. onViewCreated wires the tabs, buttons and list and reattaches any
 * existing save sheet before it calls presenter.onViewCreated last.
 */
package com.valnolia.move.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.BargainUIType
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.mvp.presenter.FiltersPresenter
import com.valnolia.move.mvp.view.FilterView
import com.valnolia.move.ui.adapter.FilterComponentsAdapter
import com.valnolia.move.ui.dialog.SaveFilterBottomDialogFragment
import com.google.android.material.tabs.TabLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FilterFragment : BaseFragment(), FilterView {

    @InjectPresenter
    @Inject
    lateinit var presenter: FiltersPresenter

    /**
     * Injection runs here, so the injected presenter field is set before it is returned; the
     * presenters binder reaches it through this method.
     */
    @ProvidePresenter
    fun providePresenter(): FiltersPresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getLayoutId(): Int = R.layout.fragment_filter

    // Callbacks read the presenter on each call, so a rebound presenter is used
    private val componentsAdapter by lazy {
        // The adapter reads filter storage directly and reaches place, categories and all actions
        // only through the presenter lambdas.
        FilterComponentsAdapter(
            context!!,
            presenter.filterStorage,
            { presenter.filterPlace },
            { presenter.categories },
            { presenter.updateCategory(it) },
            { presenter.updateComponents() },
            { presenter.openLocationSelect() }
        )
    }

    private var saveFilterDialog: SaveFilterBottomDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initClick()
        // The adapter is lazy, so this first access builds it once the context exists.
        requireView().findViewById<RecyclerView>(R.id.filterComponents).apply {
            adapter = componentsAdapter
        }
        // A sheet the framework re-created saves through this screen again.
        saveFilterDialog = activity!!.supportFragmentManager.findFragmentByTag(SaveFilterBottomDialogFragment::class.java.simpleName) as SaveFilterBottomDialogFragment?
        saveFilterDialog?.saveFilter = { filterName -> presenter.saveFilter(filterName) }
        // This runs last, so calls coming back from the presenter find the tabs, list and sheet
        // already wired.
        presenter.onViewCreated()
    }

    private fun initTabs() {
        requireView().findViewById<TabLayout>(R.id.filterTabs).apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        presenter.changeBargainUIType(
                            when (it.position) {
                                0 -> BargainUIType.selling
                                1 -> BargainUIType.rent
                                2 -> BargainUIType.rentDaily
                                else -> throw IllegalArgumentException("Invalid tab position")
                            }
                        )
                    }
                }
            })
        }
    }

    private fun initClick() {
        requireView().apply {
            findViewById<AppCompatTextView>(R.id.clearFilter).setOnClickListener {
                presenter.clearFilter()
            }
            findViewById<AppCompatTextView>(R.id.objectsCount).setOnClickListener {
                // The OK result is set before the presenter handles the search. Closing sets
                // CANCELED instead.
                activity!!.setResult(Activity.RESULT_OK)
                presenter.searchAction()
            }
            findViewById<AppCompatTextView>(R.id.saveFilter).setOnClickListener {
                presenter.showSaveFilterDialog()
            }
            findViewById<AppCompatImageView>(R.id.closeFilter).setOnClickListener {
                activity!!.setResult(Activity.RESULT_CANCELED)
                presenter.closeFilter()
            }
        }
    }

    override fun changeTab(position: Int) {
        requireView().findViewById<TabLayout>(R.id.filterTabs).apply {
            // Selecting a different tab fires the listener from initTabs, which reports that tab's
            // bargain type back to the presenter.
            selectTab(getTabAt(position))
        }
    }

    override fun showComponents(components: List<Component>) = componentsAdapter.setComponents(components)

    override fun updateFindObjectsCount(count: Int) {
        // For example, a count of 5 is formatted into filter_objects_found. A count of zero or
        // below shows the not-found text.
        if (count > 0)
            requireView().findViewById<AppCompatTextView>(R.id.objectsCount).apply {
                text = context!!.getString(R.string.filter_objects_found, count)
            }
        else
            requireView().findViewById<AppCompatTextView>(R.id.objectsCount).apply {
                text = context!!.getString(R.string.filter_objects_not_found)
            }
    }

    override fun showSaveFilterDialog() {
        // Any previous sheet is dismissed first, so only one is open. The new sheet is titled with
        // the current category.
        hideSaveFilterDialog()
        val category = presenter.currentCategory
        saveFilterDialog = SaveFilterBottomDialogFragment(category.title) { filterName ->
            presenter.saveFilter(filterName)
        }
        saveFilterDialog!!.show(activity!!.supportFragmentManager, SaveFilterBottomDialogFragment::class.java.simpleName)
    }

    override fun hideSaveFilterDialog() {
        // This does nothing when no sheet was shown or found.
        saveFilterDialog?.dismiss()
    }

}
