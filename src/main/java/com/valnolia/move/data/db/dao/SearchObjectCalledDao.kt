/*
 * Tracks search_object_called rows. It offers a blocking lookup and count, paged reads as a
 * Single, and a save that updates the row for an item_id or inserts it when absent.
 */
package com.valnolia.move.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.model.SearchObjectCalledDbStructure
import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class SearchObjectCalledDao {
    @Insert
    abstract fun insert(dbStructure: SearchObjectCalledDbStructure): Long

    @Update
    abstract fun update(dbStructure: SearchObjectCalledDbStructure): Int

    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_SEARCH_OBJECT_CALLED} WHERE item_id = :itemId")
    abstract fun get(itemId: Long): SearchObjectCalledDbStructure?

    @Query("SELECT COUNT(item_id) FROM ${MoveDatabase.DB_TABLE_NAME_SEARCH_OBJECT_CALLED}")
    abstract fun getCount(): Int

    /**
     * Pages by limit and offset, and an offset at or beyond getCount returns an empty list.
     */
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_SEARCH_OBJECT_CALLED} LIMIT :limit OFFSET :offset")
    abstract fun getList(limit: Int, offset: Int): Single<List<SearchObjectCalledDbStructure>>

    fun save(dbStructure: SearchObjectCalledDbStructure): Completable =
        Completable.fromAction {
            // Nothing runs until subscription. The lookup uses itemId, while update then matches
            // the row by the entity's primary key.
            if (get(dbStructure.itemId) == null)
                insert(dbStructure)
            else
                update(dbStructure)
        }

}
