package com.lanvovo.android.ui.helper.chat

import android.content.Intent
import com.lanvovo.android.chat.ui.callbacks.ChatMultiMediaAccessCallbacks

/**
 *  Handles WrappedUri based transactions.
 */
class ChatMediaReceivingFromLanvovoChatMedia(val intent: Intent, contactId: Long, chatMultiMediaAccessCallbacks: ChatMultiMediaAccessCallbacks) : ChatMediaReceivingHandler(contactId, chatMultiMediaAccessCallbacks) {

    /**
     * Extracts the Uri list from the intent
     */
    override fun handleIntentExtra(): Array<String>? {
        // Extracting WrappedUris from intent
        val wrappedUriStringList = intent.getStringArrayExtra("media_uri_list")
        if (wrappedUriStringList != null) {
            // The extra is removed once read, so re-handling the same intent delivers nothing
            // again.
            intent.removeExtra("media_uri_list")
        }
        return wrappedUriStringList
    }
}
