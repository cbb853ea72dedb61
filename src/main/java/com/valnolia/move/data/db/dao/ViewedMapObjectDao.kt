/*
 * Records viewed map objects, looked up by the objectId column, with save deciding between insert
 * and update.
 */
package com.valnolia.move.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valnolia.move.data.db.MoveDatabase
import com.valnolia.move.data.db.model.ViewedMapObjectDbStructure
import io.reactivex.Completable

@Dao
abstract class ViewedMapObjectDao {
    /**
     * Returns the new row id, which save ignores.
     */
    @Insert
    abstract fun insert(dbStructure: ViewedMapObjectDbStructure): Long

    /**
     * Returns how many rows matched.
     */
    @Update
    abstract fun update(dbStructure: ViewedMapObjectDbStructure): Int

    /**
     * This blocking query returns null when no row has this objectId, and save relies on that null
     * to choose insert.
     */
    @Query("SELECT * FROM ${MoveDatabase.DB_TABLE_NAME_VIEWED_MAP_OBJECT} WHERE objectId = :objectId")
    abstract fun get(objectId: Long): ViewedMapObjectDbStructure?

    fun save(dbStructure: ViewedMapObjectDbStructure): Completable =
        Completable.fromAction {
            // Looked up by objectId. No row means insert, otherwise update, and both run only when
            // the Completable is subscribed.
            if (get(dbStructure.objectId) == null)
                insert(dbStructure)
            else
                update(dbStructure)
        }


}
