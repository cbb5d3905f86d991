/*
 * Carries the chat screen's navigation arguments and converts them to and from a Bundle under the
 * keys contact_id, topic_id and media_uri_list. fromBundle requires contact_id and falls back to
 * -1 and null for the other two.
 */
package com.lanvovo.android.chat.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatActivityArgs(
    val contactId: Long,
    val topicId: Int = -1,
    val mediaUriList: kotlin.Array<String>? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("contact_id", this.contactId)
        result.putInt("topic_id", this.topicId)
        result.putStringArray("media_uri_list", this.mediaUriList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatActivityArgs {
            bundle.classLoader = ChatActivityArgs::class.java.classLoader
            val __contact_id: Long
            // A missing contact_id throws IllegalArgumentException. For example, a bundle holding
            // only contact_id 42 yields ChatActivityArgs(42, -1, null).
            if (bundle.containsKey("contact_id")) {
                __contact_id = bundle.getLong("contact_id")
            } else {
                throw IllegalArgumentException("Required argument \"contact_id\" is missing and does not have an android:defaultValue")
            }
            val __topic_id: Int
            if (bundle.containsKey("topic_id")) {
                __topic_id = bundle.getInt("topic_id")
            } else {
                __topic_id = -1
            }
            val __media_uri_list: kotlin.Array<String>?
            if (bundle.containsKey("media_uri_list")) {
                // toBundle always writes this key, so a null list round-trips as a present key
                // whose array is null.
                __media_uri_list = bundle.getStringArray("media_uri_list")
            } else {
                __media_uri_list = null
            }
            return ChatActivityArgs(__contact_id, __topic_id, __media_uri_list)
        }
    }
}
