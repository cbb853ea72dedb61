/*
 * Connects HomeScopeFragment to the MVP library's presenter handling. It declares one LOCAL
 * presenter field named "presenter" with no tag. It gets the instance from the fragment's
 * providePresenter, where Dagger injection happens, and bind assigns it back to the fragment's
 * field.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.HomeScopePresenter

class `HomeScopeFragment$$PresentersBinder` : PresenterBinder<HomeScopeFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<HomeScopeFragment>> {
		val presenters = ArrayList<PresenterField<HomeScopeFragment>>(1)
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder :
		PresenterField<HomeScopeFragment>("presenter", PresenterType.LOCAL, null, HomeScopePresenter::class.java) {

		override fun bind(target: HomeScopeFragment, presenter: MvpPresenter<*>) {
			// The cast holds because this field's presenter is created by
			// HomeScopeFragment.providePresenter, which returns a HomeScopePresenter.
			target.presenter = presenter as HomeScopePresenter
		}

		override fun providePresenter(delegateTarget: HomeScopeFragment): MvpPresenter<*> =
			delegateTarget.providePresenter()
	}
}
