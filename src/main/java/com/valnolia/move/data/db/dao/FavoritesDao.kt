/*
 * Reads and writes favorite rows through a blocking lookup by item_id, a one-shot full list, and
 * insert or delete as deferred Completables.
 */
package com.valnolia.move.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.model.FavoriteDbStructure
import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class FavoritesDao {
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_FAVORITES} WHERE item_id = :itemId")
    abstract fun get(itemId: Long): FavoriteDbStructure?

    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_FAVORITES}")
    abstract fun getList(): Single<List<FavoriteDbStructure>>

    /**
     * Uses Room's default conflict handling, so inserting a row whose primary key already exists
     * fails the Completable.
     */
    @Insert
    abstract fun save(dbStructure: FavoriteDbStructure): Completable

    @Delete
    abstract fun delete(dbStructure: FavoriteDbStructure): Completable
}
