/*
 * Tells the Moxy library how to fill SavedSearchesFragment's presenter field. It declares one
 * LOCAL presenter field with no tag, gets the instance from the fragment's providePresenter, and
 * assigns it back by cast.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.SavedSearchesPresenter

class `SavedSearchesFragment$$PresentersBinder` : PresenterBinder<SavedSearchesFragment>() {
    override fun getPresenterFields(): List<PresenterField<SavedSearchesFragment>> {
        // The capacity of 1 matches the single field added.
        val presenters = ArrayList<PresenterField<SavedSearchesFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The name must match the fragment's property, and the null argument means no tag is set.
     */
    inner class presenterBinder : PresenterField<SavedSearchesFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SavedSearchesPresenter::class.java
    ) {
        override fun bind(target: SavedSearchesFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes a null or a different presenter type.
            target.presenter = presenter as SavedSearchesPresenter
        }

        override fun providePresenter(delegated: SavedSearchesFragment): MvpPresenter<*> {
            val presenter = delegated.providePresenter()
            return presenter
        }
    }
}
