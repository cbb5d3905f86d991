/*
 * Builds a multi-page A4 PDF of a case or a conversation with PDFBox for Android, then saves it
 * through MediaControl. Construction fills in the document metadata, embeds three fonts and opens
 * the first page. The public methods then draw a case header or a messages header, date separators
 * and message bubbles, and generateAndPin serialises the result. All drawing goes through the
 * single mutable currentPageContentStream and the running heightUsed counter, measured from the
 * top of currentPage, and methods close and reopen that stream in append mode whenever they switch
 * between text and graphics or start a page. PDF attachments that load and are not encrypted are
 * collected in appendixList and merged behind an appendix page at the end.
 */
package com.lanvovo.android.media.util.pdf

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.formatDate
import com.lanvovo.android.util.io.IOUtils
import com.lanvovo.android.util.markdown.MarkdownUtils
import com.lanvovo.protocol.AttachmentsProto.Attachment
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.tom_roush.fontbox.ttf.CmapLookup
import com.tom_roush.fontbox.ttf.TrueTypeFont
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDCIDFontType2
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.util.Matrix
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * Layout works in PDF points with the origin at the bottom-left corner, a fixed left margin of 48
 * and a top band of 70. Which of header and user is non-null decides how the document metadata and
 * title are set in init.
 */
