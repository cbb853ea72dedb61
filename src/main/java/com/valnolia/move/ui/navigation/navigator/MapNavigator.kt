package com.valnolia.move.ui.navigation.navigator

import com.valnolia.move.ui.navigation.LocalCiceroneHolder
import com.valnolia.move.ui.navigation.Screen

/**
 * Search is shown and hidden on the "Map" chain, while Filter opens through MainNavigator.
 */
class MapNavigator(
        private val mainNavigator: MainNavigator,
        localCiceroneHolder: LocalCiceroneHolder
) : BaseAppNavigator(localCiceroneHolder) {

    fun showSearch() {
        getCicerone().router.select(Screen.SearchList)
    }

    fun hideSearch() {
        getCicerone().router.hide(Screen.SearchList)
    }

    /**
     * Delegates, so Filter opens on MainNavigator's chain, not on "Map".
     */
    fun showFilter(requestCode: Int) {
        mainNavigator.navigateToFilter(requestCode)
    }

    override fun getComponentName(): String = "Map"

}
