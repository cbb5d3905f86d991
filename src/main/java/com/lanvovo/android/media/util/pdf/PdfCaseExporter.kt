/*
 * Declares the steps for writing a case into a PDF: a header, dates and message bubbles, then
 * finishing bubbles, generating and pinning, and closing.
 */
package com.lanvovo.android.media.util.pdf

import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.protocol.AttachmentsProto
import java.util.Date

interface PdfCaseExporter {

    fun addDate(date: Date)

    fun addCaseHeader(caseHeader: CaseHeader)

    fun addBubble(txt: String, date: Date)
    /**
     * Includes the sender contact; the form without one is used for system messages.
     */
    fun addBubble(txt: String, contact: ContactInformation, date: Date)

    fun addBubble(
        attachment: AttachmentsProto.Attachment,
        contact: ContactInformation,
        date: Date,
    )
    fun finishBubbles()
    fun addMessagesHeader()
    fun generateAndPin(): Boolean

    fun closeDocument()

}
