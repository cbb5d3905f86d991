/*
 * Specialises ChatFragment for case conversations by setting a case input hint and redeclaring
 * each event handler with @Subscribe, because Otto finds @Subscribe only on the registered class's
 * own methods. Most handlers just forward to ChatFragment. A MESSAGES_DELETED event for this
 * fragment's contact and topic is intercepted: while the activity is alive, a warning dialog
 * tagged "case_deleted_warning_dialog" is shown and the parent handling is skipped. Pressing the
 * positive button on that dialog then calls finish.
 */
package com.lanvovo.nucleus.android.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import com.lanvovo.android.R
import com.lanvovo.nucleus.android.events.AppEvent
import com.lanvovo.nucleus.android.events.ContactEvent
import com.lanvovo.nucleus.android.events.ConversationEvent
import com.lanvovo.nucleus.android.events.MediaEvent
import com.lanvovo.nucleus.android.events.MessageEvent
import com.lanvovo.nucleus.android.media.util.audio.AudioRecorderEvent
import com.lanvovo.tompoes.android.events.UiEvent
import com.lanvovo.tompoes.ui.dialog.DialogEvent
import com.lanvovo.tompoes.ui.dialog.MessageDialog
import com.lanvovo.tompoes.util.ActivityUtils
import com.squareup.otto.Subscribe
import timber.log.Timber

@Suppress("unused")
class ChatCaseViewFragment : ChatFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        chatInputEditText.setHint(R.string.case_input_hint)
    }

    @Subscribe
    override fun onAppEvent(event: AppEvent) { super.onAppEvent(event) }
    @Subscribe
    override fun onContactEvent(event: ContactEvent) { super.onContactEvent(event) }
    @Subscribe
    override fun onConversationEvent(event: ConversationEvent) { super.onConversationEvent(event) }
    @Subscribe
    override fun onDialogEvent(event: DialogEvent) {
        super.onDialogEvent(event)
        Timber.d("onDialogEvent() called with: %s", event)
        val button = event.button
        val dialog = event.dialog

        // Only the positive button of the case-deleted dialog acts here; other tags and buttons do
        // nothing beyond the parent handling already run.
        if (button == DialogInterface.BUTTON_POSITIVE) {
            when (dialog.tag) {
                "case_deleted_warning_dialog" -> finish()
                else -> {
                }
            }
        }
    }

    @Subscribe
    override fun onMediaEvent(event: MediaEvent) { super.onMediaEvent(event) }

    @Subscribe
    override fun onMessageEvent(event: MessageEvent) {
        if (event.type === MessageEvent.Type.MESSAGES_DELETED) {
            val contactId = event.contactId
            // A null event contact id never matches, and both contact and topic must equal this
            // fragment's.
            if (contactId != null && contactId == this.contactId && event.topicId == this.topicId) {
                val activity = activity
                if (ActivityUtils.isAlive(activity)) {
                    // The dialog is built inside runOnUiThread, so it is created on the main
                    // thread whichever thread posted the event.
                    activity!!.runOnUiThread {
                        val dialog = MessageDialog.Creator.create(
                            getString(R.string.case_deleted_warning_dialog_title),
                            getString(R.string.case_deleted_warning_dialog_text),
                            getString(R.string.ok),
                            false
                        )
                        // This tag must match the one checked in onDialogEvent, so that the
                        // positive button finishes the screen.
                        dialog.show(requireActivity().supportFragmentManager, "case_deleted_warning_dialog")
                    }
                    // Returning skips super.onMessageEvent for this event; if the activity is not
                    // alive, the event falls through to the parent unchanged.
                    return
                }
            }
        }

        super.onMessageEvent(event)
    }

    @Subscribe
    override fun onUiEvent(event: UiEvent) { super.onUiEvent(event) }
    @Subscribe
    override fun onAudioRecorderEvent(event: AudioRecorderEvent) { super.onAudioRecorderEvent(event) }
}
