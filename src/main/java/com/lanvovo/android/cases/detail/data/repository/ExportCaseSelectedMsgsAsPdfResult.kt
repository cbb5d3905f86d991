/*
 * Exports only the selected messages of the cached case view as a PDF for the given user contact.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.protocol.ContactsProto

fun exportCaseSelectedMsgsAsPdfResult(repository: CaseDetailRepository, selectedMsgs: List<CaseMessage?>, user: ContactsProto.ContactList.Contact): Boolean? {
    // With no cached case view, nothing is exported and the result is null.
    val caseViewResponse = repository.caseViewResponse ?: return null
    return repository.pdfExporterHelper.exportCaseSelectedMessagesAsPdf(caseViewResponse, selectedMsgs, user)
}
