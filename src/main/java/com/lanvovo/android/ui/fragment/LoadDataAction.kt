/*
 * Loads the chat's data, with steps that differ on resume. On resume it first shows the loading
 * view, then drops an invalid topic id, re-reads the intent and marks the chat read. On a first
 * load it then scrolls the compose view to the bottom.
 */
package com.lanvovo.android.ui.fragment

import android.view.View

import com.lanvovo.android.util.removeExtra

import timber.log.Timber

private class LoadDataAction(
    private val fromResume: Boolean,
    private val fragment: ChatFragment
) {
    suspend inline operator fun invoke() {
        if (fromResume) {
            fragment.loadingView.visibility = View.VISIBLE
        }

        fragment.load(fromResume)

        if (!fromResume) {
            fragment.chatViewModel.scrollComposeToBottom(true)
        }

        if (fromResume) {
            // A topicId with no matching chatInfoTopicId counts as invalid, and the extra is
            // removed before the intent goes to populateInputParams.
            if (fragment.chatViewModel.topicId != null && fragment.chatViewModel.chatInfoTopicId == null) {
                fragment.removeExtra("topic_id")
                Timber.d("Removing Params.Ui.EXTRA_TOPIC_ID as it led to an invalid TOPIC")
                fragment.activity?.intent?.let {
                    fragment.populateInputParams(it)
                }
            }
            fragment.markChatAsRead()
        }
    }
}