class PdfCaseExporterImpl(
    val context: Context,
    val mediaControl: MediaControl,
    header: CaseHeader?,
    val user: Contact?,
) : PdfCaseExporter {

    /**
     * Owned by this exporter and closed by docToByteArray or closeDocument, after which nothing
     * more can be drawn.
     */
    val document: PDDocument
    /**
     * Shared by the metadata, every footer and the saved media name; addCaseHeader rewrites it
     * with the case alias.
     */
    var title: String? = null
    /**
     * Both lateinit properties are first assigned by the newPage call at the end of init, so they
     * are set before any public method runs.
     */
    lateinit var currentPage: PDPage
    lateinit var currentPageContentStream: PDPageContentStream

    /**
     * Embedded as Type0 fonts, and removeIllegalChars filters every string against their Unicode
     * cmap before it is shown.
     */
    val fontRegular: PDType0Font
    val fontBold: PDType0Font
    /**
     * Loaded from the bold italic raw resource; only the single-line bubbles without a sender use
     * it.
     */
    val fontItalic: PDType0Font

    val fontSizeTitle = 17f
    val fontSizeContent = 12f
    val fontSizeHeader = 10f

    /**
     * Incremented by each newPage and printed by drawFooter, so the page opened in init is page 1.
     */
    var pageNumber = 0
    /**
     * Set from the A4 media box in newPage, which is about 595.28 by 841.89 points.
     */
    var pageHeight = 0f
    var pageWidth = 0f

    /**
     * Distance from the top of the page already used by conversation content. The bubble methods
     * start a new page when heightUsed plus the item height exceeds pageHeight - 70, and a value
     * of exactly zero makes the next item open a new conversation page.
     */
    var heightUsed = 0f
    /**
     * Counts pages opened by newConversationPage; only the first of them gets the conversation
     * heading.
     */
    var conversationPages = 0

    val marginHeader = 16f
    val marginContent = 4f

    val marginImage = 8f

    /**
     * Extra gap under the conversation heading, so the first bubble starts at 80 instead of 70
     * from the top.
     */
    val firstBubbleOffset = 10f

    /**
     * Used by addCaseHeader and drawImages for a three-column grid of square cells separated by
     * imageSpacing.
     */
    val imagesPerRow = 3
    val imageSpacing = 16f

    /**
     * Holds PDF attachments accepted by handleAttachedPdf; generateAndPin merges them after the
     * body.
     */
    val appendixList = ArrayList<Attachment>()

    init {
        // PDFBox on Android needs its resource loader initialised with a Context before fonts or
        // documents are created.
        PDFBoxResourceLoader.init(context)
        document = PDDocument()
        val info = PDDocumentInformation()

        // With a header and no user the metadata comes from the case. With a user the title is the
        // header title if there is one, otherwise the user name with spaces turned into
        // underscores plus today's formatted date, so a name "A B" gives "A_B_" followed by the
        // date. With neither, the info stays empty and title stays null.
        if (header != null && user == null) {
            info.author = header.author.name
            title = header.title
            info.title = title ?: ""
            val creationDate = Calendar.getInstance()
            creationDate.time = Date(header.createTs)
            info.creationDate = creationDate
        }
        else if (user != null) {
            info.author = user.name
            val date = Date()
            info.title = (header?.title ?: "${user.name.replace(" ", "_")}_${date.formatDate()}")
                .also { title = it }

            val creationDate = Calendar.getInstance()
            creationDate.time = date

            info.creationDate = creationDate
        }

        document.documentInformation = info
        fontRegular = PDType0Font.load(document, context.resources.openRawResource(R.raw.helvetica_regular))
        fontBold = PDType0Font.load(document, context.resources.openRawResource(R.raw.helvetica_bold))
        fontItalic = PDType0Font.load(document, context.resources.openRawResource(R.raw.helvetica_bold_italic))

        // Opens page 1, so currentPage, the stream and the page size exist before any drawing
        // call.
        newPage()
    }

    /**
     * Create lines from content matching margins and width
     * @param text content text
     * @param margin left, and, right margins
     * @param res width, if 0 subtract margins from page width to create line width
     *
     * @return list of lines
     */
    fun getLines(
        page: PDPage,
        text: String,
        margin: Float,
        res: Float,
        font: PDType0Font,
        fontSize: Float,
    ): List<String> {
        // Greedy word wrap: each paragraph from the split on newlines is filtered, then grown one
        // space-separated word at a time. Width in points is fontSize times getStringWidth divided
        // by 1000, since glyph widths are in thousandths of an em. When the candidate no longer
        // fits, the text up to the previous space becomes a line. For example, with res 100 at
        // 12pt, if "aa bb" measures 90 and "aa bb cc" measures 135, the line "aa bb" is emitted
        // and "cc" starts the next one.
        var res = res
        val mediaBox = page.mediaBox
        // A width of zero means the full page width minus both margins, about 499 points on A4
        // with margin 48; with any other res the margin argument has no effect.
        if (res == 0f) {
            res = mediaBox.width - 2 * margin
        }
        val lines = ArrayList<String>()
        val settings = text.split("\n").toTypedArray()
        for (string in settings) {
            // removeIllegalChars also turns markdown into plain text, here one paragraph at a
            // time.
            var line = removeIllegalChars(string, font)
            if (line.isNotEmpty()) {
                var lastSpace = -1
                while (line.isNotEmpty()) {
                    var spaceIndex = line.indexOf(' ', lastSpace + 1)
                    if (spaceIndex < 0) spaceIndex = line.length
                    val subString = line.substring(0, spaceIndex)
                    val size = fontSize * font.getStringWidth(subString) / 1000
                    if (size > res) {
                        // No space fitted yet, so a single word wider than res is emitted as its
                        // own line and may run past the width.
                        if (lastSpace < 0) lastSpace = spaceIndex
                        val subLine = line.substring(0, lastSpace)
                        lines.add(subLine)
                        // The rest starts with the space that ended the emitted line; trim drops
                        // it and any other leading whitespace or control characters.
                        line = line.substring(lastSpace).trim { it <= ' ' }

                        lastSpace = -1
                    } else if (spaceIndex == line.length) {
                        lines.add(line)
                        line = ""
                        lastSpace = -1
                    } else {
                        lastSpace = spaceIndex
                    }
                }
            } else {
                // An empty paragraph keeps a blank line, so consecutive newlines survive as
                // vertical space.
                lines.add("")
            }
        }
        return lines
    }

    /**
     * Draws one media bubble: a headline, then a 156-point square image or placeholder. The
     * reserved height is 16 + 8 + 156 + 4 + 12 = 196 points, checked against the space left above
     * the 70-point bottom band.
     */
    override fun addBubble(attachment: Attachment, sender: ContactInformation, date: Date) {
        try {
            val bubbleHeight =
                marginHeader + marginImage + 156f + marginContent + fontSizeContent
            if (heightUsed + bubbleHeight > pageHeight - 70) {
                finishBubbles()
                heightUsed = 0f
            }
            // Zero happens before the first conversation item and right after a page break. On the
            // first conversation page, drawHeader has already left the text cursor at (48,
            // pageHeight - 70), so only the 10-point offset is added and heightUsed becomes 80; on
            // later pages the cursor is placed there directly and heightUsed becomes 70.
            if (heightUsed == 0f) {
                if (newConversationPage()) {
                    currentPageContentStream.newLineAtOffset(0f, -firstBubbleOffset)
                    heightUsed += 70 + firstBubbleOffset
                } else {
                    currentPageContentStream.newLineAtOffset(48f, pageHeight - 70)
                    heightUsed = 70f
                }
            }

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_400))

            //headline
            currentPageContentStream.setFont(fontRegular, fontSizeHeader)
            currentPageContentStream.newLineAtOffset(0f, -marginHeader)
            // Headline text is the sender name followed by the message time in the medium time
            // format.
            val subject = "${sender.name}, ${dateFormatMessage.format(date)}"
            currentPageContentStream.showText(removeIllegalChars(subject, fontRegular))
            // marginImage is counted now as the gap between the headline and the top of the image.
            heightUsed += marginHeader + marginImage

            // The text object must end here because PDFBox rejects image and path operators inside
            // a text block.
            currentPageContentStream.endText()

            // image
            val imageSize = 156f
            var image: PDImageXObject? = null
            val type = attachment.type
            var alternativeText: String? = null

            try {
                if (type == Attachment.Type.PDF) {
                    alternativeText = handleAttachedPdf(attachment)
                } else {
                    image = createPdImageXObjectSafely(attachment)
                    if (image == null) {
                        alternativeText = context.getString(R.string.pdf_export_file_not_included, type.name)
                        Timber.d("NO IMAGE for: $attachment")
                    }
                }
            } catch (t: Exception) {
                Timber.e(t, "error loading image")
                alternativeText = context.getString(R.string.pdf_export_file_not_included, type.name)
            }

            // image block with background
            val y = pageHeight - heightUsed - imageSize
            // No image means a PDF, an unsupported type or a failed load. A grey 156-point square
            // is drawn instead, with the type label and the explanation text.
            if (image == null) {
                val mediaTypeLabel =
                    getMediaTypeLabel(type)
                if (alternativeText == null) alternativeText = context.getString(R.string.pdf_export_media_content_not_included)
                drawMediaRectPlaceHolder(
                    mediaTypeLabel,
                    alternativeText,
                    48f,
                    y,
                    imageSize,
                    imageSize,
                    imageSize,
                    imageSize
                )
            } else {
                // Height is fixed at 156 and the width follows the aspect ratio, so portrait
                // images come out narrower. A wide image is clamped to the text width instead:
                // 4000 x 1000 gives ratio 4 and w 624, which exceeds about 499, so w becomes
                // 499.28, h 124.8 and iY 15.6, centring it vertically in the 156 slot.
                val ratio = image.width.toFloat().div(image.height)
                var w = ratio * imageSize
                var h = imageSize
                var iY = 0f
                if (ratio > 1f) {
                    // wider image scale down to fit bubble size
                    if (48 + w > (pageWidth - 48)) {
                        w = (pageWidth - 48) - 48
                        h = w / ratio

                        iY = (imageSize - h) / 2
                    }
                }

                currentPageContentStream.drawImage(image, 48f, y + iY, w, h)
                // A video only yields its thumbnail, so a centred label over it says the file
                // itself is not included.
                if (type == Attachment.Type.VIDEO) {
                    val mediaTypeLabel =
                        getMediaTypeLabel(type)
                    drawOverlayText(
                        mediaTypeLabel,
                        context.getString(R.string.pdf_export_file_not_included, type.name),
                        x = 48f,
                        y = y + iY,
                        maxWidth = w,
                        maxHeight = h
                    )
                }
            }

            // Advances past the image slot plus a content-line gap, whatever height the image was
            // actually drawn at.
            heightUsed += imageSize + marginContent + fontSizeContent

            // The stream was left outside text mode, so it is replaced by a fresh append-mode
            // stream whose text cursor starts at the new bottom, ready for the next item.
            currentPageContentStream.close()
            currentPageContentStream =
                PDPageContentStream(document, currentPage, true, true, true)
            currentPageContentStream.beginText()
            currentPageContentStream.newLineAtOffset(48f, pageHeight - heightUsed)
        } catch (e: Exception) {
            // Any failure only logs, so one bad attachment leaves a partial or missing bubble but
            // the export continues.
            Timber.e(e, "Error adding image bubble")
        }

    }

    /**
     * Decides the placeholder text for a PDF attachment. If its bytes load and are not encrypted
     * it is queued for the appendix; otherwise it is marked as not included. The stream is only a
     * probe and is closed at once, because addPdfs loads the bytes again when merging.
     */
    fun handleAttachedPdf(attachment: Attachment): String? {
        var alternativeText: String? = null
        var inputStream: InputStream? = null
        try {
            inputStream = loadPdfDataIfNotEncrypted(attachment)
            if (inputStream != null) {
                alternativeText = context.getString(R.string.pdf_export_file_in_appendix, Attachment.Type.PDF.name)
                appendixList.add(attachment)
            } else {
                alternativeText = context.getString(R.string.pdf_export_file_not_included, Attachment.Type.PDF.name)
            }
        } finally {
            IOUtils.closeQuietly(inputStream)
        }
        return alternativeText
    }

    /**
     * Returns a stream over the full-size bytes only when they exist locally and mediaControl
     * reports the PDF as not encrypted. Every failure, including crypto and missing-key errors, is
     * logged and yields null.
     */
    fun loadPdfDataIfNotEncrypted(attachment: Attachment): InputStream? {
        try {
            val bytes = retrieveAttachmentFileData(attachment, AttachmentFile.Size.FULL)

            if (bytes != null && !mediaControl.isEncryptedPdf(bytes)) {
                return ByteArrayInputStream(bytes)
            }
        } catch (e: CryptoControl.CryptoException) {
            Timber.w(e, "Error decrypting PDF file")
        } catch (e: CryptoControl.NoKeyStoredException) {
            Timber.w( e, "Unable to decrypting PDF file")
        } catch (e: Exception) {
            Timber.w(e, "Error loading PDF file")
        }

        return null
    }

    /**
     * Wraps the text to pageWidth - 96, then sends it to addBubbleWorker in chunks of at most 15
     * lines, so a long message can split across pages and each chunk repeats the headline. For
     * example, 40 lines give chunks 0-14, 15-29 and 30-39.
     */
    override fun addBubble(text: String, sender: ContactInformation, date: Date) {
        try {
            val lines = getLines(
                currentPage,
                text,
                48f,
                pageWidth - 96f,
                fontRegular,
                fontSizeContent
            )
            var s = 0
            while (s < lines.size) {
                addBubbleWorker(
                    linesSubset(
                        linesSubset(
                            lines,
                            s,
                            Int.MAX_VALUE
                        ),
                        0,
                        15
                    ), sender, date)
                s += 15
            }
        } catch (e: IOException) {
            Timber.e(e, "Error adding text bubble")
        }
    }

    /**
     * Handles a line without a sender. The loop body runs once and passes the whole text,
     * unwrapped, to the single-line worker; s = lines.size then ends the loop.
     */
    override fun addBubble(text: String, date: Date) {
        try {

            val lines = getLines(
                currentPage,
                text,
                48f,
                pageWidth - 96f,
                fontRegular,
                fontSizeContent
            )
            var s = 0
            while (s < lines.size) {
                addBubbleWorker(
                    text, date
                )
                s = lines.size
            }
        } catch (e: IOException) {
            Timber.e(e, "Error adding text bubble")
        }
    }

    /**
     * Line height is 1.5 times the 12-point content size, 18 points. A bubble of n lines reserves
     * 16 + 4 + 12 + 18n points, so a full 15-line chunk needs 302.
     */
    fun addBubbleWorker(lines: List<String>, sender: ContactInformation, date: Date) {
        val h = fontSizeContent * 1.5f

        try {
            val lineCount = lines.size
            val bubbleHeight = marginHeader + marginContent + fontSizeContent + lineCount * h

            if (heightUsed + bubbleHeight > pageHeight - 70) {
                finishBubbles()
                heightUsed = 0f
            }
            if (heightUsed == 0f) {
                if (newConversationPage()) {
                    currentPageContentStream.newLineAtOffset(0f, -firstBubbleOffset)
                    heightUsed += 70 + firstBubbleOffset
                } else {
                    currentPageContentStream.newLineAtOffset(48f, pageHeight - 70)
                    heightUsed = 70f
                }
            }
            if (currentPageContentStream != null) {
                setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_400))

                //headline
                currentPageContentStream.setFont(fontRegular, fontSizeHeader)
                // The cursor moves down marginHeader from the end of the previous item before the
                // accent-coloured headline with name, identifier line and time.
                currentPageContentStream.newLineAtOffset(0f, -marginHeader)
                currentPageContentStream.showText(removeIllegalChars("${sender.name} - ${sender.identifierLine}, ${dateFormatMessage.format(date)}", fontRegular))

                heightUsed += marginHeader

                setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_600))

                // The first body line sits marginContent plus one font size below the headline.
                currentPageContentStream.newLineAtOffset(0f, -(marginContent + fontSizeContent))
                // drawTextBlockLines returns how many lines it drew, each 18 points high, and
                // leaves the cursor one line below the last one, where the next item begins.
                heightUsed += marginContent + fontSizeContent + drawTextBlockLines(
                    currentPageContentStream,
                    lines,
                    h,
                    fontRegular,
                    fontSizeContent
                ) * h
            }
        } catch (e: Exception) {
            Timber.e(e, "Error adding text bubble")
        }

    }

    /**
     * Draws a single italic line "time: message" in the accent colour. It reserves 16 + 4 + 12 =
     * 32 points, and the body offset that follows keeps the cursor aligned with heightUsed.
     */
    fun addBubbleWorker(mesage: String, date: Date) {

        try {
            val bubbleHeight = marginHeader + marginContent + fontSizeContent

            if (heightUsed + bubbleHeight > pageHeight - 70) {
                finishBubbles()
                heightUsed = 0f
            }
            if (heightUsed == 0f) {
                if (newConversationPage()) {
                    currentPageContentStream.newLineAtOffset(0f, -firstBubbleOffset)
                    heightUsed += 70 + firstBubbleOffset
                } else {
                    currentPageContentStream.newLineAtOffset(48f, pageHeight - 70)
                    heightUsed = 70f
                }
            }
            if (currentPageContentStream != null) {

                setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_400))

                //headline
                currentPageContentStream.setFont(fontItalic, fontSizeHeader)
                currentPageContentStream.newLineAtOffset(0f, -marginHeader)
                currentPageContentStream.showText(removeIllegalChars("${dateFormatMessage.format(date)}: $mesage", fontItalic))

                heightUsed += marginHeader + marginContent + fontSizeContent

                currentPageContentStream.newLineAtOffset(0f, -(marginContent + fontSizeContent))
            }
        } catch (e: Exception) {
            Timber.e(e, "Error adding text bubble")
        }

    }

    /**
     * Ends the text object, closes the stream and stamps the footer on the current page.
     * drawFooter leaves currentPageContentStream closed, so the bubble methods follow this call
     * with heightUsed = 0 to force a new page.
     */
    override fun finishBubbles() {

        try {
            currentPageContentStream.endText()
            currentPageContentStream.close()

            drawFooter(title)
        } catch (e: Exception) {
            Timber.e(e, "Error adding text bubble")
        }
    }

    /**
     * Draws the case title prefixed with the case alias, the info block, the description paged
     * across as many pages as needed, a grey separator and the attachment grid. It finishes by
     * closing the stream and drawing the footer of the last page used.
     */
    override fun addCaseHeader(caseHeader: CaseHeader) {

        try {
            setColor(
                currentPageContentStream,
                ContextCompat.getColor(context, R.color.nightshift_600)
            )
            // drawHeader positions relative to the start of the text object, so beginText must
            // come directly before it.
            currentPageContentStream.beginText()

            var drawAttachmentAfterFooter = false

            if (TextUtils.isEmpty(title)) {
                title = context.resources.getString(R.string.pdf_no_title)
            }

            title = context.getString(R.string.case_subline, caseHeader.caseAlias, title)
            drawHeader(title)

            // startY is the y of the separator under the info block, and description lines start
            // just below it.
            val startY = addInfoBlock(caseHeader)
            val h = fontSizeContent * 1.5f

            var caseDescriptionLineCount = 0

            val description = caseHeader.description
            if (!TextUtils.isEmpty(description)) {

                val color = ContextCompat.getColor(context, R.color.nightshift_600)
                setColor(currentPageContentStream, color)

                val lines = getLines(
                    currentPage,
                    description!!,
                    48f, 0f,
                    fontRegular,
                    fontSizeContent
                )

                // Each pass draws as many lines as fit. On the first page the room is pageHeight -
                // 3*70 - (16 + 70 + 4 + 12), about 529.9 points, which is 29 lines of 18. On later
                // pages only two 70-point bands are subtracted, about 599.9 points or 33 lines.
                var pageNo = 0
                var s = 0
                while (s < lines.size) {

                    // On every page after the first the previous page is finished with its footer,
                    // and text restarts at (48, pageHeight - 70).
                    if (pageNo > 0) {
                        currentPageContentStream.endText()
                        if (pageNo == 1) {
                            //draw line so there is a visual break between description and more data on each page (but not on very first page)
                            drawLine(startY, ContextCompat.getColor(context, R.color.light_grey))
                            // Once the description spills over, the separator has already been
                            // drawn on the page being left. The flag stops the draw after the loop
                            // from adding a second one on the last page.
                            drawAttachmentAfterFooter = true
                        }

                        try {
                            currentPageContentStream.close()
                            drawFooter(title)
                        } catch (e: Exception) {
                            Timber.e(e, "Error adding new header page")
                        }

                        addPageBreak()

                        currentPageContentStream.beginText()
                        currentPageContentStream.newLineAtOffset(48f, pageHeight - 70)
                    }
                    val subLines = linesSubset(
                        lines,
                        s,
                        Int.MAX_VALUE
                    )
                    val headerBlockLines = if (pageNo == 0) 3 else 2
                    val y = pageHeight - headerBlockLines * 70 - (marginHeader + 70 + marginContent + fontSizeContent)
                    val maxLines = (y / h).toInt()
                    // Only the last page's count survives, which is what the image placement below
                    // needs, since images go on that same page.
                    caseDescriptionLineCount = drawTextBlockLines(
                        currentPageContentStream,
                        linesSubset(
                            subLines,
                            0,
                            maxLines
                        ), h, fontRegular,
                        fontSizeContent
                    )

                    s += maxLines
                    pageNo++
                }
            }

            currentPageContentStream.endText()

            if (!drawAttachmentAfterFooter) {
                //draw line so there is a visual break between description and more data on each page
                drawLine(startY, ContextCompat.getColor(context, R.color.light_grey))
            }

            //draw images
            val maxImageWidth = pageWidth - 2 * 48f - (imagesPerRow - 1) * imageSpacing

            // Cell size for three columns: (595.28 - 96 - 2*16) / 3 is about 155.76 points.
            val imgSize = maxImageWidth / imagesPerRow

            // Top of the free area below the last description line, with 40 points of space.
            val start = startY - caseDescriptionLineCount * h - 40

            //draw images below the description if two rows fit, otherwise on a new page
            val threshold = 80f

            // Images go under the description only if two rows and their spacing still end above
            // 80 points, which means start above about 407.5. For example, with startY 664.89, 10
            // description lines give start 444.89, so the first row's bottom is at 289.1; 15 lines
            // give 354.89, which sends the images to a new page.
            if (start - 2 * imgSize - imageSpacing > threshold) {
                drawImages(caseHeader, start - imgSize)
            } else {
                // Without attachments no extra page is opened, and the current page is just closed
                // below.
                if (!caseHeader.attachment.isEmpty()) {
                    //draw images only if necessary and only on new page
                    currentPageContentStream.close()
                    drawFooter(title)

                    newPage()
                    // On a fresh page the first row's bottom sits a cell plus 20 points below the
                    // top band, about 596.1.
                    drawImages(caseHeader, pageHeight - 70 - imgSize - 20)
                }
            }

            currentPageContentStream.close()

            drawFooter(title)
        } catch (e: Exception) {
            Timber.e(e, "Error adding a case info")
        }

    }

    /**
     * Writes the labels at x 48 and their values in a second column 150 points to the right, using
     * relative cursor moves. The topics are joined with ", ", wrapped to pageWidth - 240 and drawn
     * 12 points apart at 10pt. The returned y is pageHeight - (70 + 17 + (2 + h)*10 + 60), where h
     * is the topic line count; one topic line gives about 664.89 on A4.
     */
    fun addInfoBlock(caseHeader: CaseHeader): Float {
        var startY = 0f
        if (currentPageContentStream != null) {

            currentPageContentStream.setFont(fontRegular, fontSizeHeader)

            currentPageContentStream.newLineAtOffset(0f, -40f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_started_by))

            currentPageContentStream.newLineAtOffset(0f, -15f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_posted_in_group))

            setColor(currentPageContentStream,
                ContextCompat.getColor(context, R.color.nightshift_400))

            // Moves up one row into the value column, so the author appears beside the "started
            // by" label.
            currentPageContentStream.newLineAtOffset(150f, 15f)
            currentPageContentStream.showText(removeIllegalChars("${caseHeader.author.name} - ${caseHeader.author.identifierLine}", fontRegular))
            currentPageContentStream.newLineAtOffset(0f, -15f)
        }

        val topicText = caseHeader.topic.joinToString(transform = {it.name})
        val lines = getLines(
            currentPage,
            topicText,
            48f,
            pageWidth - 240f,
            fontRegular,
            fontSizeHeader
        )
        var h = drawTextBlockLines(currentPageContentStream, lines,  fontSizeContent, fontRegular, fontSizeHeader)

        val color = ContextCompat.getColor(context, R.color.nightshift_600)
        if (currentPageContentStream != null) {
            setColor(currentPageContentStream, color)

            // Back to the label column, 3 points lower than the last topic line.
            currentPageContentStream.newLineAtOffset(-150f, -3f)
            val created = context.resources.getString(R.string.pdf_header_created_on)
            currentPageContentStream.showText(created)

            val colorAccent = ContextCompat.getColor(context, R.color.nightshift_400)
            setColor(currentPageContentStream, colorAccent)

            currentPageContentStream.newLineAtOffset(150f, 0f)
            val time = Date(caseHeader.createTs)
            currentPageContentStream.showText(dateFormatHeader.format(time))

            setColor(currentPageContentStream, color)
            // Leaves the cursor in the left column 60 points lower, where addCaseHeader starts the
            // description.
            currentPageContentStream.newLineAtOffset(-150f, -60f)
        }

        // calculate line start
        startY = pageHeight - (70 + fontSizeTitle + (2 + h) * fontSizeHeader + 60)
        return startY
    }

    /**
     * Header for a conversation export: the title, plus "started by" and "created on" rows holding
     * the user's name and identifier line and today's date. A separator follows at pageHeight -
     * 170.
     */
    override fun addMessagesHeader() {
        try {
            val color = ContextCompat.getColor(context, R.color.nightshift_600)
            setColor(currentPageContentStream, color)
            currentPageContentStream.beginText()

            if (TextUtils.isEmpty(title)) {
                title = context.resources.getString(R.string.pdf_no_title)
            }

            drawHeader(title)
            currentPageContentStream.setFont(fontRegular, fontSizeHeader)

            currentPageContentStream.newLineAtOffset(0f, -40f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_started_by))

            currentPageContentStream.newLineAtOffset(0f, -15f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_created_on))
            val colorAccent =
                ContextCompat.getColor(context, R.color.nightshift_400)

            setColor(currentPageContentStream, colorAccent)

            currentPageContentStream.newLineAtOffset(150f, 15f)
            currentPageContentStream.showText(removeIllegalChars("${user?.name} - ${user?.identifierLine}", fontRegular))
            currentPageContentStream.newLineAtOffset(0f, -15f)
            currentPageContentStream.showText(dateFormat.format(Date()))

            currentPageContentStream.endText()

            //draw line so there is a visual break below the header
            drawLine((pageHeight - 70 - 100), ContextCompat.getColor(context, R.color.light_grey))

            currentPageContentStream.close()

            // A non-zero heightUsed keeps the first bubble on this page below the separator,
            // instead of newConversationPage opening a new page.
            heightUsed = 200f
            currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)
            currentPageContentStream.beginText()
            currentPageContentStream.newLineAtOffset(48f, pageHeight - heightUsed)
            setColor(currentPageContentStream, color)
        } catch (e: Exception) {
            Timber.e(e, "Error adding a case info")
        }

    }

    /**
     * Lays attachments in a three-column grid, where y is the bottom edge of the first row. Each
     * item is scaled to fit its square cell and centred in it, and rows that would end below 80
     * points continue on a new page. PDFs go through handleAttachedPdf, so they appear as
     * placeholders and are queued for the appendix.
     */
    fun drawImages(caseHeader: CaseHeader, y: Float) {

        val availableWidth = pageWidth - 2 * 48f - (imagesPerRow - 1) * imageSpacing
        val maxImageWidth = availableWidth / imagesPerRow

        val attachments = caseHeader.attachment.toList()
        if (CollectionUtils.isEmpty(attachments)) {
            return
        }

        var alternativeText: String?
        var image: PDImageXObject?
        var type: Attachment.Type
        val count = attachments.size
        var pageY = y
        var firstRow = 0
        for (i in 0 until count) {
            image = null
            val attachment = attachments[i]
            type = attachment.type
            var width = maxImageWidth
            var height = width
            alternativeText = null

            try {
                if (type == Attachment.Type.PDF) {
                    alternativeText = handleAttachedPdf(attachment)
                } else {
                    image = createPdImageXObjectSafely(attachment)
                    if (image != null) {
                        width = image.width.toFloat()
                        height = image.height.toFloat()
                    } else {
                        alternativeText = context.getString(R.string.pdf_export_file_not_included, type.name)
                        Timber.d("NO IMAGE for: $attachment")
                    }
                }
            } catch (t: Exception) {
                Timber.e(t, "error loading image")
                alternativeText = context.getString(R.string.pdf_export_file_not_included, type.name)
            }

            IOUtils.closeQuietly(null as InputStream?)
            // A placeholder keeps the cell size for both width and height, so its ratio is 1 and
            // it fills the whole cell.
            val ratio = width / height
            val scaledWidth: Float
            val scaledHeight: Float
            val dx: Float
            val dy: Float
            // Portrait images fill the cell height and are centred horizontally: 1000 x 2000 gives
            // ratio 0.5, width 77.88 and dx 38.94 in a 155.76 cell. Landscape and square images
            // fill the width and are centred vertically.
            if (ratio < 1f) {
                // higher image scale up to fit image-row size
                scaledWidth = ratio * maxImageWidth
                scaledHeight = maxImageWidth
                dx = (maxImageWidth - scaledWidth) / 2
                dy = 0f
            } else {
                // wider image scale down to fit image-row size
                scaledHeight = maxImageWidth / ratio
                dy = (maxImageWidth - scaledHeight) / 2
                scaledWidth = maxImageWidth
                dx = 0f
            }

            // Column and row use the literal 3, which equals imagesPerRow. The row counts from
            // firstRow, the first row placed on the current page.
            val col = i % 3
            var row = i / 3 - firstRow

            // A row that would end below the bottom threshold continues on a new page.
            if (col == 0 && row > 0 && pageY - row * (maxImageWidth + imageSpacing) < 80f) {
                currentPageContentStream.close()
                drawFooter(title)
                newPage()
                firstRow = i / 3
                row = 0
                pageY = pageHeight - 70 - maxImageWidth - 20
            }

            val x = 48f + col * (maxImageWidth + imageSpacing) + dx
            // pageY is the bottom of the first row on the current page, and each later row sits a
            // cell plus spacing lower.
            val y1 = pageY - row * (maxImageWidth + imageSpacing) + dy

            if (image != null) {
                currentPageContentStream.drawImage(image, x, y1, scaledWidth, scaledHeight)
            } else {
                val mediaTypeLabel = getMediaTypeLabel(type)
                drawMediaRectPlaceHolder(
                    mediaTypeLabel,
                    alternativeText ?: context.getString(R.string.pdf_export_media_content_not_included),
                    x,
                    y1,
                    width,
                    height,
                    scaledWidth,
                    scaledHeight
                )
            }
        }
    }

    /**
     * Only images (full size) and videos (thumbnail) are loaded, and every other type returns null
     * so the caller draws a placeholder. Decoding failures are logged and give null. Retrieval
     * IOExceptions propagate, and the callers catch them.
     */
    @Throws(IOException::class)
    fun createPdImageXObjectSafely(attachment: Attachment): PDImageXObject? {
        val type = attachment.type
        val size: AttachmentFile.Size?
        size = when (type) {
            Attachment.Type.IMAGE -> AttachmentFile.Size.FULL
            Attachment.Type.VIDEO, Attachment.Type.VIDEO_HLS -> AttachmentFile.Size.THUMBNAIL
            else -> null
        }

        var inputStream: ByteArrayInputStream? = null
        var image: PDImageXObject? = null
        try {
            if (size != null) {
                inputStream = retrieveAttachmentFileDataStream(attachment, size)
                if (inputStream != null) {
                    try {
                        image = createFromStream(document, inputStream)
                    } catch (t: Exception) {
                        Timber.e(t, "error JPEGFactory")
                    }

                }
            }
        } finally {
            IOUtils.closeQuietly(inputStream as InputStream?)
        }

        return image
    }

    /**
     * Draws a grey box centred on the given area, 1.2 times the overlay text width and 1.5 * 2.5 *
     * 12 = 45 points high. Inside it the bold 10pt label has its baseline 5 points above centre,
     * and the regular text sits 10 points below centre. Text is placed with absolute text matrices
     * inside its own text object, so the caller must not be in text mode.
     */
    fun drawOverlayText(label: String, text: String, x: Float, y: Float, maxWidth: Float, maxHeight: Float) {
        val mediaTypeText = removeIllegalChars(label, fontBold)
        val overlayText = removeIllegalChars(text, fontRegular)
        val mediaTypeWidth = 10 * fontBold.getStringWidth(mediaTypeText) / 1000f
        val overlayTextWidth = 10 * fontRegular.getStringWidth(overlayText) / 1000f
        var backgroundWidth = overlayTextWidth * 1.2f
        var backgroundHeight = fontSizeContent * 1.5f * 2.5f
        val backgroundX = x + maxWidth / 2
        val backgroundY = y + maxHeight / 2

        //draw background rect
        drawRect(
            currentPageContentStream,
            ContextCompat.getColor(context, R.color.light_grey),
            backgroundX - backgroundWidth / 2,
            backgroundY - backgroundHeight / 2,
            backgroundWidth,
            backgroundHeight,
            true
        )

        currentPageContentStream.beginText()
        val textMargin = 10f
        val x1 = backgroundX - mediaTypeWidth / 2
        val y1 = backgroundY + textMargin / 2
        val colorAccent = ContextCompat.getColor(context, R.color.nightshift_400)
        setColor(currentPageContentStream, colorAccent)
        currentPageContentStream.setFont(fontBold, 10f)


        var matrix = Matrix.getTranslateInstance(x1, y1)
        currentPageContentStream.setTextMatrix(matrix)
        currentPageContentStream.showText(mediaTypeText)

        if (!TextUtils.isEmpty(overlayText)) {
            //fill in text to Image placeHolder
            val x2 = backgroundX - overlayTextWidth / 2
            val y2 = y - 15f + maxHeight / 2 + textMargin / 2
            currentPageContentStream.setFont(fontRegular, 10f)

            matrix = Matrix.getTranslateInstance(x2, y2)
            currentPageContentStream.setTextMatrix(matrix)
            currentPageContentStream.showText(overlayText)
        }

        currentPageContentStream.endText()
    }

    /**
     * Maps the attachment type to a localised label; types without one, such as VIDEO_HLS, fall
     * back to the enum name.
     */
    fun getMediaTypeLabel(type: Attachment.Type): String {
        val mediaTypeLabel = when (type) {
            Attachment.Type.IMAGE -> context.getString(R.string.media_file_label_image)
            Attachment.Type.VIDEO -> context.getString(R.string.media_file_label_video)
            Attachment.Type.AUDIO -> context.getString(R.string.media_file_label_audio)
            Attachment.Type.PDF -> context.getString(R.string.media_file_label_pdf)
            Attachment.Type.REFERENCE -> context.getString(R.string.media_file_label_reference)
            else -> type.name
        }
        return mediaTypeLabel
    }

    fun drawMediaRectPlaceHolder(
        mediaTypeLabel: String,
        overlayTextRaw: String,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        backgroundWidth: Float,
        backgroundHeight: Float
    ) {
        val mediaTypeLabel = removeIllegalChars(mediaTypeLabel, fontBold)
        val overlayTextRaw = removeIllegalChars(overlayTextRaw, fontRegular)
        //draw background rect
        drawRect(
            currentPageContentStream,
            ContextCompat.getColor(context, R.color.light_grey),
            x,
            y,
            backgroundWidth,
            backgroundHeight,
            true
        )

        currentPageContentStream.beginText()
        val textMargin = 10f

        //draw image type name on image placeholder
        val x1 = x + width / 2 - (fontBold.getStringWidth(mediaTypeLabel) * 10) / 1000 / 2
        val y1 = y + height / 2 + textMargin / 2
        setColor(
            currentPageContentStream,
            ContextCompat.getColor(context, R.color.nightshift_400)
        )

        currentPageContentStream.setFont(fontBold, 10f)


        var matrix = Matrix.getTranslateInstance(x1, y1)
        currentPageContentStream.setTextMatrix(matrix)
        currentPageContentStream.showText(mediaTypeLabel)

        if (!TextUtils.isEmpty(overlayTextRaw)) {
            //fill in text to Image placeHolder
            val x2 = x + width / 2 - (fontBold.getStringWidth(overlayTextRaw) * 10) / 1000 / 2

            // one text line below the label
            val y2 = y - 15f + height / 2 + textMargin / 2
            currentPageContentStream.setFont(fontRegular, 10f)

            matrix = Matrix.getTranslateInstance(x2, y2)
            currentPageContentStream.setTextMatrix(matrix)
            currentPageContentStream.showText(overlayTextRaw)
        }

        currentPageContentStream.endText()
    }

    /** For HLS videos download the thumbnail, for other media load the [size] variant
     * of the file. If not available, content will not be available in exported dataset.
     */
    @Throws(IOException::class)
    fun retrieveAttachmentFileDataStream(attachment: Attachment, size: AttachmentFile.Size): ByteArrayInputStream? {
        // Wraps the bytes in a ByteArrayInputStream, which createFromStream needs because it
        // rewinds the stream after the first decoding pass. Returns null when no bytes are found.
        var inputStream: ByteArrayInputStream? = null
        val bytes =
            if (attachment.type == Attachment.Type.VIDEO_HLS) downloadThumbnailForUnencryptedVideo(attachment)
            else retrieveAttachmentFileData(attachment, size)

        if (bytes != null) {
            inputStream = ByteArrayInputStream(bytes)
        }

        return inputStream
    }

    /**
     * Reads the whole thumbnail from the attachment's URL; malformed URLs and network errors
     * surface as IOException.
     */
    @Throws(IOException::class)
    fun downloadThumbnailForUnencryptedVideo(attachment: Attachment): ByteArray? {
        var result: ByteArray? = null
        val thumbnailUrl = attachment.thumbnailUrl

        val input = BufferedInputStream(URL(thumbnailUrl).openStream())
        result = IOUtils.toByteArray(input)

        return result
    }

    /**
     * Only attachments with a symmetric key get a media URI. The URI is resolved to an attachment
     * id, then to the stored file for that id and size, and then to the loaded bytes. A missing
     * step at any point returns null, with -1 standing for no id.
     */
    fun retrieveAttachmentFileData(attachment: Attachment, size: AttachmentFile.Size): ByteArray? {
        var result: ByteArray? = null
        val absoluteFilePath = attachment.let { if(it.symmetricKey != null) it.toLanvovoMediaUri(size) else null }

        if (absoluteFilePath != null) {
            val attachmentInfo = mediaControl.retrieveAttachmentInfo(Uri.parse(absoluteFilePath))
            val id = attachmentInfo?.id ?: -1L

            if (id != -1L) {
                val attachmentFile = mediaControl.retrieveFileForId(id, size)

                if (attachmentFile != null) {
                    result = mediaControl.loadMedia(attachmentFile)
                }
            }
        }

        return result
    }

    /**
     * Draws a centred, upper-cased date with a grey rule under it, reserving 16 + 10 + 8 + 10 = 44
     * points.
     */
    override fun addDate(date: Date) {

        try {
            val bubbleHeight = marginHeader + fontSizeHeader + 8f + fontSizeHeader
            if (heightUsed + bubbleHeight > pageHeight - 70) {
                finishBubbles()
                heightUsed = 0f
            }

            if (heightUsed == 0f) {
                if (newConversationPage()) {
                    currentPageContentStream.newLineAtOffset(0f, -firstBubbleOffset)
                    heightUsed += 70 + firstBubbleOffset
                } else {
                    currentPageContentStream.newLineAtOffset(48f, pageHeight - 70)
                    heightUsed = 70f
                }
            }

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_400))

            currentPageContentStream.setFont(fontBold, fontSizeHeader)
            val text = dateFormat.format(date).uppercase(Locale.getDefault())
            val headlineWidth = 10 * fontBold.getStringWidth(text) / 1000
            // The cursor sits at x 48, so the move is headlineX - 48. For a 100-point-wide date on
            // A4, headlineX is 247.64 and the move is 199.64.
            val headlineX = (pageWidth - headlineWidth) / 2

            currentPageContentStream.newLineAtOffset(
                headlineX - 48,
                -marginHeader - fontSizeHeader
            )
            currentPageContentStream.showText(text)
            heightUsed += (marginHeader
                    + fontSizeHeader
                    + 8f) + fontSizeHeader
            // Returns the cursor to x 48 and 18 points lower, so nothing follows on the date's
            // row.
            currentPageContentStream.newLineAtOffset(-headlineX + 48, -fontSizeHeader - marginContent - 4)
            currentPageContentStream.endText()

            //draw line below the date
            drawLine(pageHeight - heightUsed + fontSizeHeader, ContextCompat.getColor(context, R.color.light_grey))
            currentPageContentStream.close()

            // Graphics ended the text object, so a new append-mode stream resumes text at the
            // current bottom.
            currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)
            currentPageContentStream.beginText()
            currentPageContentStream.newLineAtOffset(48f, pageHeight - heightUsed)
        } catch (e: Exception) {
            Timber.e(e, "Error adding text bubble")
        }

    }

    /**
     * Opens a new page and logs IOException rather than passing it on.
     */
    fun addPageBreak() {
        try {
            newPage()
        } catch (e: IOException) {
            Timber.e(e, "Error adding a currentPage break")
        }

    }

    /**
     * Starts a page and opens a text object. The post-increment makes only the first call draw the
     * conversation heading and return true; that result tells the caller the cursor is already at
     * the top line.
     */
    fun newConversationPage(): Boolean {

        var firstPage = false
        newPage()
        currentPageContentStream.beginText()

        if (conversationPages++ == 0) {
            setColor(
                currentPageContentStream,
                ContextCompat.getColor(context, R.color.nightshift_600)
            )
            drawHeader(context.getString(R.string.pdf_conversation))
            firstPage = true
        }

        return firstPage
    }

    /**
     * Sets both stroke and fill colours, so later text keeps this colour until setColor runs
     * again. It must be called outside a text object, since PDFBox refuses path operators inside
     * one.
     */
    fun drawLine(y: Float, color: Int) {
        setColor(currentPageContentStream, color)
        currentPageContentStream.setLineWidth(1f)
        currentPageContentStream.moveTo(48f, y)
        currentPageContentStream.lineTo(pageWidth - 48, y)
        currentPageContentStream.stroke()
    }

    /**
     * newLineAtOffset is relative to the current line start; every caller calls beginText right
     * before, so this lands at (48, pageHeight - 70).
     */
    fun drawHeader(text: String?) {
        currentPageContentStream.setFont(fontRegular, fontSizeTitle)
        currentPageContentStream.newLineAtOffset(48f, pageHeight - 70)
        currentPageContentStream.showText(removeIllegalChars(text, fontRegular))
    }

    /**
     * Opens its own append-mode stream on the current page, so the previous stream must already be
     * closed, and closes it again when done. The name goes at (48, 30). The page number offset is
     * pageWidth - 96 - width, relative to x 48, so the number ends 48 points from the right edge.
     */
    fun drawFooter(pdfFileName: String?) {
        currentPageContentStream =
            PDPageContentStream(document, currentPage, true, true, true)
        currentPageContentStream.beginText()

        currentPageContentStream.setFont(fontRegular, 10f)
        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.silver))
        currentPageContentStream.newLineAtOffset(48f, 30f)
        currentPageContentStream.showText(removeIllegalChars(pdfFileName, fontRegular))

        val pageNumberString = pageNumber.toString()
        val positionX = pageWidth - 48 - 48 - 10 * fontRegular.getStringWidth(pageNumberString) / 1000
        currentPageContentStream.newLineAtOffset(positionX, 0f)
        currentPageContentStream.showText(pageNumberString)

        currentPageContentStream.endText()
        currentPageContentStream.close()
    }

    /**
     * Adds a blank A4 page, opens an append-mode stream on it, refreshes the page size and
     * increments the counter; it does not close the stream it replaces.
     */
    fun newPage() {
        currentPage = PDPage(PDRectangle.A4)
        document.addPage(currentPage)

        currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)

        pageHeight = currentPage.mediaBox.height
        pageWidth = currentPage.mediaBox.width

        pageNumber++
    }

    /**
     * Merges the queued appendix PDFs, serialises the document and saves it through mediaControl
     * with the title as the media name. It returns true only when a URI comes back, and
     * serialisation closes the document in every case.
     */
    override fun generateAndPin(): Boolean {
        var result = false
        try {

            if (!CollectionUtils.isEmpty(appendixList)) {
                addPdfs(appendixList) // appends pdfs & updates pageNumber
            }

            val pdfBytes = docToByteArray()
            if (pdfBytes != null) {
                var mediaMetadata =
                    MediaMetadata(Attachment.Type.PDF)

                if (!TextUtils.isEmpty(title)) {
                    mediaMetadata = mediaMetadata.copy(name = title!!)
                }

                val mediaDescriptor = MediaDescriptor(mediaMetadata, pdfBytes)
                val uri = mediaControl.saveAndPinMedia(mediaDescriptor)

                if (uri != null) {
                    result = true
                }
            }
        } catch (e: Exception) {
            Timber.d(e, "Exception saving exported PDF")
        }

        return result
    }

    /**
     * Adds an appendix cover page with a rule and an upper-cased heading. Its stream is closed
     * without a footer. Each queued PDF is then reloaded and, if it is still readable and
     * unencrypted, its pages are appended to this document; a failing file is logged and skipped.
     */
    fun addPdfs(attachments: List<Attachment>) {

        try {
            newPage()

            drawLine(
                pageHeight - 70 - 30,
                ContextCompat.getColor(context, R.color.light_grey)
            )

            currentPageContentStream.beginText()

            setColor(
                currentPageContentStream,
                ContextCompat.getColor(context, R.color.nightshift_600)
            )

            drawHeader(context.getString(R.string.pdf_appendix).uppercase(Locale.getDefault()))

            currentPageContentStream.endText()
            currentPageContentStream.close()

            val mergerUtility = PDFMergerUtility()

            val size = attachments.size
            for (s in 0 until size) {
                val attachment = attachments[s]

                var inputStream: InputStream? = null
                var pdDocument: PDDocument? = null
                try {
                    inputStream = loadPdfDataIfNotEncrypted(attachment)

                    if (inputStream != null) {
                        pdDocument = PDDocument.load(inputStream)
                        if (pdDocument != null) {
                            mergerUtility.appendDocument(document, pdDocument)
                        }
                    }
                } catch (t: Exception) {
                    Timber.d(t, "Error adding pdf")
                } finally {
                    IOUtils.closeQuietly(inputStream)
                }
            }
        } catch (e: IOException) {
            Timber.e(e, "Exception adding pdfs")
        }

    }

    /**
     * Writes the whole document to memory. The finally block closes the document even when saving
     * fails, so it can be serialised only once and null signals an error.
     */
    fun docToByteArray(): ByteArray? {

        var docBytes: ByteArray? = null
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            document.save(byteArrayOutputStream)
            docBytes = byteArrayOutputStream.toByteArray()
        } catch (e: IOException) {
            Timber.d(e, "Exception writing PDF")
        } finally {
            IOUtils.closeQuietly(byteArrayOutputStream)
            document.close()
        }

        return docBytes
    }

    override fun closeDocument() {
        if (document != null) {
            try {
                document.close()
            } catch (t: IOException) {
                Timber.e(t, "Error closing document")
            }

        }
    }

    /**
     * Each line is shown and the cursor then moves down lineHeight, so the caller must already be
     * in text mode at the first baseline. The lines are expected to be filtered through
     * removeIllegalChars beforehand, as getLines does.
     */
    fun drawTextBlockLines(
        contentStream: PDPageContentStream,
        lines: List<String>,
        lineHeight: Float,
        font: PDType0Font,
        fontSize: Float,
    ): Int {
        var lineCount = 0
        contentStream.setFont(font, fontSize)
        for (line in lines) {
            contentStream.showText(line)
            contentStream.newLineAtOffset(0f, -lineHeight)
            lineCount++
        }
        return lineCount
    }

    /**
     * Splits an Android packed colour into 0-255 red, green and blue for both fill and stroke,
     * dropping alpha.
     */
    fun setColor(contentStream: PDPageContentStream, color: Int) {
        contentStream.setNonStrokingColor(
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
        contentStream.setStrokingColor(
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /** draw filled or stroked rect
     */
    fun drawRect(
        contentStream: PDPageContentStream,
        color: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        isFill: Boolean,
    ) {
        // Paints a rectangle with either fill or stroke colour; like drawLine, it must run outside
        // a text object.
        contentStream.addRect(x, y, width, height)
        if (isFill) {
            contentStream.setNonStrokingColor(
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            contentStream.fill()
        } else {
            contentStream.setStrokingColor(
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            contentStream.stroke()
        }
    }

    //quietly remove any not supported chars, if no TTF font with broad support is available
    fun removeIllegalChars(content: String?, font: PDType0Font): String {
        //remove unsupported
        val descendantFont = font.descendantFont

        // A TrueType font loaded as Type0 has a CIDFontType2 descendant that gives access to the
        // TrueType cmap.
        val ctrueTypeFont = (descendantFont as PDCIDFontType2?)!!.trueTypeFont

        val tt10: TrueTypeFont = ctrueTypeFont

        val uni2GID: CmapLookup

        try {
            // If the cmap cannot be read the method returns an empty string, so the caller shows
            // nothing for that text.
            uni2GID = tt10.unicodeCmapLookup
        } catch (e: IOException) {
            Timber.d("Issue loading TTF getUnicodeCmap")
            return ""
        }

        val builder = StringBuilder()

        var txt = content ?: ""
        // Markdown is reduced to plain text before filtering, so markup symbols are not drawn.
        txt = MarkdownUtils.getContentAsPlainText(context, txt)

        var n = 0
        while (n < txt.length) {

            // Walks by code point, so a character outside the BMP, such as an emoji, is tested as
            // one value and n advances by 2. A code point that maps to glyph 0, the missing glyph,
            // is dropped.
            val cp = txt.codePointAt(n)
            val gid = uni2GID.getGlyphId(cp)
            if (gid != 0) {
                //char is present in font chmap
                builder.appendCodePoint(cp)
            }
            n += Character.charCount(cp)
        }
        return builder.toString()
    }

    fun linesSubset(lines: List<String>, startIndex: Int, endIndex: Int): List<String> {
        // Clamps the end to the list size but not the start, which must be at most lines.size. The
        // result is a view backed by lines.
        return lines.subList(startIndex, min(endIndex, lines.size))
    }

    companion object {

        /**
         * Default-locale formats shared by all instances: date only for separators and the
         * messages header, medium date with short time in the case info, and medium time in bubble
         * headlines.
         */
        val dateFormat = DateFormat.getDateInstance()
        val dateFormatHeader = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        val dateFormatMessage = DateFormat.getTimeInstance(DateFormat.MEDIUM)
        val MAX_SPECIALISMS_COUNT_FIT_ONE_LINE = 5

        @Throws(
            IOException::class
        )
        /**
         * The first pass with inJustDecodeBounds reads only size and MIME type, and reset then
         * rewinds to the start. JPEG bytes are embedded unchanged as a DCTDecode RGB image with 8
         * bits per component. Any other format is decoded into a Bitmap, re-encoded by JPEGFactory
         * and recycled. If BitmapFactory cannot identify the data, outMimeType is null and the !!
         * throws, which createPdImageXObjectSafely catches and logs.
         */
        fun createFromStream(document: PDDocument?, byteStream: InputStream): PDImageXObject {
            val image: PDImageXObject

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(byteStream, null, options)
            val width = options.outWidth
            val height = options.outHeight
            val type = options.outMimeType

            byteStream.reset()
            when {
                type!!.lowercase(Locale.getDefault()).contains("jpeg") -> image = PDImageXObject(
                    document,
                    byteStream,
                    COSName.DCT_DECODE,
                    width,
                    height,
                    8,
                    PDDeviceRGB.INSTANCE
                )
                else -> {
                    val source = BitmapFactory.decodeStream(byteStream)
                    image = JPEGFactory.createFromImage(document, source)
                    source.recycle()
                }
            }

            return image
        }
    }
}
