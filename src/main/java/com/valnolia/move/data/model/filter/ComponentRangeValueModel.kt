/*
 * Holds one range bound's storage key, input hint and default value.
 */
package com.valnolia.move.data.model.filter

data class ComponentRangeValueModel(
    val name: String,
    val placeholder: String,
    val defaultValue: Any
)
