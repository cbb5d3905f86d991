/*
 * Adapts the shared multimedia access flow for chat. Media preview and photo editor intents get
 * the send text under done_button_text, and the editor also gets no_pinning. Confirmed media goes
 * to the constructor callback.
 */
package com.lanvovo.android.chat.ui.callbacks

import android.content.Intent
import com.lanvovo.android.R
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.util.MediaAccessHelper
import com.lanvovo.android.ui.util.MultiMediaAccessCallbacks
import com.lanvovo.android.util.ArrayUtils

class ChatMultiMediaAccessCallbacks(
    helperHolder: MediaAccessHelper.MediaAccessHelperHolder,
    val onMediaConfirmationFinishedCallback: (Array<out WrappedUri>) -> Unit
) : MultiMediaAccessCallbacks(helperHolder) {

    override fun configureMediaPreviewIntent(intent: Intent) {
        intent.putExtra("done_button_text", activity.getString(R.string.edit_button_send))
    }

    override fun onMediaConfirmationFinished(
        mediaRequestCode: MediaAccessHelper.MediaRequestCode,
        vararg uris: WrappedUri
    ) {
        // A Kotlin vararg is never null, so an empty selection just skips the callback.
        if (!ArrayUtils.isEmpty(uris)) {
            onMediaConfirmationFinishedCallback.invoke(uris)
        }
    }

    override fun configurePhotoEditorIntent(outputUri: String): Intent {
        // The extras are added to the intent the superclass builds, so its own setup is kept.
        return super.configurePhotoEditorIntent(outputUri)
            .also { it.putExtra("no_pinning", true) }
            .also { it.putExtra("done_button_text", activity.getString(R.string.edit_button_send)) }
    }
}
