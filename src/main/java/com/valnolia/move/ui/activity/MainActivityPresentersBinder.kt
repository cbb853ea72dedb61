/*
 * Lists one presenter field for MainActivity: Moxy creates the presenter through the activity's
 * providePresenter, where injection runs, and writes it back through bind, which casts it to
 * MainActivityPresenter. The field is LOCAL, so the presenter belongs to this activity's delegate
 * rather than a global store.
 */
package com.valnolia.move.ui.activity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.MainActivityPresenter

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): List<PresenterField<MainActivity>> {
        val presenters = ArrayList<PresenterField<MainActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<MainActivity>("presenter", PresenterType.LOCAL, null, MainActivityPresenter::class.java) {

        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MainActivityPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
