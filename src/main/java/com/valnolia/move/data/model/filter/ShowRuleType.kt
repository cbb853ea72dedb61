/*
 * Holds nullable integer sets for bargain, category, subcategory and region code. Gson reads these
 * from the singular keys named in SerializedName.
 */
package com.valnolia.move.data.model.filter

import com.google.gson.annotations.SerializedName

data class ShowRuleType(
    @SerializedName("bargain")
    val bargains: Set<Int>?,
    @SerializedName("category")
    val categories: Set<Int>?,
    @SerializedName("subcategory")
    val subcategories: Set<Int>?,
    @SerializedName("region_code")
    val regionCodes: Set<Int>?,
)
