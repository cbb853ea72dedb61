/*
 * Turns a Gson JSON tree into plain Kotlin values by recursion: arrays become ArrayLists, objects
 * become LinkedTreeMaps in their key order, and primitives become Boolean, String, Long or Double.
 * deserialize hands the root to read and casts the result to a map.
 */
package com.valnolia.move.data.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.internal.LinkedTreeMap

import java.lang.reflect.Type

class MapDeserializer : JsonDeserializer<Map<String, Any>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any> {
        return read(json) as Map<String, Any>
    }

    private fun read(json: JsonElement): Any? {
        if (json.isJsonArray) {
            val list = ArrayList<Any?>()
            val array = json.asJsonArray
            array.forEach { elem -> list.add(read(elem)) }
            return list
        } else if (json.isJsonObject) {
            val map = LinkedTreeMap<String, Any?>()
            val obj = json.asJsonObject
            val entitySet = obj.entrySet()
            for ((key, value) in entitySet) {
                map[key] = read(value!!)
            }
            return map
        } else if (json.isJsonPrimitive) {
            val prim = json.asJsonPrimitive
            if (prim.isBoolean) {
                return prim.asBoolean
            } else if (prim.isString) {
                return prim.asString
            } else if (prim.isNumber) {
                val num = prim.asNumber
                // this solution will transform 3.0 float to long values
                return if (Math.ceil(num.toDouble()) == num.toDouble())
                    num.toLong()
                else
                    num.toDouble()
            }
        }
        // JSON null reaches here and yields null, so lists and maps may hold null values.
        return null
    }
}
