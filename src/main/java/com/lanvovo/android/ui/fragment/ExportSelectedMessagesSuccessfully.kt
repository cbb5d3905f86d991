/*
 * Exports a fixed list of one chat's messages as a PDF through the fragment's exporterHelper, and
 * returns the helper's Boolean result.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.model.ChatInfo

private class ExportSelectedMessagesSuccessfully(
    private val fragment: ChatFragment,
    private val chatInfo: ChatInfo,
    private val caseInfo: CaseInfo,
    private val messageList: List<Message>
) {
    /**
     * Calling this again runs the export again on the same chatInfo and messageList.
     */
    suspend inline operator fun invoke(): Boolean {
        // All inputs are fixed at construction.
        return fragment.exporterHelper.exportChatMessagesAsPdf(chatInfo, messageList)
    }
}
