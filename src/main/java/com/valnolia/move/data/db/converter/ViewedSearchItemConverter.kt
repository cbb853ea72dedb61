/*
 * Supplies Room with paired conversions: string lists, Coords and Distance go to JSON text through
 * a plain shared Gson, and Date goes to a Long. Each reader must read back what its partner
 * writes.
 */
package com.valnolia.move.data.db.converter

import androidx.room.TypeConverter
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.map.Distance
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date

class ViewedSearchItemConverter {

    companion object {
        private val gson = GsonBuilder().create()
    }

    @TypeConverter
    fun convertStringToList(value: String): List<String> {
        // The TypeToken keeps the String element type that erasure would drop.
        val type = object: TypeToken<List<String>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun convertListToString(values: List<String>): String {
        return gson.toJson(values)
    }

    @TypeConverter
    fun convertStringToCoords(value: String): Coords? {
        return gson.fromJson(value, Coords::class.java)
    }

    /**
     * A null Coords is written as the text null, which fromJson reads back as null.
     */
    @TypeConverter
    fun convertCoordsToString(value: Coords?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun convertStringToDistance(value: String): Distance? {
        return gson.fromJson(value, Distance::class.java)
    }

    @TypeConverter
    fun convertDistanceToString(value: Distance?): String {
        return gson.toJson(value)
    }

    /**
     * Stores milliseconds since the epoch, so Date(1500) becomes 1500L and converts back to an
     * equal Date.
     */
    @TypeConverter
    fun convertDateToLong(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun convertLongToDate(value: Long): Date {
        return Date(value)
    }

}
