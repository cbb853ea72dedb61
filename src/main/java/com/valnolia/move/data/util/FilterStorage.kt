/*
 * Holds search filter values in a string-keyed map and announces each change through a subject.
 * Typed accessors for bargain, category and subcategory read or write one key, and the enums are
 * stored by their numeric id. Price bounds live under either total or per-square keys: getPriceBy
 * infers the mode from which keys hold values, and setPriceBy moves bounds between the two key
 * sets. Setters, removals and resets emit on updatePropertiesSubject, but writes made straight to
 * the properties map do not.
 */
package com.valnolia.move.data.util

import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.BargainType
import com.valnolia.move.data.model.filter.CategoryType
import com.valnolia.move.data.model.filter.PriceByType

import io.reactivex.subjects.PublishSubject

class FilterStorage(var properties: MutableMap<String, Any?>) {

    /**
     * Emits true after every change; as a PublishSubject it does not replay, so subscribers only
     * see changes made after they subscribe.
     */
    val updatePropertiesSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Price mode remembered for when no price bound is set; starts as byTotal.
     */
    private var cachedPriceBy: PriceByType = PriceByType.byTotal

    fun setBargainId(value: Int?) {
        properties[CodingKeys.bargain.name] = value
        notifyUpdateFilter()
    }

    fun getBargainId(): Int? {
        return properties[CodingKeys.bargain.name].toInt()
    }

    fun getBargain(): BargainType? {
        val bargainId = properties[CodingKeys.bargain.name].toInt() ?: return null
        // Null when the key is absent or no BargainType has the stored id.
        return BargainType.values().firstOrNull { it.type == bargainId }
    }

    fun setBargain(value: BargainType?) {
        properties[CodingKeys.bargain.name] = value?.type
        notifyUpdateFilter()
    }

    fun getCategoryId(): Int? {
        return properties[CodingKeys.category.name].toInt()
    }

    fun setCategoryId(value: Int?) {
        properties[CodingKeys.category.name] = value
        notifyUpdateFilter()
    }

    fun getCategory(): CategoryType? {
        val categoryId = properties[CodingKeys.category.name].toInt() ?: return null
        return CategoryType.values().firstOrNull { it.category == categoryId }
    }

    fun setCategory(value: CategoryType?) {
        properties[CodingKeys.category.name] = value?.category
        notifyUpdateFilter()
    }

    fun getSubcategoryId(): Int? {
        return properties[CodingKeys.subcategory.name].toInt()
    }

    fun setSubcategoryId(value: Int?) {
        properties[CodingKeys.subcategory.name] = value
        notifyUpdateFilter()
    }

    /**
     * Total bounds win over square bounds: with price_min=100 and price_square_max=50 the result
     * is byTotal. Only when all four keys are null does the cached choice apply.
     */
    fun getPriceBy(): PriceByType {
        return if (get(CodingKeys.price_min) == null &&
                get(CodingKeys.price_max) == null) {
            if (get(CodingKeys.price_square_min) == null &&
                    get(CodingKeys.price_square_max) == null) {
                cachedPriceBy
            } else {
                PriceByType.bySquare
            }
        } else {
            PriceByType.byTotal
        }
    }

    fun setPriceBy(value: PriceByType) {
        // Without this check, choosing byTotal while already byTotal would copy the empty square
        // keys over price_min and price_max and erase them.
        if (value == getPriceBy()) return

        when (value) {
            PriceByType.byTotal -> {
                // Bounds carry over, so price_square_min=100 becomes price_min=100 before the
                // square keys are removed. Each set and remove notifies, so one switch emits four
                // events.
                cachedPriceBy = PriceByType.byTotal
                set(CodingKeys.price_min, get(CodingKeys.price_square_min).toInt())
                set(CodingKeys.price_max, get(CodingKeys.price_square_max).toInt())
                removeValue(CodingKeys.price_square_min)
                removeValue(CodingKeys.price_square_max)
            }

            PriceByType.bySquare -> {
                cachedPriceBy = PriceByType.bySquare
                set(CodingKeys.price_square_min, get(CodingKeys.price_min).toInt())
                set(CodingKeys.price_square_max, get(CodingKeys.price_max).toInt())
                removeValue(CodingKeys.price_min)
                removeValue(CodingKeys.price_max)
            }

            else -> {

            }
        }
    }

    fun removeValue(key: CodingKeys) {
        properties.remove(key.name)
        notifyUpdateFilter()
    }

    fun removeValue(key: String) {
        properties.remove(key)
        notifyUpdateFilter()
    }

    fun clearAll() {
        // The bargain choice survives a reset: it is read before clearing and written back
        // afterwards. Daily rent is rent with a daily category, so it keeps the first daily one.
        val bargainId = getBargainId()
        val daily = getCategory() == CategoryType.flatsForDay || getCategory() == CategoryType.housesForDay
        properties.clear()
        if (daily) properties[CodingKeys.category.name] = CategoryType.flatsForDay.category
        // The saved id is written back even when it is null, leaving the key in the map, and
        // setBargainId notifies on its own, so one reset emits twice.
        setBargainId(bargainId)
        notifyUpdateFilter()
    }

    operator fun set(key: CodingKeys, value: Any?) {
        properties[key.name] = value
        notifyUpdateFilter()
    }

    operator fun set(key: String, value: Any?) {
        properties[key] = value
        notifyUpdateFilter()
    }

    operator fun get(key: CodingKeys): Any? {
        return properties[key.name]
    }

    operator fun get(key: String): Any? {
        return properties[key]
    }

    fun notifyUpdateFilter() {
        updatePropertiesSubject.onNext(true)
    }
}
