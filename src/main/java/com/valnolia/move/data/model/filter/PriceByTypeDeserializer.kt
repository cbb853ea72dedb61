/*
 * Lets Gson turn a JSON element into a PriceByType by comparing the element's string form with
 * each constant's type.
 */
package com.valnolia.move.data.model.filter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PriceByTypeDeserializer : JsonDeserializer<PriceByType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): PriceByType? = if (json != null) {
        // A string with no matching constant gives null. For example, "bySquare" yields bySquare,
        // while "square" yields null.
        PriceByType.values().find { it.type == json.asString }
    } else null
}
