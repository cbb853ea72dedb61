/*
 * Lists saved searches without the default entry and applies a chosen search to the active filter
 * storage. It also deletes searches, resetting the filter to default when exactly one non-default
 * search remains after a deletion.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.SavedSearchesRepository
import io.reactivex.Completable
import io.reactivex.Single

class SavedSearchesInteractor(
        private val filterRepository: FilterRepository,
        private val savedSearchesRepository: SavedSearchesRepository
) {
    // The default filter entry is hidden from the saved searches list
    fun getSavedSearches(): Single<List<FilterModel>> = savedSearchesRepository.getSavedSearches().map {
        it.filter { it.id != FilterRepository.DEFAULT_FILTER_ID }
    }

    /**
     * Copies the model's map into a new mutable map before it becomes the active filter.
     */
    fun selectFilter(model: FilterModel) = filterRepository.updateFilterStorage(model.map.toMutableMap())

    fun removeSearch(model: FilterModel): Completable {
        return savedSearchesRepository.deleteSearch(model)
                .toSingleDefault(0)
                .flatMap { getSavedSearches() }
                .doOnSuccess {
                    // The size counts the list with the default entry already removed, so deleting
                    // one of two saved searches leaves one and triggers the reset.
                    if (it.size == 1) {
                        filterRepository.updateFilterStorageToDefault()
                    }
                }
                .ignoreElement()
    }
}
