/*
 * Fills the sender area of a chat or wall post row by handing the binding's root view to a
 * CaseContactRowHelper. The message overload only unpacks the sender and timestamp, then calls the
 * explicit overload.
 */
package com.lanvovo.android.cases.adapters.viewholders

import androidx.fragment.app.Fragment
import com.lanvovo.android.cases.adapters.util.CaseContactRowHelper
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.databinding.IncludeContactInfoRowChatWallPostBinding

//extension functions for a viewholder
fun IncludeContactInfoRowChatWallPostBinding.setupSender(fragment: Fragment,
                                                         message: CaseMessage,
                                                         maxWidth: Long) {
    setupSender(fragment, message.sender, message.ts, maxWidth)
}

fun IncludeContactInfoRowChatWallPostBinding.setupSender(
    fragment: Fragment,
    sender: ContactInformation,
    ts: Long,
    maxWidth: Long) {
    val caseContactRowHelper: CaseContactRowHelper
    val relativeLayoutContainer = root

    // A fresh helper is built on every call, tied to this binding's root and limited by maxWidth.
    caseContactRowHelper = CaseContactRowHelper(fragment, relativeLayoutContainer, maxWidth)

    caseContactRowHelper.setupItemView(sender)
    caseContactRowHelper.setupTimestamp(ts)
}
