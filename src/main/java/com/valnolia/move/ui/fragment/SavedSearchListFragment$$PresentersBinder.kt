/*
 * Tells the Moxy MVP library how to give SavedSearchListFragment its presenter. getPresenterFields
 * returns a single field descriptor. The library asks that descriptor for a presenter, which comes
 * from the fragment's providePresenter, and then passes the instance to bind, which casts it and
 * stores it in the fragment's presenter property.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.SavedSearchListViewedPresenter

class `SavedSearchListFragment$$PresentersBinder` : PresenterBinder<SavedSearchListFragment>() {

    /**
     * Describes the "presenter" property as a LOCAL presenter of type
     * SavedSearchListViewedPresenter, with a null tag.
     */
    inner class presenterBinder : PresenterField<SavedSearchListFragment>("presenter", PresenterType.LOCAL, null, SavedSearchListViewedPresenter::class.java) {

        override fun bind(targetInstance: SavedSearchListFragment, presenter: MvpPresenter<*>) {
            targetInstance.presenter = presenter as SavedSearchListViewedPresenter
        }

        override fun providePresenter(delegated: SavedSearchListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SavedSearchListFragment>> {
        var result = mutableListOf<PresenterField<SavedSearchListFragment>>()
        result.add(presenterBinder())
        return result
    }
}
