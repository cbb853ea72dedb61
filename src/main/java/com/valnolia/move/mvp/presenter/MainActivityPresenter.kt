/*
 * Chooses the root screen at startup and attaches or detaches the activity's navigator on
 * MainNavigator.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.MainActivityView
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import ru.terrakok.cicerone.Navigator

@InjectViewState
class MainActivityPresenter(private val preferenceRepository: PreferenceRepository,
                            private val mainNavigator: MainNavigator) : BasePresenter<MainActivityView>() {

    fun launchFirstScreen() {
        // When readFirstLaunch returns true, the home scope becomes the new root. Otherwise the
        // welcome screen becomes the new root.
        if (preferenceRepository.readFirstLaunch()) {
            mainNavigator.newRootHomeScope()
        } else {
            mainNavigator.newRootWelcome()
        }
    }

    fun setNavigator(navigator: Navigator) {
        // Pair this call with removeNavigator so that MainNavigator holds a navigator only while
        // the activity can handle it.
        mainNavigator.setNavigator(navigator)
    }

    fun removeNavigator() {
        mainNavigator.removeNavigator()
    }
}
