/*
 * Loads the search-filter setup from bundled JSON assets and exposes it as typed objects and lists
 * parsed with Gson. The constructor reads the main config asset once, pulls two sections out of it
 * and writes each back to a JSON string. It reads the two other assets whole. Each public property
 * parses its string only on first access, with custom deserializers registered for three types.
 */
package com.valnolia.move.data.model.filter

import android.content.Context
import com.valnolia.move.application.extension.readAsset
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

data class Config(private val context: Context) {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(CategoryType::class.java, CategoryTypeDeserializer())
        .registerTypeAdapter(ComponentType::class.java, ComponentTypeDeserializer())
        .registerTypeAdapter(PriceByType::class.java, PriceByTypeDeserializer())
        .create()

    val filter by lazy { gson.fromJson(configRaw, FilterConfig::class.java) }
    /**
     * The !! throws a NullPointerException if the string parses to null, as it does when the
     * section key was missing and toJson wrote "null".
     */
    val subcategories by lazy { gson.fromJson<List<Subcategory>>(subcategoriesRaw, object : TypeToken<List<Subcategory>>() {}.type)!!
    }
    val categories by lazy { gson.fromJson<List<CategoryComponent>>(categoriesConfigRaw, object : TypeToken<List<CategoryComponent>>() {}.type)!!
    }
    val categoryValues by lazy {
        gson.fromJson<List<CategoryValue>>(categoriesValuesRaw, object : TypeToken<List<CategoryValue>>() {}.type)!!
    }

    private var configRaw: String
    private var subcategoriesRaw: String
    private var categoriesConfigRaw: String
    private var categoriesValuesRaw: String

    enum class Paths(val path: String) {
        Config("search-filter-config.json"),
        CategoriesConfig("search-filter-brgn-and-ctgry-config.json"),
        CategoryValues("dict_categories.json")
    }

    /**
     * This block must set all four raw strings before any lazy property is read. The main asset is
     * parsed as generic values, so each section is re-serialized for later typed parsing.
     */
    init {
        // Split from our json
        val configMap = gson.fromJson<HashMap<String, Any>>(
                context.readAsset(Paths.Config.path),
                object : TypeToken<HashMap<String, Any>>() {}.type
        )

        configRaw = gson.toJson(configMap["filterConfig"]) // From dict
        subcategoriesRaw = gson.toJson(configMap["subcategoires"]) // From dict
        categoriesConfigRaw = context.readAsset(Paths.CategoriesConfig.path)
        categoriesValuesRaw = context.readAsset(Paths.CategoryValues.path)
    }
}
