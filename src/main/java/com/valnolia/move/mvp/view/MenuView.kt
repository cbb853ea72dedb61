/*
 * An empty view contract: MenuView adds no methods to MvpView.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView

interface MenuView : MvpView {
}
