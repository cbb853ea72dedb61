/*
 * Connects the filter screen to the shared filter storage. It maps a three-way bargain choice in
 * the UI onto the stored bargain and category values, and decides which filter components are
 * visible. A RuleFilter snapshot of bargain, category and subcategory is built at construction and
 * rebuilt by readRuleFilter and updateConfig, and isShowComponent tests each component's show
 * rules against it. Setting bargainUIType stores the bargain, adjusts daily categories, clears a
 * subcategory that no longer fits, refreshes the snapshot and then prunes stored keys that no
 * visible component owns. saveFilter turns the stored values into a FilterModel with a price and
 * category description and passes it to the saved-searches repository.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.application.extension.removeNulls
import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.BargainType
import com.valnolia.move.data.model.filter.BargainUIType
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.model.filter.CategoryType
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.model.filter.ComponentType
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.model.filter.RuleFilter
import com.valnolia.move.data.model.filter.ShowRuleType
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.data.repository.SavedSearchesRepository
import com.valnolia.move.data.util.CodingKeys
import com.valnolia.move.data.util.FilterStorage
import com.yandex.mapkit.geometry.BoundingBox

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class FilterInteractor(
    private val filterRepository: FilterRepository,
    private val savedSearchesRepository: SavedSearchesRepository,
    private val preferenceRepository: PreferenceRepository
) {
    /**
     * Each emitted place is also saved to preferences, but only while something is subscribed.
     */
    val filterPlaceSubject: Observable<FilterPlace> = filterRepository.filterPlaceSubject
        .doOnNext { preferenceRepository.saveFilterPlace(it) }

    val filterUpdateSubject: PublishSubject<Boolean> = filterRepository.filterUpdateSubject

    /**
     * No backing field: reads derive the value from storage each time, and writes go through
     * updateConfig, which rewrites storage.
     */
    var bargainUIType: BargainUIType
        get() = bargainUI
        set(value) {
            updateConfig(value)
        }

    val filterStorage: FilterStorage
        get() = filterRepository.filterStorage

    private lateinit var ruleFilter: RuleFilter

    /**
     * A missing bargain counts as selling and a missing category counts as flats. For example,
     * rent with housesForDay gives rentDaily, and rent with no stored category gives rent.
     */
    private val bargainUI: BargainUIType
        get() {

            return when (filterStorage.getBargain() ?: BargainType.selling) {
                BargainType.selling -> BargainUIType.selling
                BargainType.rent -> {
                    val category = filterStorage.getCategory() ?: CategoryType.flats
                    when (category) {
                        CategoryType.flatsForDay, CategoryType.housesForDay ->
                            BargainUIType.rentDaily
                        else -> BargainUIType.rent
                    }
                }
                else -> BargainUIType.selling
            }
        }

    init {
        readRuleFilter()
    }

    /**
     * The filter screen reads the rules again each time it opens and after a reset: a saved search
     * or a reset rewrites the storage without a tab change.
     */
    fun readRuleFilter() {
        // Missing values fall back to selling, flats and -1. The region code is always -1, so a
        // rule that lists region codes matches only if its list contains -1.
        ruleFilter = RuleFilter(
            (filterStorage.getBargain() ?: BargainType.selling).type,
            (filterStorage.getCategory() ?: CategoryType.flats).category,
            filterStorage.getSubcategoryId() ?: -1,
            -1
        )
    }

    fun updateFilterPlace(box: BoundingBox, title: String) {
        filterRepository.updateFilterPlace(FilterPlace(title, box, -1))
    }

    fun updateCurrentCategory(category: CategoryComponent) {
        filterRepository.filterStorage.setCategory(category.getCategoryType())
    }

    /**
     * Among the categories for the current bargain UI, this picks the one whose values best match
     * storage. The filtered list must not be empty, because index 0 is the fallback.
     */
    val currentCategory: CategoryComponent
        get() = filterRepository.getCategories()
            .filter { it.getBargainUI() == bargainUIType }
            .let { it[getSelectedCategoryIndex(it)] }

    /**
     * The subject's value is read when the Single is subscribed, not when the property is
     * accessed.
     */
    val components: Single<List<Component>>
        get() = Single.fromCallable { filterRepository.componentsSubject.value }
            .map { it.filter { isShowComponent(it.showRules) } }

    val categories: List<CategoryComponent>
        get() = filterRepository.getCategories().filter { it.getBargainUI() == bargainUIType }

    // A component is shown when it has no rules or one of its rules matches the current filter.
    private fun isShowComponent(showRules: List<ShowRuleType>?): Boolean {
        // A component with a null or empty rule list is always shown.
        if (showRules.isNullOrEmpty()) return true

        // Within one rule, all four fields must match, and a null list puts no limit on its field.
        // For example, bargains [rent] with null categories matches every rent filter.
        return showRules.any { showRule ->
            (showRule.bargains?.contains(ruleFilter.bargain) ?: true) &&
                (showRule.categories?.contains(ruleFilter.category) ?: true) &&
                (showRule.subcategories?.contains(ruleFilter.subcategory) ?: true) &&
                (showRule.regionCodes?.contains(ruleFilter.regionCode) ?: true)
        }
    }

    private fun updateConfig(bargainUIType: BargainUIType) {

        // Both rent and rentDaily are stored as rent, so only the category tells daily rent apart.
        filterStorage.setBargain(when (bargainUIType) {
            BargainUIType.selling -> BargainType.selling
            BargainUIType.rent,
            BargainUIType.rentDaily -> BargainType.rent
        })

        when (bargainUIType) {
            // Switching to rentDaily forces flatsForDay unless the category is already a daily
            // one. For example, flats becomes flatsForDay.
            BargainUIType.rentDaily -> {
                when (filterStorage.getCategory()) {
                    CategoryType.flatsForDay, CategoryType.housesForDay -> Unit
                    else -> filterStorage.setCategory(CategoryType.flatsForDay)
                }
            }
            else -> {
                // Leaving daily rent removes a daily category; otherwise bargainUI would map the
                // stored values back to rentDaily.
                when (filterStorage.getCategory()) {
                    CategoryType.flatsForDay, CategoryType.housesForDay -> filterStorage.removeValue(
                        CodingKeys.category
                    )
                    else -> Unit
                }
            }
        }

        // This runs after the category change, so the subcategory is checked against the new
        // category.
        removeInaccessibleSubcategory()

        // The snapshot must be rebuilt before pruning, because removeInaccessibleKeys decides
        // visibility from it.
        ruleFilter = RuleFilter(
            filterStorage.getBargainId() ?: BargainType.selling.type,
            filterStorage.getCategoryId() ?: CategoryType.flats.category,
            filterStorage.getSubcategoryId() ?: -1,
            -1
        )

        removeInaccessibleKeys()
    }

    fun updateCategory(category: CategoryComponent) {
        updateConfig(bargainUIType)
    }

    /**
     * Null entries are dropped before saving. Trimming removes the joining space when the price
     * text or the title is blank.
     */
    fun saveFilter(title: String): Completable = components.map {
        val map = filterStorage.properties.removeNulls()

        FilterModel(
            0L,
            map,
            title,
            "${getFilterPriceDescription(it)} ${currentCategory.title}".trim()
        )
    }.flatMapCompletable {
        savedSearchesRepository.saveSearch(it)
    }

    private fun getFilterPriceDescription(components: List<Component>): String {
        val priceComponent = components
            .firstOrNull { it.type == ComponentType.price }
        // The stored price-by value picks the price type. If there is no price component or no
        // matching type, the fixed any-price text is used.
        val priceType = priceComponent?.getPriceTypes()?.get(filterStorage.getPriceBy())
        return priceType?.viewDescription(filterStorage, "Любая цена") ?: "Любая цена"
    }

    private fun removeInaccessibleSubcategory() {
        // If either id is missing, nothing is checked or cleared.
        if (filterStorage.getCategoryId() == null || filterStorage.getSubcategoryId() == null) return

        val currentCategoryId = filterStorage.getCategoryId()
        val currentSubcategoryId = filterStorage.getSubcategoryId()

        val subcategories = filterRepository.getSubcategories()
        // The subcategory is kept only if one entry pairs it with the current category id.
        val hasSubcategory = subcategories.any {
            it.categoryId == currentCategoryId && it.value == currentSubcategoryId
        }

        if (!hasSubcategory) {
            filterStorage.setSubcategoryId(null)
        }
    }

    /**
     * Builds an allow-list of keys from the visible components and keeps only those keys in
     * storage. If the components subject holds no value, the list is empty and every stored key is
     * removed.
     */
    private fun removeInaccessibleKeys() {
        val set = mutableSetOf<String>()
        filterRepository.componentsSubject.value
            ?.filter { isShowComponent(it.showRules) }
            ?.forEach { component ->
                when (component.type) {
                    ComponentType.bargainAndCategory -> {
                        set.addAll(listOf(CodingKeys.bargain.name, CodingKeys.category.name))
                    }
                    ComponentType.selectSubcategories, ComponentType.filterSelect -> {
                        set.add(component.key)
                    }
                    ComponentType.rooms, ComponentType.checkbox -> {
                        set.add(component.key)
                    }
                    ComponentType.fromTo, ComponentType.distance -> {
                        // Only range ends that have a name are kept.
                        val names = listOf(component.ranges?.from?.name,
                            component.ranges?.to?.name).filterNotNull()

                        set.addAll(names)
                    }
                    ComponentType.price -> {
                        set.addAll(
                            listOf(
                                CodingKeys.price_min.name,
                                CodingKeys.price_max.name,
                                CodingKeys.price_square_min.name,
                                CodingKeys.price_square_max.name
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        // Storage receives a new mutable map rather than being edited in place.
        filterStorage.properties = filterStorage.properties.filterKeys { key -> set.contains(key) }.toMutableMap()
    }

    /**
     * For each category, counts the values whose stored key, read as an int, equals the value,
     * then takes the index with the highest count. maxByOrNull keeps the first maximum, so counts
     * [1, 2, 2] give index 1. An empty list gives 0.
     */
    private inline fun getSelectedCategoryIndex(categories: List<CategoryComponent>) =
        categories.mapIndexed { index, categoryComponent ->
            index to (categoryComponent.values.filter { filterStorage.get(it.key).toInt() == it.value })
        }.maxByOrNull { it.second.size }?.first ?: 0
}
