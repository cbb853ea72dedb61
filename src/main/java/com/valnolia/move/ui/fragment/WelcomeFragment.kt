/*
 * Shows welcome pages in a horizontal pager whose skip and next buttons report to the presenter.
 * Next passes the current page index and the page count, and the presenter answers through
 * showNextPage, which advances the pager by one page.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.mvp.presenter.WelcomePresenter
import com.valnolia.move.mvp.view.WelcomeView
import com.valnolia.move.ui.adapter.WelcomePagesAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WelcomeFragment : BaseFragment(), WelcomeView {

    @InjectPresenter
    @Inject
    lateinit var presenter: WelcomePresenter

    /**
     * Dagger fills the presenter field here, and the returned instance is what the MVP library
     * then binds back into the same field.
     */
    @ProvidePresenter
    fun providePresenter(): WelcomePresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Lazy, so one adapter serves the fragment instance, even when its view is recreated.
     */
    private val pagedAdapter by lazy { WelcomePagesAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager2>(R.id.pages)
                .orientation = ViewPager2.ORIENTATION_HORIZONTAL
        requireView().findViewById<ViewPager2>(R.id.pages).adapter = pagedAdapter

        requireView().findViewById<AppCompatTextView>(R.id.skip)
                .setOnClickListener { presenter.clickSkip() }
        // The index is read at click time, so it reflects swipes as well as earlier next clicks.
        requireView().findViewById<AppCompatImageButton>(R.id.next).setOnClickListener {
            presenter.clickNext(
                    requireView().findViewById<ViewPager2>(R.id.pages)
                            .currentItem,
                    pagedAdapter.itemCount
            )
        }
    }

    override fun showNextPage() {
        val pages = requireView().findViewById<ViewPager2>(R.id.pages)
        pages.currentItem = pages.currentItem + 1
    }

    override fun getLayoutId() = R.layout.fragment_welcome
}
