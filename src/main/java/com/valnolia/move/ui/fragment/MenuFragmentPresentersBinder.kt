/*
 * Tells Moxy how to create and assign MenuFragment's presenter. getPresenterFields reports a
 * single field, local in scope. Moxy obtains the instance through the fragment's providePresenter,
 * and bind casts it and stores it in the fragment's presenter property.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.MenuPresenter

class `MenuFragment$$PresentersBinder` : PresenterBinder<MenuFragment>() {
    override fun getPresenterFields(): List<PresenterField<MenuFragment>> {
        // Capacity 1 matches the one field added below.
        val list = ArrayList<PresenterField<MenuFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder :
        PresenterField<MenuFragment>("presenter", PresenterType.LOCAL, null, MenuPresenter::class.java) {
        override fun bind(target: MenuFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MenuPresenter
        }

        override fun providePresenter(delegateTarget: MenuFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
