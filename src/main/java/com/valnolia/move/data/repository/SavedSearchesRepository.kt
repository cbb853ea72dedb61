/*
 * Converts saved search filters between the FilterModel used by callers and the DAO's database
 * form, passing on the DAO's Rx Single and Completable results with only that conversion applied.
 */
package com.valnolia.move.data.repository

import com.valnolia.move.data.db.dao.FilterDao
import com.valnolia.move.data.model.filter.FilterModel

import io.reactivex.Completable
import io.reactivex.Single

class SavedSearchesRepository(private val filterDao: FilterDao) {

    fun getSavedSearches(): Single<List<FilterModel>> {
        return filterDao.getList()
            .map { list ->
                list.map { it.toModel() }
            }
    }

    fun saveSearch(model: FilterModel): Completable {
        return filterDao.save(model.toDbStructure())
    }

    fun deleteSearch(model: FilterModel): Completable {
        return filterDao.delete(model.toDbStructure())
    }
}
