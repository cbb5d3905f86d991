/*
 * Static JSON helpers that build a fresh default Gson on each call; fromJson returns an untyped
 * result the caller must cast.
 */
package com.lanvovo.android.util

import com.google.gson.Gson

class ModelUtils private constructor() {
    companion object {
        fun toJson(
            data: Any?
        ): String {
            val gson = Gson()
            return gson.toJson(data)
        }

        fun fromJson(
            data: String?,
            typeClass: Class<*>
        ): Any? {
            val gson = Gson()
            return gson.fromJson(data, typeClass)
        }
    }
}
