package com.valnolia.move.application.extension

import android.content.Context
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point

/**
 * The whole asset file as UTF-8 text.
 */
fun Context.readAsset(path: String): String = assets.open(path).bufferedReader().use { it.readText() }

/**
 * Numbers keep their integer part, so a Long or Double read back from JSON compares like the Int
 * it was saved as; numeric text is parsed, true/false give 1/0, anything else gives null.
 */
fun Any?.toInt(): Int? = when (this) {
    is Number -> toInt()
    is String -> toIntOrNull() ?: toDoubleOrNull()?.toInt()
    is Boolean -> if (this) 1 else 0
    else -> null
}

/**
 * Server flags arrive as 0/1 numbers (Int, or Double when parsed untyped) or as booleans.
 */
fun Any.toBoolean(): Boolean = when (this) {
    is Boolean -> this
    is Number -> toDouble() != 0.0
    else -> toString() == "1" || toString().equals("true", true)
}

fun Any?.toDouble(): Double? = when (this) {
    is Number -> toDouble()
    is String -> toDoubleOrNull()
    else -> null
}

/**
 * A copy without the null values, as a HashMap (insertion order kept), which Retrofit's field maps
 * take.
 */
fun <K, V : Any> Map<K, V?>.removeNulls(): HashMap<K, V> =
    LinkedHashMap<K, V>().also { map -> forEach { (key, value) -> if (value != null) map[key] = value } }

fun Point.toModel(): com.valnolia.move.data.model.map.Point =
    com.valnolia.move.data.model.map.Point().also {
        it.lat = latitude
        it.lng = longitude
    }

/**
 * The box as the two corners the map sends for a visible region: top-left, then bottom-right.
 */
fun BoundingBox.toPoints(): List<Point> = listOf(
    Point(northEast.latitude, southWest.longitude),
    Point(southWest.latitude, northEast.longitude)
)
