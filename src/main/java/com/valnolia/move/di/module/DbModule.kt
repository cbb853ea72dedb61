/*
 * Builds the app's single Room database and exposes each of its DAOs as a binding; the DAO
 * providers are unscoped, but all read from that one @Singleton database.
 */
package com.valnolia.move.di.module

import android.content.Context
import androidx.room.Room
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.dao.FavoritesDao
import com.valnolia.move.data.db.dao.FilterDao
import com.valnolia.move.data.db.dao.SearchObjectCalledDao
import com.valnolia.move.data.db.dao.ViewedMapObjectDao
import com.valnolia.move.data.db.dao.ViewedSearchItemDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DbModule {

    /**
     * The inferred return type is MoveDatabase, which is the key the DAO providers below request.
     * allowMainThreadQueries turns off Room's main-thread check. fallbackToDestructiveMigration
     * drops and recreates tables, losing stored rows, when a version change has no migration.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Context) = Room
        .databaseBuilder(context, MoveDatabase::class.java, MoveDatabase.DB_NAME)
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()

    @Provides
    fun provideFavoritesDao(database: MoveDatabase): FavoritesDao {
        return database.favoritesDao()
    }

    @Provides
    fun provideFilterDao(database: MoveDatabase): FilterDao {
        return database.filterDao()
    }

    @Provides
    fun provideViewedSearchItemDao(database: MoveDatabase): ViewedSearchItemDao {
        return database.viewedSearchItemDao()
    }

    @Provides
    fun provideViewedMapObjectDao(database: MoveDatabase): ViewedMapObjectDao {
        return database.viewedMapObjectDao()
    }

    @Provides
    fun provideSearchObjectCalledDao(database: MoveDatabase): SearchObjectCalledDao {
        return database.searchObjectCalledDao()
    }


}
