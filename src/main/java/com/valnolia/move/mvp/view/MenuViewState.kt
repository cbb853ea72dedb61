/*
 * Holds MenuView's view state but defines no commands to queue or replay.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState

open class `MenuView$$State` : MvpViewState<MenuView>(), MenuView {
}
