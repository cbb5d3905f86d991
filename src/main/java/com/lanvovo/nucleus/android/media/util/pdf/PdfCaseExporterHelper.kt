/*
 * Exports a case conversation to a PDF through a PdfCaseExporter. The two public entry points
 * build a PdfCaseExporterImpl and call exportEntireCaseAsPdf, which writes the header, the dated
 * message bubbles and the final document. The exporter is always closed in a finally block, and
 * the elapsed time is logged.
 */
package com.lanvovo.nucleus.android.media.util.pdf

import android.content.Context

import com.lanvovo.android.control.MediaControl
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.protocol.nano.ContactsProto
import com.lanvovo.tompoes.util.CollectionUtils

import java.io.IOException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class PdfCaseExporterHelper @Inject constructor(
        val context: Context,
        val mediaControl: MediaControl
) {

    /**
     * Passes no message list, so the case header and every reply are exported. An IOException from
     * creating the exporter returns false, but closeDocument still runs.
     */
    fun exportCaseAsPdf(caseViewResponse: CasesProto.CaseViewResponse): Boolean {

        val inicio = System.currentTimeMillis()
        // Kept nullable so the finally block can skip closing when the constructor threw.
        var pdfKtCaseExporter: PdfCaseExporter? = null

        return try {

            pdfKtCaseExporter = PdfCaseExporterImpl(context, mediaControl, caseViewResponse.caseHeader, null)

            exportEntireCaseAsPdf(caseViewResponse, null, pdfKtCaseExporter)

        } catch (e: IOException) {
            Timber.e(e, "Error exporting chat")

            false
        } finally {
            pdfKtCaseExporter?.closeDocument()

        }.also {
            // Integer division truncates the time, so 2900 ms is logged as 2secs.
            Timber.d("Exported in ${(System.currentTimeMillis() - inicio) / 1000}secs")
        }
    }

    /**
     * A null messagesToExport selects the case header and the case's replies. Otherwise a messages
     * header is written, and only Date and CaseMessage entries render; entries of any other type
     * are skipped.
     */
    fun exportEntireCaseAsPdf(
            caseViewResponse: CasesProto.CaseViewResponse?, messagesToExport: MutableList<Any>?, exporter: PdfCaseExporter
    ): Boolean {
        var pdfKtCaseExporter = exporter
        val caseHeader = caseViewResponse?.caseHeader

        //Add header:
        //If it's a single chat We export case header, if not we export a messages header:
        if (caseHeader != null && messagesToExport == null) {
            pdfKtCaseExporter.addCaseHeader(caseHeader)
        } else {
            pdfKtCaseExporter.addMessagesHeader()
        }

        //Add messages:
        val messages = messagesToExport ?: caseViewResponse?.replies?.messages?.toList()
        // A null or empty list writes no bubbles and goes straight to generation.
        if (messages?.isNotEmpty() == true) {
            // Ensures finishBubbles is called only after at least one date or bubble was added.
            var hasMessages = false
            messages.forEach { messageObject ->
                when (messageObject) {
                    is Date -> {
                        pdfKtCaseExporter.addDate(messageObject)
                        hasMessages = true
                    }
                    is CasesProto.CaseMessage -> {
                        with(messageObject) {
                            // Only the first attachment is rendered. A message with both an
                            // attachment and text gives two bubbles, attachment first, with the
                            // same sender and time.
                            if (attachment.isNotEmpty()) {
                                pdfKtCaseExporter.addBubble(attachment[0], sender, Date(ts))
                                hasMessages = true
                            }
                            if (text.isNotEmpty()) {
                                pdfKtCaseExporter.addBubble(text, sender, Date(ts))
                                hasMessages = true
                            }
                        }
                    }
                }
            }
            if (hasMessages) {
                pdfKtCaseExporter.finishBubbles()
            }
        }

        //Generate document:
        return try {
            // Every exception is logged here and returns false, so the callers' IOException
            // handlers never see failures from generation.
            pdfKtCaseExporter.generateAndPin()
        } catch (e: Exception) {
            Timber.e(e, "error generating and pinning PDF")
            false
        }
    }

    /**
     * Inserts a Date marker before the first message and before each message that falls on a
     * different calendar day from the one before it. The list is then exported under a messages
     * header.
     */
    fun exportCaseSelectedMessagesAsPdf(caseViewResponse: CasesProto.CaseViewResponse, messages: MutableList<CasesProto.CaseMessage>, user: ContactsProto.ContactList.Contact): Boolean {
        val inicio = System.currentTimeMillis()
        var pdfKtCaseExporter: PdfCaseExporter? = null

        return try {
            pdfKtCaseExporter = PdfCaseExporterImpl(context, mediaControl, caseViewResponse.caseHeader, user)

            // Add dates to the messages list
            val sortedMessages = ArrayList<Any>()
            // The sentinel -1 marks that no message has been seen yet, so the first message always
            // gets a date marker.
            var lastMessageTS = -1L
            var messageDate: Date
            val lastMessageCal = Calendar.getInstance()
            val nowCal = Calendar.getInstance()
            CollectionUtils.orEmpty(messages).forEach { message ->
                val messageTS = message.ts
                if (lastMessageTS == -1L) {
                    messageDate = Date(messageTS)
                    sortedMessages.add(messageDate)
                } else {
                    nowCal.time = Date(messageTS)
                    lastMessageCal.time = Date(lastMessageTS)
                    val nowMessageDayOfYear = nowCal.get(Calendar.DAY_OF_YEAR)
                    val lastMessageDayOfYear = lastMessageCal.get(Calendar.DAY_OF_YEAR)

                    // Days are compared by year and day-of-year in the default calendar. For
                    // example, messages at 23:50 on Dec 31 and 00:10 on Jan 1 differ in year, so a
                    // marker is added. Each message is compared only with the one before it, so
                    // the input should be in time order.
                    if (nowCal.get(Calendar.YEAR) != lastMessageCal.get(Calendar.YEAR) || nowMessageDayOfYear != lastMessageDayOfYear) {
                        messageDate = Date(messageTS)
                        sortedMessages.add(messageDate)
                    }
                }
                lastMessageTS = messageTS
                sortedMessages.add(message)
            }

            // The list is non-null, so a messages header replaces the case header.
            exportEntireCaseAsPdf(caseViewResponse, sortedMessages, pdfKtCaseExporter)

        } catch (e: IOException) {
            Timber.e(e, "Error exporting chat")

            false
        } finally {
            pdfKtCaseExporter?.closeDocument()

        }.also {
            Timber.d("Exported in ${(System.currentTimeMillis() - inicio) / 1000}secs")
        }
    }
}
