package com.lanvovo.android.actions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import timber.log.Timber
import java.util.Locale

/**
 * Builds a Bundle from every query parameter; a key seen once is stored typed, a repeated key
 * becomes a string array.
 */
fun Uri.extractQueryParameters() = Bundle().also {
    queryParameterNames?.forEach { key ->
        val parameters = this.getQueryParameters(key)
        if (parameters.isNotEmpty()) {
            when (parameters.size) {
                // A single empty value is dropped, so "?tab_name=" leaves no entry for that key.
                1 -> parameters.first()?.takeIf { it.isNotEmpty() }?.let { value ->
                    it.putTypedValue(key, value)
                }
                else -> it.putStringArray(key, parameters.filterNotNull().toTypedArray())
            }
        }
    }
}

fun Intent.toOpenRequest(): OpenRequest {
    // Copied first so the extras can be merged into whichever request is returned.
    val intentData = Bundle().apply { putAll(extras) }
    // A link that parses to an OpenRequest wins, with intent extras overwriting same-named link
    // data.
    data?.let { dataUri ->
        OpenRequest.parseLink(dataUri)?.let { openRequestFromLink ->
            openRequestFromLink.data.putAll(intentData)
            return openRequestFromLink
        }
        // This bundle is built and then discarded, so the default request carries only the extras.
        dataUri.extractQueryParameters().apply {
            putAll(intentData)
        }
    }
    return OpenRequest(
        action = OpenAction.DEFAULT, data = intentData
    )
}

/**
 * Serialises entries as "?a=1&b=x,y"; keys in except are skipped, and a null except skips nothing.
 */
fun Bundle.toQueryParameters(except: Set<String>?) = StringBuffer().apply {
    var prefix = "?"
    keySet().forEach {
        if (except?.contains(it) != true) {
            get(it)?.let { value ->
                when (value) {
                    is Array<*> -> value.joinToString(",").let { joinedValue ->
                        append(prefix)
                        append("$it=$joinedValue")
                    }

                    else -> {
                        append(prefix)
                        append("$it=$value")
                    }
                }
                // Switched only after something is appended, so skipped or null entries never
                // leave a stray "&".
                prefix = "&"
            }
        }
    }
}.toString()


fun Bundle.putTypedValue(
    key: String, value: String, typeIfNotKnown: OpenRequest.Companion.WildCardType = OpenRequest.Companion.WildCardType.ANY
) {
    // Id keys parse as Long or Int; a value that does not parse is kept as a String, so readers
    // must accept either type.
    when (key) {
        "tile_id", "ts", "contact_id", "section_id", "group_id" -> {
            try {
                putLong(key, value.toLong())
            } catch (e: Exception) {
                Timber.d(e, "storing $key as String")
                putString(key, value)
            }
        }
        "msg_id", "topic_id", "association_id" -> {
            try {
                putInt(key, value.toInt())
            } catch (e: Exception) {
                Timber.d(e, "storing $key as String")
                putString(key, value)
            }
        }
        "from_push", "from_webchat_online" -> {
            // Only "1" or "true" count as true; anything else is stored as false.
            putBoolean(key, value == "1" || value == "true")
        }
        else -> {
            when (typeIfNotKnown) {
                OpenRequest.Companion.WildCardType.NUMERIC -> {
                    // No fallback here, so a non-numeric value throws NumberFormatException to the
                    // caller.
                    putLong(key, value.toLong())
                }
                OpenRequest.Companion.WildCardType.ANY -> {
                    putString(
                        key, when (key) {
                            "analytics_context" -> value.lowercase(Locale.ROOT)
                            "search_scope_name", "tab_name" -> value.uppercase(Locale.ROOT)
                            else -> value
                        }
                    )
                }
                else -> {}
            }
        }
    }
}
