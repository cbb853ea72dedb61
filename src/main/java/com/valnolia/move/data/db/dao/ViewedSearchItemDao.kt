/*
 * Records viewed search items. It offers a blocking lookup by item_id and a count, a paged Single,
 * an Observable of the whole table, and a save that inserts or updates per item_id.
 */
package com.valnolia.move.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.model.ViewedSearchItemDbStructure
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class ViewedSearchItemDao {
    @Insert
    abstract fun insert(dbStructure: ViewedSearchItemDbStructure): Long

    @Update
    abstract fun update(dbStructure: ViewedSearchItemDbStructure): Int

    /**
     * Returns null when the item has not been stored, which is the case save turns into an insert.
     */
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_VIEWED_SEARCH_ITEM} WHERE item_id = :itemId")
    abstract fun get(itemId: Long): ViewedSearchItemDbStructure?

    @Query("SELECT COUNT(item_id) FROM ${MoveDatabase.DB_TABLE_NAME_VIEWED_SEARCH_ITEM}")
    abstract fun getCount(): Int

    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_VIEWED_SEARCH_ITEM} LIMIT :limit OFFSET :offset")
    abstract fun getList(limit: Int, offset: Int): Single<List<ViewedSearchItemDbStructure>>

    /**
     * Re-emits the whole list on every change to the table, unlike the paged getList, which emits
     * once.
     */
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_VIEWED_SEARCH_ITEM}")
    abstract fun getListObservable(): Observable<List<ViewedSearchItemDbStructure>>

    fun save(dbStructure: ViewedSearchItemDbStructure): Completable =
        Completable.fromAction {
            if (get(dbStructure.itemId) == null)
                insert(dbStructure)
            else
                update(dbStructure)
        }
}
