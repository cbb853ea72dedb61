/*
 * Connects FilterPlacesFragment to the MVP library's presenter handling. It declares one LOCAL
 * presenter field named "presenter" with no tag. It asks the fragment's own providePresenter to
 * create that presenter, and bind writes the instance back into the fragment's field.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.FilterPlacePresenter

class `FilterPlacesFragment$$PresentersBinder` : PresenterBinder<FilterPlacesFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<FilterPlacesFragment>> {
		// Capacity 1 matches the single presenter field declared below.
		val presenters = ArrayList<PresenterField<FilterPlacesFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder :
		PresenterField<FilterPlacesFragment>("presenter", PresenterType.LOCAL, null, FilterPlacePresenter::class.java) {

		override fun bind(target: FilterPlacesFragment, presenter: MvpPresenter<*>) {
			// The cast holds because the instance for this field comes from providePresenter
			// below, which returns a FilterPlacePresenter.
			target.presenter = presenter as FilterPlacePresenter
		}

		override fun providePresenter(delegateTarget: FilterPlacesFragment): MvpPresenter<*> =
			delegateTarget.providePresenter()
	}
}
