/*
 * Builds the interactors that sit between presenters and the repositories, along with the location
 * and route helpers they need. Repositories arrive from the graph, while ConnectionManager and
 * PermissionHelper are created inline from the Context. The search, map, favorites and filter
 * interactors are @Singleton, so each one captures the repository and helper instances current
 * when it is first built and holds them for the component's life. The object card, saved search
 * and main interactors are rebuilt on every injection.
 */
package com.valnolia.move.di.module

import android.content.Context
import android.location.LocationManager

import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.helpers.LocationHelper
import com.valnolia.move.application.helpers.PermissionHelper
import com.valnolia.move.application.map.MapRouteHelper
import com.valnolia.move.application.usecase.FavoritesListInteractor
import com.valnolia.move.application.usecase.FilterInteractor
import com.valnolia.move.application.usecase.MainInteractor
import com.valnolia.move.application.usecase.MapInteractor
import com.valnolia.move.application.usecase.ObjectCardInteractor
import com.valnolia.move.application.usecase.SavedSearchesInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.network.util.ConnectionManager
import com.valnolia.move.data.repository.FavoritesRepository
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.MainRepository
import com.valnolia.move.data.repository.MapRepository
import com.valnolia.move.data.repository.ObjectCardRepository
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.data.repository.SavedSearchesRepository
import com.valnolia.move.data.repository.SearchRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UseCaseModule {

    /**
     * Shares MapRepository and FilterRepository with MapInteractor, since both come from singleton
     * providers.
     */
    @Provides
    @Singleton
    fun provideSearchListInteractor(
        repository: SearchRepository,
        mapRepository: MapRepository,
        filterRepository: FilterRepository,
        favoritesRepository: FavoritesRepository
    ): SearchListInteractor =
        SearchListInteractor(repository, mapRepository, filterRepository, favoritesRepository)


    /**
     * The LocationHelper comes from an unscoped provider, so this interactor keeps its own copy,
     * distinct from the one inside MapRouteHelper.
     */
    @Provides
    @Singleton
    fun provideMapInteractor(
        context: Context,
        mapRepository: MapRepository,
        filterRepository: FilterRepository,
        preferenceRepository: PreferenceRepository,
        locationHelper: LocationHelper
    ): MapInteractor =
        MapInteractor(
            mapRepository,
            filterRepository,
            locationHelper,
            ConnectionManager(context),
            preferenceRepository
        )

    @Provides
    @Singleton
    fun provideFavoritesInteractor(
        favoritesRepository: FavoritesRepository,
        appsFlyerHelper: AppsFlyerHelper
    ): FavoritesListInteractor =
        FavoritesListInteractor(favoritesRepository, appsFlyerHelper)

    @Provides
    @Singleton
    fun provideFilterInteractor(
        filterRepository: FilterRepository,
        savedSearchesRepository: SavedSearchesRepository,
        preferenceRepository: PreferenceRepository
    ): FilterInteractor =
        FilterInteractor(filterRepository, savedSearchesRepository, preferenceRepository)

    /**
     * Each injection yields a new interactor with a new ObjectCardRepository and MapRouteHelper,
     * which in turn brings a new LocationHelper.
     */
    @Provides
        fun provideObjectCardInteractor(
        objectCardRepository: ObjectCardRepository, mapRouteHelper: MapRouteHelper
    ): ObjectCardInteractor =
        ObjectCardInteractor(objectCardRepository, mapRouteHelper)


    /**
     * The cast to non-null LocationManager throws if getSystemService returns null.
     */
    @Provides
    fun provideLocationHelper(context: Context): LocationHelper =
        LocationHelper(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            PermissionHelper(context)
        )

    @Provides
    fun provideMapRouteHelper(context: Context, locationHelper: LocationHelper): MapRouteHelper =
        MapRouteHelper(context, locationHelper)

    /**
     * FilterRepository here is the shared singleton, while SavedSearchesRepository is built fresh
     * for each interactor.
     */
    @Provides
    fun provideSavedSearchInteractor(
        filterRepository: FilterRepository,
        savedSearchesRepository: SavedSearchesRepository
    ): SavedSearchesInteractor = SavedSearchesInteractor(filterRepository, savedSearchesRepository)

    /**
     * MainRepository is unscoped too, so each MainInteractor owns a separate one.
     */
    @Provides
    fun provideMainInteractor(mainRepository: MainRepository): MainInteractor =
        MainInteractor(mainRepository)
}
