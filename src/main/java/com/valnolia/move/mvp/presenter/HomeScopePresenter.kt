/*
 * Forwards home-scope tab navigation to HomeScopeNavigator and pushes the map's drawing-mode
 * changes to HomeView. Each navigateTo method returns true unconditionally, so callers always see
 * the action as handled. The navigator and the drawing-mode subscription exist only between
 * onResume and onPause, so each onResume must be followed by an onPause.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.usecase.MapInteractor
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.HomeView
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import ru.terrakok.cicerone.Navigator

@InjectViewState
class HomeScopePresenter(private val homeScopeNavigator: HomeScopeNavigator,
                         private val mapInteractor: MapInteractor) : BasePresenter<HomeView>() {

    fun navigateToMain(): Boolean {
        homeScopeNavigator.navigateToMain()
        return true
    }

    fun navigateToMap(): Boolean {
        homeScopeNavigator.navigateToMap()
        return true
    }

    fun navigateToFavorites(): Boolean {
        homeScopeNavigator.navigateToFavorites()
        return true
    }

    fun navigateToSavedSearches(): Boolean {
        homeScopeNavigator.navigateToSavedSearches()
        return true
    }

    fun navigateToMenu(): Boolean {
        homeScopeNavigator.navigateToMenu()
        return true
    }

    /**
     * The navigator is only held between onResume and onPause. Each resume also adds a
     * drawing-mode subscription to compositeDisposable, which onPause disposes.
     */
    fun onResume(navigator: Navigator) {
        // The navigator is attached before subscribing, so navigation works as soon as the screen
        // resumes.
        homeScopeNavigator.setNavigator(navigator)
        compositeDisposable += mapInteractor
                .drawingModeChangeSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.changeDrawingMode(it)
                }) { it.printStackTrace() }
    }

    fun onPause() {
        homeScopeNavigator.removeNavigator()
        // clear disposes the subscriptions but keeps the container reusable for the next onResume.
        // It also disposes any other subscription held in compositeDisposable.
        compositeDisposable.clear()
    }


}
