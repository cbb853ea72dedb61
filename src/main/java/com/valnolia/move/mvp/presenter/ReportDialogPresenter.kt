/*
 * Loads the complaint reasons and sends a complaint about an object, passing the results to
 * ComplainView. Both calls run the repository work on the computation scheduler and switch to the
 * main thread before touching viewState. Each subscription goes into compositeDisposable from
 * BasePresenter. On error the stack trace is printed and the view is not called.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.data.repository.ComplainsRepository
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.ComplainView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ReportDialogPresenter constructor(
    private val repository: ComplainsRepository
) : BasePresenter<ComplainView>() {

    /**
     * showList gets whatever list the repository emits. Each call starts a new subscription, so
     * two calls issue two loads.
     */
    fun loadComplains() {
        compositeDisposable += repository.loadComplains()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                viewState.showList(it)
            }, Consumer {
                it.printStackTrace()
            })
    }

    /**
     * The (Action, Consumer) subscribe means this is a Completable: the message is shown once, on
     * completion, with no payload.
     */
    fun sendComplain(objectId: Long, complainId: Int, text: String) {
        compositeDisposable += repository.sendComplain(objectId, complainId, text)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                viewState.showComplainSendMessage()
            }, Consumer {
                it.printStackTrace()
            })
    }
}
