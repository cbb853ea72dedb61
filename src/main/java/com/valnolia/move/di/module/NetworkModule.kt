/*
 * Builds the single Api client through ApiFactory; a move.server.url JVM system property, when
 * set, replaces BASE_URL as the server address.
 */
package com.valnolia.move.di.module

import android.content.Context
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.network.ApiFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideApi(context: Context): Api = ApiFactory().create(context, System.getProperty("move.server.url") ?: BASE_URL)

    companion object {

        const val BASE_URL = "https://api.listing-service.example/"
    }
}
