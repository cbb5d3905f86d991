/*
 * Hosts the chat screen in the layout passed by subclasses, or in the chat layout when built with
 * no arguments. Hilt injects the conversation control, and the activity clears its current chat
 * when destroyed. The activity also keeps the latest delivered intent and lifts shown snackbars
 * upward.
 */
package com.lanvovo.android.chat.ui

import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.ui.util.SnackbarCallbackHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class ChatActivity(layoutResId: Int) : Hilt_ChatActivity(layoutResId), SnackbarCallbackHolder {

    constructor() : this(R.layout.activity_chat)

    @JvmField
    @Inject
    var conversationControl: ConversationControl? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips the reset when injection never set the field.
        conversationControl?.resetCurrentChat()
    }

    override fun onNewIntent(intent: Intent) {
        // Storing the new intent lets later getIntent calls see it instead of the launching one.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun getSnackbarCallback(): Snackbar.Callback =
        object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar) {
                super.onShown(sb)
                // translationY is in pixels, so the snackbar is drawn 180 px higher than its
                // laid-out position.
                sb.view.translationY = (-180).toFloat()
            }
        }

    override fun getExpectedScreenOrientation(): Int? = null
}
