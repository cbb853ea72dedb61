/*
 * Presenter for a paged welcome screen that steps through its pages. On the last page, or on skip,
 * it saves the first-launch flag and asks the navigator for newRootHomeScope.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.WelcomeView
import com.valnolia.move.ui.navigation.navigator.MainNavigator

@InjectViewState
class WelcomePresenter(
        private val preferenceRepository: PreferenceRepository,
        private val mainNavigator: MainNavigator
) : BasePresenter<WelcomeView>() {


    fun clickNext(currentPage: Int, totalPages: Int) {
        // currentPage is zero-based here: with totalPages at 3, page 2 is the last one and ends
        // the flow.
        if (currentPage + 1 == totalPages) {
            clickSkip()
        } else {
            viewState.showNextPage()
        }
    }

    fun clickSkip() {
        preferenceRepository.saveFirstLaunch(true)
        mainNavigator.newRootHomeScope()
    }

}
