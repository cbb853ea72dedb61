/*
 * Registers FavoritesFragment's single presenter field with Moxy. The presenter is LOCAL, has no
 * tag and is of class FavoritesPresenter. It is created by the fragment's providePresenter and
 * written back into its presenter field.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.FavoritesPresenter

class `FavoritesFragment$$PresentersBinder` : PresenterBinder<FavoritesFragment>() {
	inner class presenterBinder : PresenterField<FavoritesFragment>("presenter", PresenterType.LOCAL, null, FavoritesPresenter::class.java) {
		/**
		 * The cast is unchecked, so the presenter passed in must be a FavoritesPresenter.
		 */
		override fun bind(target: FavoritesFragment, presenter : MvpPresenter<*>) {
					target.presenter = presenter as FavoritesPresenter
				}

		override fun providePresenter(delegated: FavoritesFragment): MvpPresenter<*> {
					return delegated.providePresenter()
				}
	}

	override fun getPresenterFields(): MutableList<PresenterField<FavoritesFragment>> {
		val data = ArrayList<PresenterField<FavoritesFragment>>(1)
				data.add(presenterBinder())
				return data
	}
}
