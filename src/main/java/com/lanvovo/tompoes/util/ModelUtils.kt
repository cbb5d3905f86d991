/*
 * Converts objects to and from JSON with a default Gson.
 */
package com.lanvovo.tompoes.util

import com.google.gson.Gson

/** JSON through Gson; fromJson gives null for null data. */
object ModelUtils {
    /**
     * A new Gson is made on each call, and null serialises to the text null.
     */
    @JvmStatic
    fun toJson(data: Any?): String = Gson().toJson(data)

    @JvmStatic
    fun <T> fromJson(data: String?, typeClass: Class<T>): T = Gson().fromJson(data, typeClass)
}
