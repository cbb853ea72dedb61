/*
 * Tells the MVP library that WelcomeFragment has one presenter field, named presenter, of local
 * type with no tag. The library gets the instance from the fragment's providePresenter and then
 * writes it into the field through bind, which casts it to WelcomePresenter.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.WelcomePresenter

class `WelcomeFragment$$PresentersBinder` : PresenterBinder<WelcomeFragment>() {
    override fun getPresenterFields() = ArrayList<PresenterField<WelcomeFragment>>(1).apply {
        add(presenterBinder())
    }

    inner class presenterBinder :
        PresenterField<WelcomeFragment>("presenter", PresenterType.LOCAL, null, WelcomePresenter::class.java) {
        override fun bind(target: WelcomeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WelcomePresenter
        }

        override fun providePresenter(delegated: WelcomeFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
