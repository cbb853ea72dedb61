package com.valnolia.move.ui.navigation.navigator

import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SearchItemDisplayMode
import com.valnolia.move.ui.navigation.MoveRouter
import com.valnolia.move.ui.navigation.Screen
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator

class MainNavigator(private val cicerone: Cicerone<MoveRouter>) {

    fun newRootWelcome() {
        cicerone.router.newRootScreen(Screen.Welcome)
    }

    fun newRootHomeScope() {
        cicerone.router.newRootScreen(Screen.HomeScope)
    }

    fun setNavigator(navigator: Navigator) {
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    fun removeNavigator() {
        cicerone.navigatorHolder.removeNavigator()
    }

    fun navigateToFilter(requestCode: Int) {
        cicerone.router.navigateToForResult(Screen.FilterScope, requestCode)
    }

    fun navigateToObjectCard(item: SearchItem) {
        cicerone.router.navigateTo(Screen.ObjectCardScope(item))
    }

    /**
     * Recently viewed and called both open SavedSearchList in OneScreen, differing only in display
     * mode.
     */
    fun navigateToRecentlyViewed() {
        cicerone.router.navigateTo(Screen.OneScreen(Screen.SavedSearchList(SearchItemDisplayMode.Viewed)))
    }

    fun navigateToSearchObjectCalled() {
        cicerone.router.navigateTo(Screen.OneScreen(Screen.SavedSearchList(SearchItemDisplayMode.Called)))
    }

    fun navigateToSavedSearches() {
        cicerone.router.navigateTo(Screen.OneScreen(Screen.SavedSearches))
    }

}
