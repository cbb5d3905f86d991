/*
 * Describes the steps for building a case PDF. The helper calls them in this order: a header, then
 * dates and bubbles, then finishBubbles, then generateAndPin, and finally closeDocument.
 */
package com.lanvovo.nucleus.android.media.util.pdf

import com.lanvovo.protocol.nano.AttachmentsProto
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.protocol.nano.ContactsProto

import java.io.IOException
import java.util.Date

interface PdfCaseExporter {
    fun addCaseHeader(caseHeader: CasesProto.CaseHeader)
    fun addDate(date: Date)
    fun addMessagesHeader()
    fun addBubble(text: String, sender: ContactsProto.ContactInformation, time: Date)
    fun addBubble(attachment: AttachmentsProto.Attachment, sender: ContactsProto.ContactInformation, time: Date)
    fun finishBubbles()
    @Throws(IOException::class)
    fun generateAndPin(): Boolean
    fun closeDocument()
}
