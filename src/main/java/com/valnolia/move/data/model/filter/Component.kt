/*
 * Describes one node of a filter form tree, filled by Gson from keys such as "component" and
 * "params". Nested nodes come through children. The two price ranges are private and are read only
 * through getPriceTypes.
 */
package com.valnolia.move.data.model.filter

import com.google.gson.annotations.SerializedName

data class Component(
    @SerializedName("component")
    val type: ComponentType,
    @SerializedName("params")
    val ranges: ComponentRange? = null,
    @SerializedName("name")
    val key: String = "",
    @SerializedName("byTotal")
    private val totalPrice: Price? = null,
    @SerializedName("bySquare")
    private val squarePrice: Price? = null,
    @SerializedName("dictionary")
    val dictionaries: List<ComponentValueModel>? = null,
    val caption: String? = "",
    val defaultValue: Any? = null,
    val values: List<Subcategory>? = mutableListOf(),
    val showRules: List<ShowRuleType>? = mutableListOf(),
    val children: List<Component>? = mutableListOf(),
    val excludedParams: List<String>? = mutableListOf(),
    val order: Int,
    val id: String? = ""
) {

    /**
     * Builds a new map with an entry for each price field that is set: byTotal, bySquare, both or
     * neither. When neither is set the map is empty, never null.
     */
    fun getPriceTypes(): Map<PriceByType, ComponentRange>  {
        val priceTypes = mutableMapOf<PriceByType, ComponentRange>()
        totalPrice?.let { priceTypes[PriceByType.byTotal] = it.params }
        squarePrice?.let { priceTypes[PriceByType.bySquare] = it.params }
        return priceTypes
    }

}
