/*
 * Stores saved filters and reads them back as a count, a full list once or as a stream, a page, or
 * one row by id. save first looks the row up synchronously and then calls the generated insert or
 * update, all inside a deferred Completable.
 */
package com.valnolia.move.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.model.FilterDbStructure
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class FilterDao {
    @Query("SELECT COUNT(*) FROM ${MoveDatabase.DB_TABLE_NAME_FILTER}")
    abstract fun getCount(): Int

    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_FILTER}")
    abstract fun getList(): Single<List<FilterDbStructure>>

    /**
     * Emits the full list again each time the filter table changes.
     */
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_FILTER}")
    abstract fun getListObservable(): Observable<List<FilterDbStructure>>

    /**
     * With limit 20 and offset 40, this skips 40 rows and returns up to the next 20.
     */
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_FILTER} LIMIT :limit OFFSET :offset")
    abstract fun getList(limit: Int, offset: Int): Single<List<FilterDbStructure>>

    /**
     * Unlike getByIdSync, which returns null, this Single fails when no row has this id.
     */
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_FILTER} WHERE id = :id")
    abstract fun getById(id: Long): Single<FilterDbStructure>

    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_FILTER} WHERE id = :id")
    abstract fun getByIdSync(id: Long): FilterDbStructure?

    @Insert
    abstract fun insert(dbStructure: FilterDbStructure): Long

    @Update
    abstract fun update(dbStructure: FilterDbStructure): Int

    fun save(dbStructure: FilterDbStructure): Completable =
        Completable.fromAction {
            if (getByIdSync(dbStructure.id) == null)
                insert(dbStructure)
            else
                update(dbStructure)
        }

    @Delete
    abstract fun delete(dbStructure: FilterDbStructure): Completable

}
