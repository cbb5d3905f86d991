/*
 * Wraps each serialized value in a JSON object holding its runtime class name under CLASSNAME and
 * its Gson form under DATA, so a field declared as an interface can be rebuilt as its concrete
 * class. Deserialization reads that class name back, loads the class by reflection and has Gson
 * parse DATA as that class, so it accepts only objects shaped like those serialize writes.
 */
package com.brisatra.nfc.result

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Adapter for JSON deserialization of interfaces
 */
class InterfaceAdapter : JsonDeserializer<Any>, JsonSerializer<Any> {
    @Throws(JsonParseException::class)
    private fun getObjectClass(className: String): Class<*> {
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            // Only the message is kept; the ClassNotFoundException is not attached as a cause.
            throw JsonParseException(e.message)
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext,
    ): Any? {
        val jsonObject = jsonElement.asJsonObject
        // An object without a CLASSNAME entry makes this cast throw rather than yield null.
        val prim = jsonObject.get(CLASSNAME) as JsonPrimitive
        val className = prim.asString
        val objClass = getObjectClass(className)
        return jsonDeserializationContext.deserialize(jsonObject.get(DATA), objClass)
    }

    override fun serialize(
        jsonElement: Any?,
        type: Type,
        jsonSerializationContext: JsonSerializationContext,
    ): JsonElement {
        val jsonObject = JsonObject()
        // A null value gets a null class name.
        jsonObject.addProperty(CLASSNAME, jsonElement?.javaClass?.name)
        jsonObject.add(
            DATA,
            jsonSerializationContext.serialize(jsonElement)
        )
        return jsonObject
    }

    companion object {
        private const val CLASSNAME = "CLASSNAME"
        private const val DATA = "DATA"
    }
}
