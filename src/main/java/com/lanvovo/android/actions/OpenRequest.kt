package com.lanvovo.android.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.lanvovo.android.util.getOpenAppIntent
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos.Analytics
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import java.util.Locale

/** What an in-app link opens; a link names it as its host, lower case. */
enum class OpenAction {
    DEFAULT, EXTERNAL, OPEN_CASES, OPEN_CASES_TILE, OPEN_CASE_DETAIL, OPEN_CHAT, OPEN_CHAT_ADD_TO_GROUP,
    OPEN_CHAT_CREATE_A_GROUP, OPEN_CHAT_PROFILE, OPEN_CONTACT_SEARCH, OPEN_CONTACT_SEARCH_WITH_SCOPE,
    OPEN_CONTACT_SEARCH_WITH_SCOPE_AND_CONTEXT, OPEN_EDIT_PROFILE, OPEN_FAB_CASES, OPEN_FAB_CHATS,
    OPEN_FAB_NETWORK, OPEN_FAB_PROFILE, OPEN_FEED, OPEN_HELP, OPEN_INVITE_COLLEAGUE, OPEN_NETWORK,
    OPEN_NETWORK_CASE_DETAIL, OPEN_NETWORK_DIRECTORY, OPEN_NETWORK_TILE, OPEN_PROFILE, OPEN_QR_CODE,
    OPEN_RESPONSE_MODAL, OPEN_SERVICEDESK, OPEN_SETTINGS, OPEN_SPACES, OPEN_SPACES_DIRECTORY, OPEN_SURVEY,
    OPEN_VERIFICATION, OPEN_WEB
}

/**
 * A request to open a screen: "lanvovo://<action>/<segment_1>/<segment_2>?<data>", or the
 * intent that carries one.
 */
@Parcelize
class OpenRequest(val originalUri: Uri? = null, val action: OpenAction = OpenAction.DEFAULT, val data: Bundle = Bundle()) : Parcelable {

    fun makeLink(context: Context): Uri =
        Uri.parse("$SCHEME://${action.name.lowercase(Locale.ROOT)}${data.toQueryParameters(null)}")

    /**
     * Prefers the parsed link so its path survives and builds one with makeLink only when there is
     * none; the data goes in as extras first, so a data key named from_inside or close_search is
     * overwritten by the flag extras.
     */
    fun toIntent(context: Context, fromInside: Boolean = false, analyticsContext: String? = null,
                 closeSearch: Boolean = false, tag: String? = null): Intent =
        context.getOpenAppIntent(originalUri ?: makeLink(context)).putExtras(data).apply {
            putExtra("from_inside", fromInside)
            putExtra("close_search", closeSearch)
            analyticsContext?.let { putExtra("analytics_context", it) }
            tag?.let { putExtra("tag", it) }
        }

    fun logDeeplinkUsage(context: Context, analyticsContext: String?) =
        Analytics.UserAnalytic.Type.DEEPLINK_USED.logEvent(context, analyticsContext, stringParam = action.name)

    override fun toString() = "OpenRequest(action=$action, data=$data, originalUri=$originalUri)"

    companion object {
        const val SCHEME = "lanvovo"

        enum class WildCardType { ANY, NUMERIC, NONE }

        @JvmStatic
        fun isOpenRequestLink(uri: Uri?) = uri?.scheme == SCHEME

        @JvmStatic
        fun isOpenRequestLink(link: String?) = isOpenRequestLink(link?.let { Uri.parse(it) })

        @JvmStatic
        fun parseLink(link: String?): OpenRequest? = link?.let { parseLink(Uri.parse(it)) }

        /** Path segments go into the data as segment_1, segment_2 ...; null when no action matches. */
        @JvmStatic
        fun parseLink(uri: Uri): OpenRequest? {
            if (!isOpenRequestLink(uri)) return null
            val action = OpenAction.entries.find { it.name.equals(uri.host, true) } ?: return null
            val data = uri.extractQueryParameters()
            uri.pathSegments.forEachIndexed { i, segment -> data.putString("segment_${i + 1}", segment) }
            return OpenRequest(uri, action, data)
        }
    }
}

fun Uri.extractQueryParameters() = Bundle().also {
    queryParameterNames?.forEach { key ->
        val parameters = this.getQueryParameters(key)
        if (parameters.isNotEmpty()) {
            // A single empty value is dropped and a non-empty one is typed by putTypedValue; a
            // repeated key such as ?id=1&id=2 becomes an untyped String array.
            when (parameters.size) {
                1 -> parameters.first()?.takeIf { it.isNotEmpty() }?.let { value ->
                    it.putTypedValue(key, value)
                }
                else -> it.putStringArray(key, parameters.filterNotNull().toTypedArray())
            }
        }
    }
}

fun Intent.toOpenRequest(): OpenRequest {
    val intentData = Bundle().apply { extras?.let { putAll(it) } }
    data?.let { dataUri ->
        OpenRequest.parseLink(dataUri)?.let { openRequestFromLink ->
            openRequestFromLink.data.putAll(intentData)
            return openRequestFromLink
        }
        dataUri.extractQueryParameters().apply {
            putAll(intentData)
        }
    }
    // When the data URI is missing or is not an app link, the result is a DEFAULT request holding
    // only the intent's extras.
    return OpenRequest(
        action = OpenAction.DEFAULT, data = intentData
    )
}

/**
 * Writes ? before the first written entry and & before later ones, joining arrays with commas;
 * keys in except and null values are skipped, and an empty Bundle gives an empty string, while
 * {a=1, b=[x,y]} gives ?a=1&b=x,y.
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
                prefix = "&"
            }
        }
    }
}.toString()


fun Bundle.putTypedValue(
    key: String, value: String, typeIfNotKnown: OpenRequest.Companion.WildCardType = OpenRequest.Companion.WildCardType.ANY
) {
    // Known id keys are parsed to Long or Int and fall back to a String when parsing fails, so
    // msg_id=abc is stored as "abc"; the flag keys become true only for exactly "1" or "true".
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
            putBoolean(key, value == "1" || value == "true")
        }
        else -> {
            when (typeIfNotKnown) {
                // Unlike the known keys, a value that is not a Long here throws
                // NumberFormatException to the caller.
                OpenRequest.Companion.WildCardType.NUMERIC -> {
                    putLong(key, value.toLong())
                }
                // Stores the text, lower-casing analytics_context and upper-casing
                // search_scope_name and tab_name; NONE stores nothing.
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
