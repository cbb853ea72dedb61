/*
 * Welcome screen contract whose only call advances to the next page.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView

interface WelcomeView : MvpView {
    fun showNextPage()
}
