/*
 * Exports only the chosen messages of the cached case as a PDF, passing along the given user, who
 * may be null. The work runs on the IO dispatcher.
 */
package com.lanvovo.android.cases.repository

import com.lanvovo.protocol.nano.ContactsProto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportCaseSelectedMsgsAsPdfTask(
    private val repository: CaseDetailRepository,
    private val selectedMsgs: List<Conversation.Msg>,
    private val user: ContactsProto.ContactList.Contact?,
) {
    /**
     * The helper receives the whole cached case view, not just the case id.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // Returns null rather than false when no case view is loaded, so callers can tell "nothing
        // to export" from the helper's own result.
        repository.caseViewResponse?.let { response ->
            repository.pdfExporterHelper.exportCaseSelectedMessagesAsPdf(
                response,
                selectedMsgs,
                user,
            )
        }
    }
}
