/*
 * Holds the single persisted filter in memory and builds the list of components the filter screen
 * shows. The row for DEFAULT_FILTER_ID is loaded into a FilterStorage, with an empty map if no row
 * exists. Each emission of updatePropertiesSubject, after a one-second quiet period, writes the
 * current properties back through filterDao with nulls removed. At construction the config's
 * filter children are flattened into one ordered list and pushed to componentsSubject. Place
 * changes are only relayed to whoever subscribes to filterPlaceSubject.
 */
package com.valnolia.move.data.repository

import android.content.Context

import androidx.room.EmptyResultSetException

import com.valnolia.move.application.extension.removeNulls
import com.valnolia.move.data.db.dao.FilterDao
import com.valnolia.move.data.db.model.FilterDbStructure
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.model.filter.ComponentType
import com.valnolia.move.data.model.filter.Config
import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.model.filter.Subcategory
import com.valnolia.move.data.util.FilterStorage

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class FilterRepository(context: Context, private val filterDao: FilterDao) {

    companion object {
        const val DEFAULT_FILTER_ID = 3929L
    }

    /**
     * The lazy block runs once, on first access, and blocks that thread on the database read.
     */
    val filterStorage: FilterStorage by lazy {
        val dbModel =
                try {
                    filterDao.getById(DEFAULT_FILTER_ID).blockingGet()
                }
                catch (e: EmptyResultSetException) {
                    // With no saved row the filter starts with an empty property map; no row is
                    // written until updatePropertiesSubject emits.
                    FilterDbStructure(DEFAULT_FILTER_ID, mapOf(), "", "")
                }

        FilterStorage(dbModel.map.toMutableMap())
    }

    /**
     * This is a PublishSubject, so late subscribers miss earlier places; componentsSubject, a
     * BehaviorSubject, replays its latest list.
     */
    val filterPlaceSubject = PublishSubject.create<FilterPlace>()
    val componentsSubject = BehaviorSubject.createDefault<List<Component>>(listOf())

    /**
     * Reading filterStorage here forces the lazy load during construction, so the constructor
     * performs the blocking read.
     */
    val filterUpdateSubject = filterStorage.updatePropertiesSubject

    private val config = Config(context)

    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.addAll(
                filterStorage.updatePropertiesSubject
                        .debounce(1000L, TimeUnit.MILLISECONDS)
                        .flatMapCompletable {
                            // The save reads filterStorage.properties when the debounce fires, not
                            // the emitted value. For example, three updates within one second give
                            // one save of the latest state.
                            return@flatMapCompletable filterDao.save(
                                    FilterDbStructure(
                                            DEFAULT_FILTER_ID,
                                            filterStorage.properties.removeNulls(),
                                            "",
                                            ""
                                    )
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {},
                                { it.printStackTrace() }
                        ),

                Single.fromCallable { config.filter.children }
                        .map { children ->
                            val components = children.map { it.toComponent() }.fold(
                                    mutableListOf<Component>()
                            ) { accumulator, nextComponent ->
                                val children = mutableListOf<Component>()

                                // A component without a caption contributes only its children, not
                                // a row of its own.
                                if (!nextComponent.caption.isNullOrEmpty()) {
                                    children.add(nextComponent)
                                }

                                // Children are sorted by order. For example, orders 2 and 1 become
                                // [1, 2], and a divider follows them.
                                val sortedChildren = nextComponent.children?.sortedBy { it.order } ?: listOf()

                                if (sortedChildren.isNotEmpty()) {
                                    // Distance children are dropped here, and distance components
                                    // at the top level are removed after the fold. A group whose
                                    // children are all distance still gets a divider.
                                    children.addAll(sortedChildren.filterNot { it.type == ComponentType.distance })
                                    children.add(getDividerComponent())
                                }

                                accumulator.addAll(children)

                                return@fold accumulator
                            }.filterNot { it.type == ComponentType.distance }

                            return@map components
                        }
                        .subscribe(
                                { componentsSubject.onNext(it) },
                                { it.printStackTrace() }
                        )
        )
    }

    fun getCategories(): List<CategoryComponent> = config.categories
    fun getSubcategories(): List<Subcategory> = config.subcategories

    fun updateFilterPlace(place: FilterPlace) {
        filterPlaceSubject.onNext(place)
    }

    fun updateFilterStorage(map: Map<String, Any?>) {
        // The map replaces the current properties and does not merge with them, so keys missing
        // from it are lost.
        filterStorage.properties = map.toMutableMap()
        filterStorage.notifyUpdateFilter()
    }

    fun updateFilterStorageToDefault() {
        // This is a synchronous read on the calling thread. If no row is saved, nothing changes.
        val filter = filterDao.getByIdSync(DEFAULT_FILTER_ID)

        filter?.let {
            filterStorage.properties = it.toModel().map.toMutableMap()
            filterStorage.notifyUpdateFilter()
        }
    }

    /**
     * Dividers are inserted by position after sorting, so their order value does not affect their
     * placement.
     */
    private fun getDividerComponent() = Component(
            type = ComponentType.divider,
            order = 666
    )

}
