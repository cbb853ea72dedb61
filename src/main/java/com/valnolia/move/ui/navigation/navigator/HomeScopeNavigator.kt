package com.valnolia.move.ui.navigation.navigator

import com.valnolia.move.ui.navigation.LocalCiceroneHolder
import com.valnolia.move.ui.navigation.Screen

/**
 * Every target is reached through router.select on the "HomeScope" Cicerone.
 */
class HomeScopeNavigator(
        localCiceroneHolder: LocalCiceroneHolder
) : BaseAppNavigator(localCiceroneHolder) {

    /**
     * None of these calls go through navigateTo.
     */
    fun navigateToEmptyScreen() {
        getCicerone().router.select(Screen.Empty)
    }

    fun navigateToMain() {
        getCicerone().router.select(Screen.Main)
    }

    fun navigateToMap() {
        getCicerone().router.select(Screen.Map)
    }

    fun navigateToFavorites() {
        getCicerone().router.select(Screen.Favorites)
    }

    fun navigateToSavedSearches() {
        getCicerone().router.select(Screen.SavedSearches)
    }

    fun navigateToMenu() {
        getCicerone().router.select(Screen.Menu)
    }

    fun navigateAbout() {
        getCicerone().router.select(Screen.About)
    }

    override fun getComponentName(): String = "HomeScope"

}
