/*
 * Supplies the Dagger graph with the app Context, a Gson set up for Map<String, Any>, and the data
 * repositories built from the API and DAO objects. Providers marked @Singleton yield one instance
 * per scoped component, so every consumer shares the same SearchRepository, FavoritesRepository,
 * MapRepository, FilterRepository and PreferenceRepository, while the rest are built anew on each
 * injection. Several repositories get a DateConverter made inline rather than taken from the
 * graph.
 */
package com.valnolia.move.di.module

import android.content.Context

import com.valnolia.move.App
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.data.db.dao.FavoritesDao
import com.valnolia.move.data.db.dao.FilterDao
import com.valnolia.move.data.db.dao.SearchObjectCalledDao
import com.valnolia.move.data.db.dao.ViewedMapObjectDao
import com.valnolia.move.data.db.dao.ViewedSearchItemDao
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.repository.ComplainsRepository
import com.valnolia.move.data.repository.FavoritesRepository
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.MainRepository
import com.valnolia.move.data.repository.MapRepository
import com.valnolia.move.data.repository.ObjectCardRepository
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.data.repository.SavedSearchesRepository
import com.valnolia.move.data.repository.SearchRepository
import com.valnolia.move.data.util.DateConverter
import com.valnolia.move.data.util.MapDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * The application context lives as long as the process, so singletons that keep it do not hold
     * on to an Activity.
     */
    @Provides
    @Singleton
    fun provideContext(app: App): Context = app.applicationContext

    /**
     * Gson applies MapDeserializer whenever it is asked for the exact type Map<String, Any>; every
     * other type keeps its default handling.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, MapDeserializer())
            .create()

    /**
     * Unscoped, so each consumer, such as the favorites interactor, gets its own AppsFlyerHelper.
     */
    @Provides
    fun provideAppsFlyerHelper(context: Context): AppsFlyerHelper =
        AppsFlyerHelper(context)

    /**
     * Arguments are reordered to fit the constructor: api first, then a new DateConverter, then
     * the two DAOs.
     */
    @Provides
    @Singleton
    fun provideAdsSearchRepository(
        viewedSearchItemDao: ViewedSearchItemDao,
        searchObjectCalledDao: SearchObjectCalledDao,
        api: Api
    ): SearchRepository =
        SearchRepository(api, DateConverter(), viewedSearchItemDao, searchObjectCalledDao)

    @Provides
    @Singleton
    fun provideFavoritesRepository(api: Api, favoritesDao: FavoritesDao): FavoritesRepository =
        FavoritesRepository(api, favoritesDao, DateConverter())

    @Provides
    @Singleton
    fun provideMapRepository(api: Api, viewedMapObjectDao: ViewedMapObjectDao): MapRepository =
        MapRepository(api, viewedMapObjectDao)

    @Provides
    @Singleton
    fun provideFilterRepository(context: Context, filterDao: FilterDao): FilterRepository =
        FilterRepository(context, filterDao)

    @Provides
    @Singleton
    fun providePreferenceRepository(context: Context): PreferenceRepository =
        PreferenceRepository(context)

    /**
     * Unscoped: every injection builds a fresh ObjectCardRepository with its own DateConverter,
     * while the Gson passed in is the shared singleton.
     */
    @Provides
    fun provideObjectCardRepository(api: Api, gson: Gson): ObjectCardRepository =
        ObjectCardRepository(api, gson, DateConverter())

    @Provides
    fun provideComplainsRepository(gson: Gson, api: Api): ComplainsRepository =
        ComplainsRepository(gson, api)

    @Provides
    fun provideSavedSearchRepository(filterDao: FilterDao): SavedSearchesRepository =
        SavedSearchesRepository(filterDao)

    /**
     * A new MainRepository is made per injection, yet all of them share the singleton
     * FilterRepository and PreferenceRepository.
     */
    @Provides
    fun provideMainRepository(
        api: Api, viewedSearchItemDao: ViewedSearchItemDao, filterDao: FilterDao, filterRepository: FilterRepository, preferenceRepository: PreferenceRepository
    ): MainRepository =
        MainRepository(api, viewedSearchItemDao, filterDao, filterRepository, preferenceRepository)
}
