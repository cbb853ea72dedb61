/*
 * Turns Map<String, Any> entity fields into JSON text and back for Room, using one shared Gson
 * whose reader for that map type is MapDeserializer.
 */
package com.valnolia.move.data.db.converter

import androidx.room.TypeConverter
import com.valnolia.move.data.util.MapDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class FilterConverter {
    companion object {
        private val gson = GsonBuilder()
            .registerTypeAdapter(
                object: TypeToken<Map<String, Any>>(){}.type,
                MapDeserializer()
            ).create()
    }

    @TypeConverter
    fun fromString(value: String): Map<String, Any> {
        // Built the same way as the token registered above, so Gson's lookup for this type reaches
        // MapDeserializer.
        val mapType = object : TypeToken<Map<String, Any>>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromStringMap(map: Map<String, Any>): String {
        return gson.toJson(map)
    }

}
