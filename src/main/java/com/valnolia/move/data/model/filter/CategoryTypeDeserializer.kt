/*
 * Gson deserializer that turns a JSON integer into a CategoryType.
 */
package com.valnolia.move.data.model.filter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CategoryTypeDeserializer : JsonDeserializer<CategoryType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CategoryType? {
        // Indexes by ordinal, not by category code, so JSON 1 gives houses (category 2). A value
        // outside 0 to 9 throws, and null JSON gives null.
        return if (json != null) CategoryType.values()[json.asInt] else null
    }
}
