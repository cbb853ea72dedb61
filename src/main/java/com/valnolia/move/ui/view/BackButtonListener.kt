/*
 * Declares one callback for back presses that reports a Boolean result.
 */
package com.valnolia.move.ui.view

interface BackButtonListener {

    fun onBackPressed(): Boolean

}
