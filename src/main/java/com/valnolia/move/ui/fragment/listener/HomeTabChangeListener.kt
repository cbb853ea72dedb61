/*
 * Callback that receives the item id when the home tab changes.
 */
package com.valnolia.move.ui.fragment.listener

interface HomeTabChangeListener {

    fun onTabChange(itemId: Int)
}
