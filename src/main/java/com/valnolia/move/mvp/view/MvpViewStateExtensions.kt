package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * True while no view is attached: the $$State classes then only queue their commands.
 */
fun <V : MvpView> MvpViewState<V>.hasNotView(): Boolean = views.isNullOrEmpty()
