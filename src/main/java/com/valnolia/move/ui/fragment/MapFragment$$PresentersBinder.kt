/*
 * Tells the MVP library how to fill MapFragment's presenter field. Its single field entry gets the
 * presenter from the fragment's own providePresenter and then assigns that instance back to the
 * field.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.MapPresenter

class `MapFragment$$PresentersBinder` : PresenterBinder<MapFragment>() {

    inner class presenterBinder : PresenterField<MapFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MapPresenter::class.java
    ) {
        override fun bind(target: MapFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over a presenter of any other class.
            target.presenter = presenter as MapPresenter
        }

        override fun providePresenter(delegateTarget: MapFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<MapFragment>> = listOf(presenterBinder())
}
