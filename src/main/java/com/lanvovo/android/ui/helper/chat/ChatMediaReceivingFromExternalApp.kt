/*
 * Supplies the shared handler's media list from one comma-separated string extra, giving one entry
 * per comma-separated piece.
 */
package com.lanvovo.android.ui.helper.chat

import android.content.Intent
import com.lanvovo.android.chat.ui.callbacks.ChatMultiMediaAccessCallbacks

/**
 *  Handles media uri lists passed as a comma-separated string extra.
 */
class ChatMediaReceivingFromExternalApp(val intent: Intent,
                      contactId: Long,
                      chatMultiMediaAccessCallbacks: ChatMultiMediaAccessCallbacks) : ChatMediaReceivingHandler(contactId,
    chatMultiMediaAccessCallbacks) {

    override fun handleIntentExtra(): Array<String>? {
        // Extracting Uri from intent
        intent.getStringExtra("media_uri_list")?.let {
            // The extra is removed before returning, so handling the same intent again finds
            // nothing and does not resend the media.
            intent.removeExtra("media_uri_list")
            return it.split(",").toTypedArray()
        } ?: run {
            return null
        }
    }
}
