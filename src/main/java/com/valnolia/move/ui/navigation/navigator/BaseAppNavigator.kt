package com.valnolia.move.ui.navigation.navigator

import com.valnolia.move.ui.navigation.LocalCiceroneHolder
import com.valnolia.move.ui.navigation.MoveRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator

abstract class BaseAppNavigator(private val localNavigationHolder: LocalCiceroneHolder) {

    /**
     * Asks the holder again on every call instead of caching the result.
     */
    protected fun getCicerone(): Cicerone<MoveRouter> {
        return localNavigationHolder.getCicerone(getComponentName())
    }

    fun setNavigator(navigator: Navigator) {
        getCicerone().navigatorHolder.setNavigator(navigator)
    }

    fun removeNavigator() {
        getCicerone().navigatorHolder.removeNavigator()
    }

    fun exit() {
        getCicerone().router.exit()
    }

    fun finishChain() {
        getCicerone().router.finishChain()
    }

    /**
     * Key into the holder; each subclass returns one fixed string.
     */
    protected abstract fun getComponentName(): String

}
