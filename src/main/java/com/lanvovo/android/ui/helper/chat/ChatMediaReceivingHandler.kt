/*
 * Base for media delivery driven by an intent. handle() asks the subclass for raw URI strings,
 * keeps only wrapped URIs tagged with this chat's contact, and passes them to the callbacks as a
 * gallery pick.
 */
package com.lanvovo.android.ui.helper.chat

import com.lanvovo.android.chat.ui.callbacks.ChatMultiMediaAccessCallbacks
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.util.MediaAccessHelper

abstract class ChatMediaReceivingHandler(val contactId: Long, val chatMultiMediaAccessCallbacks: ChatMultiMediaAccessCallbacks) {

    abstract fun handleIntentExtra(): Array<String>?

    /**
     * Sends WrappedUri based uriList to the view.
     */
    private fun sendMediaToView(uriList: Array<String>, recipientId: Long) {
        // Extract WrappedUris which are relevant to the current chat
        val wrappedUriList = ArrayList<WrappedUri>()
        uriList.forEach { uriString ->
            if (WrappedUri.isWrappedUri(uriString)) {
                val wrappedUri = WrappedUri.parse(uriString)
                // The match is on the decimal string, so contactId 42 keeps only URIs whose
                // contact_id extra is exactly "42".
                if (recipientId.toString() == wrappedUri.getStringExtra("contact_id")) {
                    wrappedUriList.add(wrappedUri)
                }
            }
        }

        // Nothing is sent when no URI passes the filter, so the callback never receives an empty
        // pick.
        if (wrappedUriList.isNotEmpty()) {
            // Sends data back on the caller's callback
            chatMultiMediaAccessCallbacks.onMediaPicked(
                MediaAccessHelper.MediaRequestCode.REQUEST_CODE_GALLERY,
                *wrappedUriList.toTypedArray()
            )
        }
    }

    fun handle() {
        val list = handleIntentExtra()
        if (list != null) {
            sendMediaToView(list, contactId)
        }
    }
}
