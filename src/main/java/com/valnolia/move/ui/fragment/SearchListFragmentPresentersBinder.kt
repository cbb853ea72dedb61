/*
 * Gives Moxy the one presenter field of SearchListFragment, declared as a LOCAL presenter of type
 * SearchListPresenter. providePresenter defers to the fragment's own providePresenter, and bind
 * stores the instance Moxy hands back in the fragment's presenter property.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.SearchListPresenter

class `SearchListFragment$$PresentersBinder` : PresenterBinder<SearchListFragment>() {

    override fun getPresenterFields(): List<PresenterField<SearchListFragment>> {
        val presenters = ArrayList<PresenterField<SearchListFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<SearchListFragment>("presenter", PresenterType.LOCAL, null, SearchListPresenter::class.java) {

        override fun bind(target: SearchListFragment, presenter: MvpPresenter<*>) {
            // The presenter must be a SearchListPresenter, as the field declares; anything else
            // fails the cast with ClassCastException.
            target.presenter = presenter as SearchListPresenter
        }

        override fun providePresenter(delegated: SearchListFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
