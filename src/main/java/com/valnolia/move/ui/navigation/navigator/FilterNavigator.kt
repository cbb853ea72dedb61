package com.valnolia.move.ui.navigation.navigator

import com.valnolia.move.ui.navigation.LocalCiceroneHolder
import com.valnolia.move.ui.navigation.Screen

/**
 * Works on the Cicerone kept under the "Filter" key.
 */
class FilterNavigator(
        localCiceroneHolder: LocalCiceroneHolder
) : BaseAppNavigator(localCiceroneHolder) {

    fun navigateToFilter() {
        // Clears that chain and makes Filter its only screen.
        getCicerone().router.newRootScreen(Screen.Filter)
    }

    fun navigateToFilterPlace() {
        getCicerone().router.navigateTo(Screen.FilterPlace)
    }

    /**
     * Returns along the "Filter" chain to the Filter screen.
     */
    fun backToFilter() {
        getCicerone().router.backTo(Screen.Filter)
    }

    override fun getComponentName(): String = "Filter"

}
