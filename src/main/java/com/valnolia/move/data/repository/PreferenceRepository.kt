/*
 * Persists map and search state in one private SharedPreferences file: camera coordinates and
 * zoom, a filter place and map object stored as Gson JSON, and a first-launch flag. Every public
 * method goes through setPreference or getPreference, which choose the SharedPreferences call from
 * the runtime type of the value or default. Reads fall back to fixed defaults when nothing was
 * saved.
 */
package com.valnolia.move.data.repository

import android.content.Context
import android.content.SharedPreferences

import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.model.map.MapObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.yandex.mapkit.geometry.BoundingBox

class PreferenceRepository(context: Context) {

    private val preference: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)!!
    private val gson: Gson = GsonBuilder().create()

    fun saveCurrentCoords(lat: Double, lng: Double) {
        // Both values take the Double branch of setPreference, so they are stored as Float and
        // come back widened to Double.
        setPreference(CURRENT_LAT_KEY, lat)
        setPreference(CURRENT_LONG_KEY, lng)
    }

    fun readCurrentCoords(): Pair<Double, Double> {
        // The default location is used only when both keys are missing; if just one exists, the
        // other reads as 0.0, giving a pair like (55.7, 0.0).
        return if (!preference.contains(CURRENT_LAT_KEY) && !preference.contains(
                CURRENT_LONG_KEY)
        ) {
            getDefaultCoordinates()
        } else {
            Pair(getPreference(CURRENT_LAT_KEY, 0.0),
                 getPreference(CURRENT_LONG_KEY, 0.0)
            )
        }
    }

    fun saveCurrentZoom(zoom: Int) {
        setPreference(CURRENT_ZOOM_KEY, zoom)
    }

    fun readCurrentZoom(): Int {
        // The Int default selects getInt, so 13 is returned until a zoom has been saved.
        return getPreference(CURRENT_ZOOM_KEY, 13)
    }

    fun saveFilterPlace(place: FilterPlace) {
        setPreference(FILTER_PLACE, gson.toJson(place))
    }

    fun readFilterPlace(): FilterPlace {
        val json = getPreference(FILTER_PLACE, EMPTY_JSON)
        // A missing key yields the "{}" default, which selects the fallback place instead of a
        // Gson parse.
        return if (json == EMPTY_JSON) {
            getDefaultFilterPlace()
        } else {
            gson.fromJson(json, FilterPlace::class.java)
        }
    }

    fun saveMapObject(mapObject: MapObject) {
        setPreference(MAP_OBJECT, gson.toJson(mapObject))
    }

    fun readMapObject(): MapObject {
        val json = getPreference(MAP_OBJECT, EMPTY_JSON)
        return if (json == EMPTY_JSON)
            MapObject.Empty
        else {
            gson.fromJson(json, MapObject::class.java)
        }
    }

    fun readFirstLaunch(): Boolean {
        return getPreference(FIRST_LAUNCH, false)
    }

    fun saveFirstLaunch(value: Boolean) {
        setPreference(FIRST_LAUNCH, value)
    }

    /**
     * Types not listed in the when throw IllegalArgumentException; commit writes synchronously and
     * its success flag is returned, though the public savers ignore it.
     */
    private fun <U> setPreference(name: String, value: U): Boolean {
        val editor = preference.edit()
        val result = when (value) {
            is Long -> editor.putLong(name, value)
            is String -> editor.putString(name, value.toString())
            is Int -> editor.putInt(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Float -> editor.putFloat(name, value)
            is Double -> editor.putFloat(name, value.toFloat())
            else -> throw IllegalArgumentException("This type can't be saved to Preferences")
        }

        return result.commit()
    }

    /**
     * The default t chooses both the getter and the return type, e.g. passing 0.0 reads a Float
     * and widens it, so it must match the type used when the key was saved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getPreference(name: String, t: T): T {
        return when (t) {
            is Long -> preference.getLong(name, t)
            is String -> preference.getString(name, t.toString())
            is Int -> preference.getInt(name, t)
            is Boolean -> preference.getBoolean(name, t)
            is Float -> preference.getFloat(name, t)
            is Double -> preference.getFloat(name, t.toFloat()).toDouble()
            else -> throw IllegalArgumentException("This type can't be get from Preferences")
        } as T
    }

    private fun getDefaultFilterPlace(): FilterPlace {
        return FilterPlace(title = "Область на карте",
                           box = BoundingBox(),
                           regionCode = -1
        )
    }

    private fun getDefaultCoordinates(): Pair<Double, Double> {
        // Moscow
        return 55.755816 to 37.623507
    }

    companion object {

        const val PREFERENCE_NAME = "move_preference"

        const val EMPTY_JSON = "{}"

        const val CURRENT_LAT_KEY = "CURRENT_LAT_KEY"
        const val CURRENT_LONG_KEY = "CURRENT_LONG_KEY"

        const val CURRENT_ZOOM_KEY = "CURRENT_ZOOM_KEY"

        const val FILTER_PLACE = "FILTER_PLACE"

        const val MAP_OBJECT = "MAP_OBJECT"

        const val FIRST_LAUNCH = "FIRST_LAUNCH"
    }
}
