/*
 * Describes MainFragment's one presenter field to Moxy's PresenterBinder. getPresenterFields
 * returns that single field. Moxy calls its providePresenter to get a presenter from the fragment,
 * and bind to put the presenter back into the fragment's presenter property.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.MainPresenter

class `MainFragment$$PresentersBinder` : PresenterBinder<MainFragment>() {

    override fun getPresenterFields(): List<PresenterField<MainFragment>> {
        val presenters = ArrayList<PresenterField<MainFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<MainFragment>("presenter", PresenterType.LOCAL, null, MainPresenter::class.java) {

        override fun bind(target: MainFragment, presenter: MvpPresenter<*>) {
            // The cast only holds for a MainPresenter, as providePresenter supplies; any other
            // presenter type throws ClassCastException here.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
