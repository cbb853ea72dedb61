/*
 * Gives presentation code the main screen's data by passing each request straight to
 * MainRepository. Every property read calls the repository again, so each read returns a new
 * Single or Observable.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.main.MainModel
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.search.Advertisement
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.repository.MainRepository

import io.reactivex.Observable
import io.reactivex.Single

class MainInteractor(private val mainRepository: MainRepository) {

    val mainList: Single<List<MainModel>>
        get() = mainRepository.getMainList()

    val adsList: Single<List<Advertisement>>
        get() = mainRepository.getAdsList()

    /**
     * The viewed-search and saved-filter lists are Observables and can emit again, while the other
     * properties are one-shot Singles.
     */
    val viewedSearchListObservable: Observable<List<SearchItem>>
        get() = mainRepository.getViewedSearchListObservable()
    val filterListObservable: Observable<List<FilterModel>>
        get() = mainRepository.getFilterListObservable()

    val mapModel: Single<MapModel>
        get() = mainRepository.getMapModel()
}
