package com.lanvovo.android.media.util.pdf

import android.content.Context
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.CaseViewResponse
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import java.io.IOException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class PdfCaseExporterHelper @Inject constructor(
    private val context: Context,
    private val mediaControl: MediaControl,
) {

    /**
     * Exports all case messages as a pdf.
     *
     * @param caseViewResponse all case messages
     * @return True if successful, false otherwise.
     */
    fun exportCaseAsPdf(
        caseViewResponse: CaseViewResponse,
    ): Boolean {
        val startTimeInMilliSecs = System.currentTimeMillis()
        var pdfExporter: PdfCaseExporter? = null
        var result = false
        try {
            pdfExporter = PdfCaseExporterImpl(
                context,
                mediaControl,
                caseViewResponse.caseHeader,
                null
            )
            // Passing null for the selection makes the whole reply list, with the case header, get
            // exported.
            result = exportEntireCaseAsPdf(caseViewResponse, null, pdfExporter)
        } catch (e: IOException) {
            Timber.e(e, "Error exporting chat")
            result = false
        } finally {
            // The document is always closed, even when building or pinning failed. It is skipped
            // only if the constructor itself threw.
            pdfExporter?.closeDocument()
        }
        // The integer division truncates to whole seconds, so an export that takes 1999 ms logs 1.
        Timber.d("Exported in " + (System.currentTimeMillis() - startTimeInMilliSecs) / 1000 + "secs")
        return result
    }

    /**
     * Fill bubbles for each message. For now only Text & messages with one attachment are supported.
     * @param caseViewResponse case whose header and replies are used when no messages are selected
     * @param selectedCaseMessages list of dates and case messages to export, or null for the whole case
     * @param pdfExporter implementation which adds messages to the pdf file
     *
     * @return true if file is pinned successfully, false otherwise.
     */
    private fun exportEntireCaseAsPdf(
        caseViewResponse: CaseViewResponse?,
        selectedCaseMessages: List<Any>?,
        pdfExporter: PdfCaseExporter,
    ): Boolean {

        val caseHeader = caseViewResponse?.caseHeader

        // If it's the complete chat export, add case header
        if (caseHeader != null && selectedCaseMessages == null) {
            pdfExporter.addCaseHeader(caseHeader)
        } else {
            pdfExporter.addMessagesHeader()
        }

        // Add the export messages: either the selected messages or the whole conversation.
        val mutableMessages =
            selectedCaseMessages
                ?: caseViewResponse?.replies
                    ?.messages
                    ?.toList()

        if (!mutableMessages.isNullOrEmpty()) {
            var hasBubble = false
            mutableMessages.forEach { messageItem ->
                if (messageItem is Date) {
                    pdfExporter.addDate(messageItem)
                    hasBubble = true
                } else if (messageItem is CaseMessage) {
                    val caseMessage = messageItem
                    val attachments = caseMessage.attachment
                    val contact = caseMessage.sender

                    // Only the first attachment is rendered; any others on the same message are
                    // dropped.
                    if (attachments.isNotEmpty()) {
                        pdfExporter.addBubble(
                            attachments[0],
                            contact,
                            Date(caseMessage.ts),
                        )
                        hasBubble = true
                    }

                    val text = caseMessage.text
                    if (text.isNotEmpty()) {
                        // System messages are written without a sender, through the two-argument
                        // bubble.
                        if (caseMessage.type != CasesProto.CaseMessage.CaseMessageType.SYSTEM) {
                            pdfExporter.addBubble(
                                text,
                                contact,
                                Date(caseMessage.ts),
                            )
                        } else {
                            pdfExporter.addBubble(text, Date(caseMessage.ts))
                        }
                        hasBubble = true
                    }
                }
            }

            // Finished with all message bubbles
            if (hasBubble) pdfExporter.finishBubbles()
        }

        var pinned = false
        // Any exception from generation or pinning is logged and reported as false. An IOException
        // thrown earlier reaches the caller instead.
        try {
            pinned = pdfExporter.generateAndPin()
        } catch (e: Exception) {
            Timber.e(e, "error generating and pinning PDF")
        }
        return pinned
    }

    /**
     * Exports selected messages as a pdf.
     *
     * @param caseViewResponse all case messages
     * @param messages selected displayed messages
     * @param user the current user
     * @return True if successful, false otherwise.
     */
    fun exportCaseSelectedMessagesAsPdf(
        caseViewResponse: CaseViewResponse,
        messages: List<CaseMessage?>,
        user: ContactsProto.ContactList.Contact,
    ): Boolean {
        val startTimeInMilliSecs = System.currentTimeMillis()
        var pdfExporter: PdfCaseExporterImpl? = null
        var result = false
        try {

            // Need to insert date between messages in different days.
            pdfExporter =
                PdfCaseExporterImpl(context, mediaControl, caseViewResponse.caseHeader, user)
            var longPrevDate: Long = -1
            val calendarPrevMessage: Calendar = Calendar.getInstance()
            val calendarNextMessage: Calendar = Calendar.getInstance()
            val exportedMessages = ArrayList<Any>()
            for (caseMessage in CollectionUtils.orEmpty(messages)) {
                // Messages arrive in display order, and a date entry is added only where the
                // calendar day changes, so this assumes they are already sorted by time. A null
                // entry or a null ts throws here.
                val longDate = caseMessage?.ts!!
                // The value -1 marks that no message has been seen yet. The first message always
                // gets a date entry in front of it.
                if (longPrevDate == -1L) {
                    longPrevDate = longDate
                    exportedMessages.add(Date(longDate))
                } else {
                    // The names are swapped: the previous calendar holds the current message and
                    // the next calendar holds the earlier one. The comparison is symmetric, so the
                    // result is the same.
                    calendarPrevMessage.time = Date(longDate)
                    calendarNextMessage.time = Date(longPrevDate)
                    val nDayPrev = calendarPrevMessage.get(Calendar.DAY_OF_YEAR)
                    val nDayNext = calendarNextMessage.get(Calendar.DAY_OF_YEAR)
                    // The day of year alone repeats across years, so the year is compared too. For
                    // example, 1 Jan 2020 and 1 Jan 2021 both have day 1.
                    if (calendarPrevMessage.get(Calendar.YEAR) != calendarNextMessage.get(Calendar.YEAR)
                        || nDayPrev != nDayNext
                    ) {
                        // Message on another day, add new date into.
                        exportedMessages.add(Date(longDate))
                    }
                    longPrevDate = longDate
                }
                exportedMessages.add(caseMessage)
            }
            result = exportEntireCaseAsPdf(caseViewResponse, exportedMessages, pdfExporter)
        } catch (e: IOException) {
            Timber.e(e, "Error exporting chat")
            result = false
        } finally {
            pdfExporter?.closeDocument()
        }
        Timber.d("Exported in " + (System.currentTimeMillis() - startTimeInMilliSecs) / 1000 + "secs")
        return result
    }

}
