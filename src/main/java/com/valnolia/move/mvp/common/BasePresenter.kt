/*
 * Gives presenters a shared CompositeDisposable whose subscriptions are disposed when the
 * presenter is destroyed.
 */
package com.valnolia.move.mvp.common

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.clear()
    }
}
