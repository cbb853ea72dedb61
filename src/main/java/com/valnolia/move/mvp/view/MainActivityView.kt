/*
 * Marker view contract that declares no methods beyond MvpView.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView

interface MainActivityView : MvpView
