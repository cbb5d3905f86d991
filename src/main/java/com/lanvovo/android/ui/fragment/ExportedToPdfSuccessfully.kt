/*
 * Exports a chat's case as a PDF only when both the chat info and its caseInfo are present, and
 * returns false otherwise.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.model.ChatInfo

private class ExportedToPdfSuccessfully(
    private val chatInfo: ChatInfo?,
    private val fragment: ChatFragment
) {
    suspend inline operator fun invoke(): Boolean {
        val caseInfo: CaseInfo? = chatInfo?.caseInfo
        // && short-circuits, so a null chatInfo or caseInfo returns false without calling
        // exportChatCaseAsPdf.
        return chatInfo != null && caseInfo != null && fragment.exporterHelper.exportChatCaseAsPdf(chatInfo, caseInfo)
    }
}
