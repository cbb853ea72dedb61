/*
 * Constructs every MVP presenter from interactors, repositories, navigators and a shared helper
 * resolved elsewhere in the component. All fourteen providers are @Singleton, so each presenter is
 * built once per component. Every injection site gets that same instance, and any state it holds
 * lasts as long as the component. Dagger matches provider parameters by type, so their order
 * matters only where they are passed on to a constructor.
 */
package com.valnolia.move.di.module

import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.usecase.FavoritesListInteractor
import com.valnolia.move.application.usecase.FilterInteractor
import com.valnolia.move.application.usecase.MainInteractor
import com.valnolia.move.application.usecase.MapInteractor
import com.valnolia.move.application.usecase.ObjectCardInteractor
import com.valnolia.move.application.usecase.SavedSearchesInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.repository.ComplainsRepository
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.mvp.presenter.FavoritesPresenter
import com.valnolia.move.mvp.presenter.FilterPlacePresenter
import com.valnolia.move.mvp.presenter.FiltersPresenter
import com.valnolia.move.mvp.presenter.HomeScopePresenter
import com.valnolia.move.mvp.presenter.MainActivityPresenter
import com.valnolia.move.mvp.presenter.MainPresenter
import com.valnolia.move.mvp.presenter.MapPresenter
import com.valnolia.move.mvp.presenter.MenuPresenter
import com.valnolia.move.mvp.presenter.ObjectCardPresenter
import com.valnolia.move.mvp.presenter.ReportDialogPresenter
import com.valnolia.move.mvp.presenter.SavedSearchListViewedPresenter
import com.valnolia.move.mvp.presenter.SavedSearchesPresenter
import com.valnolia.move.mvp.presenter.SearchListPresenter
import com.valnolia.move.mvp.presenter.WelcomePresenter
import com.valnolia.move.ui.navigation.navigator.FilterNavigator
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import com.valnolia.move.ui.navigation.navigator.MapNavigator
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PresenterModule {

    /**
     * MainNavigator is a singleton, so this presenter and the seven others that take it all share
     * one MainNavigator instance, built on the global Cicerone.
     */
    @Singleton
    @Provides
    fun provideMainActivityPresenter(
        preferenceRepository: PreferenceRepository,
        mainNavigator: MainNavigator
    ): MainActivityPresenter {
        return MainActivityPresenter(preferenceRepository, mainNavigator)
    }

    /**
     * The method is named as a module but returns HomeScopePresenter; Dagger ignores method names.
     * The HomeScopeNavigator it receives is the same singleton that MenuPresenter gets.
     */
    @Singleton
    @Provides
    fun provideHomeScopePresenterModule(
        homeScopeNavigator: HomeScopeNavigator,
        mapInteractor: MapInteractor
    ): HomeScopePresenter {
        return HomeScopePresenter(homeScopeNavigator, mapInteractor)
    }

    /**
     * The method returns SearchListPresenter whatever its name. Its MainNavigator is the same
     * singleton the other list presenters receive.
     */
    @Singleton
    @Provides
    fun provideAdsSearchListPresenter(
        searchListInteractor: SearchListInteractor,
        favoritesListInteractor: FavoritesListInteractor,
        mapInteractor: MapInteractor,
        mainNavigator: MainNavigator,
        appsFlyerHelper: AppsFlyerHelper
    ): SearchListPresenter {
        return SearchListPresenter(
            searchListInteractor,
            favoritesListInteractor,
            mapInteractor,
            mainNavigator,
            appsFlyerHelper
        )
    }

    /**
     * MapNavigator is unscoped, so a fresh one is created for this presenter. Because the
     * presenter is a singleton, it keeps that one navigator, which holds the shared MainNavigator
     * and LocalCiceroneHolder.
     */
    @Singleton
    @Provides
    fun provideMapPresenter(
        mapNavigator: MapNavigator,
        mapInteractor: MapInteractor,
        searchListInteractor: SearchListInteractor,
        filterInteractor: FilterInteractor,
        appsFlyerHelper: AppsFlyerHelper
    ): MapPresenter {
        return MapPresenter(
            mapNavigator,
            mapInteractor,
            searchListInteractor,
            filterInteractor,
            appsFlyerHelper
        )
    }


    @Singleton
    @Provides
    fun provideFavoritesPresenter(
        favoritesListInteractor: FavoritesListInteractor,
        searchListInteractor: SearchListInteractor,
        mainNavigator: MainNavigator,
        appsFlyerHelper: AppsFlyerHelper
    ): FavoritesPresenter {
        return FavoritesPresenter(
            favoritesListInteractor,
            searchListInteractor,
            mainNavigator,
            appsFlyerHelper
        )
    }

    /**
     * FilterNavigator is unscoped too. This presenter and FilterPlacePresenter each receive their
     * own instance, though both wrap the same LocalCiceroneHolder.
     */
    @Singleton
    @Provides
    fun provideFilterPresenter(
        filterInteractor: FilterInteractor,
        filterNavigator: FilterNavigator,
        mapInteractor: MapInteractor,
        appsFlyerHelper: AppsFlyerHelper
    ): FiltersPresenter {
        return FiltersPresenter(filterInteractor, filterNavigator, mapInteractor, appsFlyerHelper)
    }

    @Singleton
    @Provides
    fun provideFilterPlacePresenter(
        filterInteractor: FilterInteractor,
        filterNavigator: FilterNavigator
    ): FilterPlacePresenter {
        return FilterPlacePresenter(filterInteractor, filterNavigator)
    }

    @Singleton
    @Provides
    fun provideObjectCardPresenter(
        objectCardInteractor: ObjectCardInteractor,
        favoritesListInteractor: FavoritesListInteractor,
        searchListInteractor: SearchListInteractor,
        objectCardNavigator: ObjectCardNavigator,
        appsFlyerHelper: AppsFlyerHelper
    ): ObjectCardPresenter {
        return ObjectCardPresenter(
            objectCardInteractor,
            favoritesListInteractor,
            searchListInteractor,
            objectCardNavigator,
            appsFlyerHelper
        )
    }

    /**
     * The method is named for complains but builds ReportDialogPresenter from ComplainsRepository;
     * it is the only presenter here with no navigator.
     */
    @Singleton
    @Provides
    fun provideComplainsPresenter(repository: ComplainsRepository): ReportDialogPresenter {
        return ReportDialogPresenter(repository)
    }

    @Singleton
    @Provides
    fun provideSavedSearchesPresenter(
        searchesInteractor: SavedSearchesInteractor,
        mainNavigator: MainNavigator,
        appsFlyerHelper: AppsFlyerHelper
    ): SavedSearchesPresenter {
        return SavedSearchesPresenter(searchesInteractor, mainNavigator, appsFlyerHelper)
    }

    /**
     * MainPresenter takes six interactors plus MainNavigator and the helper, the most of any
     * presenter here. Adding a dependency means a new parameter here and a matching argument in
     * the constructor call.
     */
    @Singleton
    @Provides
    fun provideMainPresenter(
        mainInteractor: MainInteractor,
        filterInteractor: FilterInteractor,
        mapInteractor: MapInteractor,
        searchListInteractor: SearchListInteractor,
        favoritesListInteractor: FavoritesListInteractor,
        savedSearchesInteractor: SavedSearchesInteractor,
        mainNavigator: MainNavigator,
        appsFlyerHelper: AppsFlyerHelper
    ): MainPresenter {
        return MainPresenter(
            mainInteractor,
            filterInteractor,
            mapInteractor,
            searchListInteractor,
            favoritesListInteractor,
            savedSearchesInteractor,
            mainNavigator,
            appsFlyerHelper
        )
    }

    /**
     * Builds SavedSearchListViewedPresenter; the method name does not affect the binding.
     */
    @Singleton
    @Provides
    fun provideRecentlyViewedPresenter(
        searchListInteractor: SearchListInteractor,
        favoritesListInteractor: FavoritesListInteractor,
        mainNavigator: MainNavigator
    ): SavedSearchListViewedPresenter {
        return SavedSearchListViewedPresenter(
            searchListInteractor,
            favoritesListInteractor,
            mainNavigator
        )
    }

    /**
     * MenuPresenter is the only presenter given both MainNavigator and HomeScopeNavigator, so it
     * reaches both the global Cicerone and the local holder.
     */
    @Singleton
    @Provides
    fun provideMenuPresenter(
        mainNavigator: MainNavigator,
        homeScopeNavigator: HomeScopeNavigator,
        appsFlyerHelper: AppsFlyerHelper
    ): MenuPresenter {
        return MenuPresenter(mainNavigator, homeScopeNavigator, appsFlyerHelper)
    }

    /**
     * The provider lists MainNavigator first, yet the constructor takes PreferenceRepository
     * first. Dagger resolves parameters by type, so only the argument order in the constructor
     * call below matters.
     */
    @Singleton
    @Provides
    fun provideWelcomePresenter(
        mainNavigator: MainNavigator,
        preferenceRepository: PreferenceRepository
    ): WelcomePresenter {
        return WelcomePresenter(preferenceRepository, mainNavigator)
    }
}
