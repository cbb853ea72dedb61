/*
 * Declares the Room database holding five tables at schema version 1, along with the converters
 * that let entity fields holding maps, lists, coordinates, distances and dates be stored as
 * columns. The companion's constants give the database name and the table names that each DAO here
 * embeds in its SQL. Each abstract accessor hands out the Room-generated DAO for one table.
 */
package com.valnolia.move.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valnolia.move.data.db.converter.FilterConverter
import com.valnolia.move.data.db.converter.ViewedSearchItemConverter
import com.valnolia.move.data.db.dao.FavoritesDao
import com.valnolia.move.data.db.dao.FilterDao
import com.valnolia.move.data.db.dao.SearchObjectCalledDao
import com.valnolia.move.data.db.dao.ViewedMapObjectDao
import com.valnolia.move.data.db.dao.ViewedSearchItemDao
import com.valnolia.move.data.db.model.FavoriteDbStructure
import com.valnolia.move.data.db.model.FilterDbStructure
import com.valnolia.move.data.db.model.SearchObjectCalledDbStructure
import com.valnolia.move.data.db.model.ViewedMapObjectDbStructure
import com.valnolia.move.data.db.model.ViewedSearchItemDbStructure

/**
 * Any change to the columns of these entities needs a higher version, otherwise Room rejects an
 * existing database file on open.
 */
@Database(
    entities = [ViewedSearchItemDbStructure::class,
        SearchObjectCalledDbStructure::class,
        ViewedMapObjectDbStructure::class,
        FilterDbStructure::class,
        FavoriteDbStructure::class],
    version = 1
)
@TypeConverters(FilterConverter::class, ViewedSearchItemConverter::class)
abstract class MoveDatabase: RoomDatabase() {
    companion object {
        const val DB_NAME = "move-ru"

        const val DB_TABLE_NAME_VIEWED_SEARCH_ITEM = "viewed_search_item"
        const val DB_TABLE_NAME_SEARCH_OBJECT_CALLED = "search_object_called"
        const val DB_TABLE_NAME_VIEWED_MAP_OBJECT = "viewed_map_object"
        const val DB_TABLE_NAME_FILTER = "filter"
        const val DB_TABLE_NAME_FAVORITES = "favorites"
    }

    abstract fun viewedSearchItemDao(): ViewedSearchItemDao
    abstract fun searchObjectCalledDao(): SearchObjectCalledDao
    abstract fun viewedMapObjectDao(): ViewedMapObjectDao
    abstract fun filterDao(): FilterDao
    abstract fun favoritesDao(): FavoritesDao
}
