/*
 * Tells Moxy how to supply and attach the one presenter of ObjectCardFragment. The inner field
 * describes a LOCAL ObjectCardPresenter named presenter with no tag. Moxy creates it through the
 * fragment's providePresenter and assigns it back into the fragment's field.
 */
package com.valnolia.move.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.valnolia.move.mvp.presenter.ObjectCardPresenter

class `ObjectCardFragment$$PresentersBinder` : PresenterBinder<ObjectCardFragment>() {
    // Внутренний класс, который будет обслуживать информацию об одном Presenter
    inner class presenterBinder : PresenterField<ObjectCardFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ObjectCardPresenter::class.java
    ) {
        override fun bind(target: ObjectCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ObjectCardPresenter
        }

        override fun providePresenter(target: ObjectCardFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }


    /**
     * Returns a new one-element list, one entry per presenter field in the fragment.
     */
    public override fun getPresenterFields(): List<PresenterField<ObjectCardFragment>> {
        val presenters = ArrayList<PresenterField<ObjectCardFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
