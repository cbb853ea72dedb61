/*
 * Connects ReportBottomDialogFragment to its ReportDialogPresenter for the MVP library.
 * getPresenterFields returns one LOCAL field named "presenter" with a null tag. That field gets a
 * presenter from the fragment's providePresenter and later hands it back through bind.
 */
package com.valnolia.move.ui.dialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.ReportDialogPresenter

class `ReportBottomDialogFragment$$PresentersBinder` : PresenterBinder<ReportBottomDialogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ReportBottomDialogFragment>> =
        mutableListOf<PresenterField<ReportBottomDialogFragment>>().apply {
            add(presenterBinder())
        }


    inner class presenterBinder : PresenterField<ReportBottomDialogFragment>(
        "presenter", PresenterType.LOCAL, null, ReportDialogPresenter::class.java
    ) {
        override fun bind(
            target: ReportBottomDialogFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast expects the instance this field supplied; any other presenter type throws
            // ClassCastException.
            target.presenter = presenter as ReportDialogPresenter
        }

        override fun providePresenter(delegated: ReportBottomDialogFragment):
                MvpPresenter<*> = delegated.providePresenter()
    }
}
