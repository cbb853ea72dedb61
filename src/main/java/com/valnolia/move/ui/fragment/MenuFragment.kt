/*
 * Shows the app menu as a list and sends each tap to a presenter action, picked by the tapped
 * item's icon resource id. Moxy gets the presenter through providePresenter, which runs Dagger
 * injection first so the injected instance can be handed over. onViewCreated sets the toolbar
 * title, adds a divider decoration that asks the adapter per row whether to draw, and then
 * attaches the adapter.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.setToolBar
import com.valnolia.move.mvp.presenter.MenuPresenter
import com.valnolia.move.mvp.view.MenuView
import com.valnolia.move.ui.adapter.MenuListAdapter
import com.valnolia.move.ui.view.DividerItemDecorator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MenuFragment : BaseFragment(), MenuView {
    @InjectPresenter
    @Inject
    lateinit var presenter: MenuPresenter

    @ProvidePresenter
    fun providePresenter(): MenuPresenter {
        // Fills the lateinit presenter field before it is returned; without this call, reading
        // presenter would throw because the field is still unset.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    // Menu items are identified by their icon resource id
    private val menuListAdapter by lazy {
        MenuListAdapter(context!!) {
            // An id not matched by any branch is ignored, so a menu item whose icon is not listed
            // does nothing when tapped.
            when (it) {
                R.drawable.ic_menu_viewed_objects -> presenter.openRecentlyViewed()
                R.drawable.ic_menu_saved_sarches -> presenter.openSavedSearches()
                R.drawable.ic_menu_call_history -> presenter.openCallHistory()
                R.drawable.ic_menu_help -> presenter.openHelp(context!!)
                R.drawable.ic_menu_about -> presenter.openAbout()
                R.drawable.ic_menu_create_object -> presenter.openCreateObject(context!!)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.menu_title)
        setToolBar(
            title,
            view.findViewById<Toolbar>(R.id.menuToolbar)
        )

        // The listener is only called while drawing, so it does not create the lazy adapter
        // itself; the adapter's needDrawDivider decides for each position.
        val dividerItemDecorator = DividerItemDecorator.with(view.context)
            .setDrawListener({ position -> menuListAdapter.needDrawDivider(position) })
            .build()

        view.findViewById<RecyclerView>(R.id.list)
            .addItemDecoration(dividerItemDecorator)

        // This is normally the first read of menuListAdapter, which builds it with context!!, so
        // it must happen while the fragment is attached.
        view.findViewById<RecyclerView>(R.id.list).adapter = menuListAdapter
    }

    override fun getLayoutId() = R.layout.fragment_menu
}
