/*
 * View state for MainActivityView; with no methods it queues no commands.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState

class `MainActivityView$$State` : MvpViewState<MainActivityView>(), MainActivityView
