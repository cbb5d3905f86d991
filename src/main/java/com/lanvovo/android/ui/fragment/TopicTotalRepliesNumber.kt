/*
 * Returns the topic's total reply count for the current contact from chatViewModel, or -1 when
 * chatInfo or topicId is null.
 */
package com.lanvovo.android.ui.fragment

private class TopicTotalRepliesNumber(
    private val chatInfo: Long?,
    private val topicId: Int?,
    private val fragment: ChatFragment
) {
    suspend inline operator fun invoke(): Int {
        return if (chatInfo != null && topicId != null) {
            fragment.chatViewModel.getTopicTotalReplies(fragment.chatViewModel.contactId, topicId)
        } else {
            -1
        }
    }
}
