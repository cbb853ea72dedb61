/*
 * Turns menu taps into navigation or browser launches. The list entries go through mainNavigator
 * and the about entry goes through homeScopeNavigator. The create and help entries open fixed web
 * pages in a Custom Tab through openUrl. Two entries, openCreateObject and openAbout, record an
 * event through appsFlyerHelper before they navigate or launch, so the event is recorded even if
 * the launch then fails.
 */
package com.valnolia.move.mvp.presenter

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.MenuView
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator
import com.valnolia.move.ui.navigation.navigator.MainNavigator

@InjectViewState
class MenuPresenter constructor(
    private val mainNavigator: MainNavigator,
    private val homeScopeNavigator: HomeScopeNavigator,
    private val appsFlyerHelper: AppsFlyerHelper
) : BasePresenter<MenuView>() {

    companion object {
        /**
         * Both constants are full page addresses that openUrl passes to Uri.parse; the create page
         * carries its own query parameters.
         */
        const val CREATE_OBJECT_URL = "http://listings.example/add_notice/?utm_source=move_appl_ios&utm_campaign=add_adv"
        const val HELP_URL = "http://listings.example/help"
    }

    fun openRecentlyViewed(){
        mainNavigator.navigateToRecentlyViewed()
    }

    fun openSavedSearches(){
        mainNavigator.navigateToSavedSearches()
    }

    fun openCallHistory(){
        mainNavigator.navigateToSearchObjectCalled()
    }

    /**
     * Takes a Context because this entry opens a browser tab rather than going through a
     * navigator.
     */
    fun openCreateObject(context: Context) {
        appsFlyerHelper.trackEvent(TrackEvent.addAdvert)
        openUrl(context, CREATE_OBJECT_URL)
    }

    fun openAbout(){
        appsFlyerHelper.trackEvent(TrackEvent.aboutPress)
        homeScopeNavigator.navigateAbout()
    }

    fun openHelp(context: Context){
        openUrl(context, HELP_URL)
    }

    /**
     * Builds a default Custom Tab on every call, with no toolbar or other options set, and
     * launches the parsed address from the given context.
     */
    private fun openUrl(context: Context, url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
