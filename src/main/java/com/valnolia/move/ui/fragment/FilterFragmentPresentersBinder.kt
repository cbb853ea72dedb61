/*
 * Tells the MVP library which presenter fields FilterFragment has and how to fill them. It lists
 * one field that is created through the fragment and assigned back to it.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.FiltersPresenter

class `FilterFragment$$PresentersBinder`: PresenterBinder<FilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FilterFragment>> {
        // The capacity of 1 matches the single presenter field.
        val presenterFields = ArrayList<PresenterField<FilterFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder: PresenterField<FilterFragment>(
        "presenter", PresenterType.LOCAL, null, FiltersPresenter::class.java) {
        public override fun bind(target: FilterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FiltersPresenter
        }

        override fun providePresenter(delegated: FilterFragment): MvpPresenter<*> {
            // This delegates to the fragment, so its injection runs before the presenter is
            // returned.
            return delegated.providePresenter()
        }
    }
}
