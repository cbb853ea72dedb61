/*
 * Turns a JSON string into the ComponentType whose id equals it. It scans the constants in
 * declaration order and stops at the first match. A null element or a string matching no id gives
 * null.
 */
package com.valnolia.move.data.model.filter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ComponentTypeDeserializer : JsonDeserializer<ComponentType?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ComponentType? {
        json?.let {
            for (case in ComponentType.values()) {
                if (case.id == json.asString) {
                    return case
                }
            }
        }
        return null
    }
}
