package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.model.ChatInfo

private class ExportSelectedMessagesSuccessfully(
    private val fragment: ChatFragment,
    private val chatInfo: ChatInfo,
    private val caseInfo: CaseInfo,
    private val messageList: List<ChatLogMessage>
) {
    suspend inline operator fun invoke(): Boolean {
        // All inputs are fixed at construction; null is always passed as the fourth argument.
        return fragment.exporterHelper.exportChatMessagesAsPdf(chatInfo, caseInfo, messageList, null)
    }
}
