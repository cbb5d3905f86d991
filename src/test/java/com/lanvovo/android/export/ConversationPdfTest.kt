/*
 * Builds a conversation PDF with PdfBoxConversationExporter the way a chat export does (a header,
 * one date, timed bubbles), then loads the bytes with PDFBox and strips the text back out. One
 * test checks the author, the sender lines, message texts with non-ASCII characters, the
 * upper-cased date and the message order; the other checks that a long chat spreads over several
 * numbered pages without losing a word.
 */
package com.lanvovo.android.export

import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.media.util.pdf.PdfBoxConversationExporter
import com.lanvovo.android.model.ChatInfo
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import dagger.hilt.EntryPoints
import java.util.Date
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A conversation exported as a PDF (the app's fonts, the served PDFBox), read back as a reader would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class)
class ConversationPdfTest {
    private val client = EntryPoints.get(RuntimeEnvironment.getApplication(), BaseApplicationEntryPoint::class.java).client()
    private val anna = Contact.newBuilder().setContactId(7).setName("Anna Jansen").build()
    private val day = Date(1_700_000_000_000)

    /** Writes the header and [messages] (sender to text) as a chat export does and returns the PDF. */
    private fun export(vararg messages: Pair<String, String>): PDDocument {
        val exporter = PdfBoxConversationExporter(client, null, anna)
        exporter.addMessagesHeader(ChatInfo(anna, mutableListOf(), false))
        exporter.addDate(day)
        // Bubbles are one minute apart from the fixed date, and the boolean passed is true exactly
        // when the sender equals the contact's name.
        messages.forEachIndexed { i, (from, text) -> exporter.addBubble(text, from, from == anna.name, Date(day.time + i * 60_000)) }
        exporter.finishBubbles()
        // The title must begin with the contact's name, its space written as an underscore,
        // followed by a further underscore.
        assertTrue(exporter.title.startsWith("Anna_Jansen_"))
        return PDDocument.load(exporter.docToByteArray())
    }

    @Test
    fun theMessagesTextsAndSendersAreInThePdf() {
        val pdf = export("Anna Jansen" to "Hello Bob, the scan is ready", "Bob de Vries" to "Thanks, I will look at it – ëé ok")
        val text = PDFTextStripper().getText(pdf)
        assertEquals("Anna Jansen", pdf.documentInformation.author)
        listOf("Anna Jansen,", "Bob de Vries,", "Hello Bob, the scan is ready", "Thanks, I will look at it – ëé ok",
            PdfBoxConversationExporter.dateFormat.format(day).uppercase())
            .forEach { assertTrue("missing: $it\n$text", text.contains(it)) }
        // The first message must appear before the second in the stripped text, as they were
        // added.
        assertTrue(text.indexOf("Hello Bob") < text.indexOf("Thanks, I will"))
    }

    @Test
    fun aLongConversationGoesOnToNumberedPagesKeepingEveryWord() {
        // Sixty numbered words per message; twelve such messages must fill more than two pages, so
        // line wrapping and page breaks both occur.
        val long = (1..60).joinToString(" ") { "word$it" }
        val pdf = export(*Array(12) { "Anna Jansen" to "message $it $long" })
        val stripper = PDFTextStripper()
        val words = stripper.getText(pdf).split(Regex("\\s+"))
        assertTrue(pdf.numberOfPages > 2)
        (0 until 12).forEach { m -> assertTrue("message $m", words.windowed(2).contains(listOf("message", "$m"))) }
        // Exactly 720 word tokens (12 messages times 60) must survive extraction, so no word is
        // lost or doubled at a line or page break.
        assertEquals(12 * 60, words.count { it.matches(Regex("word\\d+")) })
        // Limiting the stripper to page 2 alone, that page's text must end with its page number.
        stripper.startPage = 2; stripper.endPage = 2
        assertTrue(stripper.getText(pdf).trim().endsWith("2"))
    }
}
