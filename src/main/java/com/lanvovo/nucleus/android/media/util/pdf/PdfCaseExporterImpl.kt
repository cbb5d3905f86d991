/*
 * Builds a PDF export of a case or of a contact's conversation with PDFBox, then saves and pins
 * the bytes through MediaControl. One PDDocument, one current page and one content stream are
 * shared by every method, and heightUsed counts points used from the top of the current page.
 * Callers draw a case or messages header, then date separators and text or attachment bubbles,
 * then call finishBubbles and finally generateAndPin. Page breaks close the stream, draw the
 * footer and open a new A4 page. PDF attachments are queued and merged as an appendix at save
 * time, and media that cannot be shown become grey placeholder boxes.
 */
package com.lanvovo.nucleus.android.media.util.pdf

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.lanvovo.android.R
import com.lanvovo.android.protocol.util.getAttachmentUri
import com.lanvovo.android.util.formatDate
import com.lanvovo.nucleus.android.control.CryptoControl.CryptoException
import com.lanvovo.nucleus.android.control.CryptoControl.NoKeyStoredException
import com.lanvovo.android.control.MediaControl
import com.lanvovo.nucleus.android.media.MediaDescriptor
import com.lanvovo.nucleus.android.media.MediaMetadata
import com.lanvovo.nucleus.android.media.MediaType
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.nucleus.android.util.io.IOUtils.closeQuietly
import com.lanvovo.protocol.nano.AttachmentsProto
import com.lanvovo.protocol.nano.AttachmentsProto.Attachment
import com.lanvovo.protocol.nano.CasesProto.CaseHeader
import com.lanvovo.protocol.nano.ContactsProto.ContactInformation
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact
import com.lanvovo.tompoes.util.CollectionUtils.isEmpty
import com.tom_roush.fontbox.ttf.CmapSubtable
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
import com.tom_roush.pdfbox.util.PDFBoxResourceLoader
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The header drives a case export and a non-null user drives a contact export; if user is set, it
 * also decides which bubbles are drawn on the right-hand side.
 */
class PdfCaseExporterImpl(
        private val context: Context,
        private val mediaControl: MediaControl,
        header: CaseHeader?,
        private val user: Contact?) : PdfCaseExporter {

    /**
     * Page being drawn on; only newPage replaces it, and every stream opened below targets it.
     */
    private lateinit var currentPage: PDPage
    /**
     * Reopened many times in append mode with compression and a reset graphics state, so after any
     * close() a new stream must be opened before drawing again.
     */
    private lateinit var currentPageContentStream: PDPageContentStream
    /**
     * Counts pages opened by newConversationPage; only the first one gets the conversation header.
     */
    private var conversationPages: Int = 0
    /**
     * Points used from the top of the current page; zero tells the date and bubble methods that
     * they must open a fresh conversation page first.
     */
    private var heightUsed = 0.0f
    /**
     * Taken from the A4 media box in newPage, about 842 points high and 595 wide.
     */
    private var pageHeight = 0.0f
    /**
     * Printed right-aligned in each footer; newPage increments it, including appendix pages.
     */
    private var pageNumber: Int = 0
    private var pageWidth = 0.0f

    /**
     * Layout constants in PDF points; widths of text at a given size are glyph-space widths times
     * size divided by 1000.
     */
    private val fontSizeContent = 12.0f
    private val fontSizeHeader = 10.0f
    private val marginHeader = 16.0f
    private val marginContent = 4.0f
    private val marginImage = 8.0f
    /**
     * Extra gap under the conversation header before the first item on that page.
     */
    private val firstBubbleOffset = 10.0f
    /**
     * Column count used for the case image grid width; drawImages computes the same width with a
     * literal 3.
     */
    private val imagesPerRow = 3
    private val imageSpacing = 16.0f

    /**
     * Used as document title, footer text and saved media name; addCaseHeader rewrites it with the
     * case alias.
     */
    private var title: String? = null

    //assume not concurrent calling to this instance
    private val appendixList = ArrayList<Attachment>()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the document and
     * fonts below are created, which need PDFBox resources to be loaded.
     */
    init {
        PDFBoxResourceLoader.init(context)
    }

    private val document: PDDocument = PDDocument()
    private val fontRegular: PDType0Font
    private val fontBold: PDType0Font

    /**
     * Fills document metadata: a case export takes author, title and creation time from the
     * header, while a contact export uses the contact name and the current time. Example: a
     * contact named "Ann Lee" gives the title "Ann_Lee_" followed by the formatted date. With
     * neither input, the metadata stays empty and title stays null.
     */
    init {
        val documentInformation = PDDocumentInformation()
        if (header != null && user == null) {
            val caseHeader = header
            documentInformation.author = caseHeader.author.name
            title = caseHeader.title
            documentInformation.title = title ?: ""
            val cal = Calendar.getInstance()
            cal.time = Date(caseHeader.createTs)
            documentInformation.creationDate = cal
        } else if (user != null) {
            documentInformation.author = user.name
            val now = Date()

            title = user.name.replace(" ", "_") + "_" + now.formatDate()
            documentInformation.title = title
            val cal = Calendar.getInstance()
            cal.time = now
            documentInformation.creationDate = cal
        }

        document.documentInformation = documentInformation

        // Both faces are loaded as Type0 fonts from raw resources into this document;
        // removeIllegalChars later relies on their TrueType unicode cmap.
        fontRegular = PDType0Font.load(document, context.resources.openRawResource(R.raw.helvetica_regular))
        fontBold = PDType0Font.load(document, context.resources.openRawResource(R.raw.helvetica_bold))

        // Opens the first page and stream so currentPage and currentPageContentStream are set
        // before any public method runs.
        newPage()
    }

    /**
     * Word-wraps each newline-separated paragraph to maxWidth, which is the given width or, when
     * width is 0, the page width minus twice the margin. A prefix grows word by word, and once it
     * is too wide the text up to the previous space is emitted. Example: if "aaa bbb" fits but
     * "aaa bbb ccc" does not, the lines are "aaa bbb" and "ccc". A single word wider than maxWidth
     * is emitted whole on its own line. Empty paragraphs, including ones emptied by glyph
     * filtering, become "" lines.
     */
    @Throws(IOException::class)
    private fun getLines(page: PDPage, message: String, margin: Float, width: Float, font: PDType0Font, fontSize: Float): List<String> {
        val pdRect = page.mediaBox

        val startX = margin
        val maxWidth = if (width == 0f) pdRect.width - 2 * startX else width

        val lines = ArrayList<String>()

        for (line in message.split("\n")) {
            var lastSpace = -1
            var text = removeIllegalChars(line, font)
            if (text.isNotEmpty()) {
                while (text.isNotEmpty()) {
                    var spaceIndex = text.indexOf(' ', lastSpace + 1)
                    if (spaceIndex < 0) {
                        spaceIndex = text.length
                    }
                    val subString = text.substring(0, spaceIndex)
                    val size = fontSize * font.getStringWidth(subString) / 1000
                    if (size > maxWidth) {
                        if (lastSpace < 0) {
                            lastSpace = spaceIndex
                        }
                        val subString2 = text.substring(0, lastSpace)
                        lines.add(subString2)
                        // Drops the leading space and any control characters so the next line does
                        // not start indented.
                        text = text.substring(lastSpace).trim({ it <= ' ' }) // remove spaces
                        lastSpace = -1
                    } else if (spaceIndex == text.length) {
                        lines.add(text)
                        text = ""
                    } else {
                        lastSpace = spaceIndex
                    }
                }
            } else {
                lines.add("")
            }
        }

        return lines
    }

    /**
     * Draws one attachment bubble: a grey sender and time line, then a 156-point-high image or
     * placeholder, then text positioned for the next item. It needs 16+8+156+4+12 = 196 points; if
     * that would pass pageHeight-70, the page is finished first. Any failure is logged and the
     * bubble is skipped.
     */
    override fun addBubble(attachment: AttachmentsProto.Attachment, sender: ContactInformation, date: Date) {
        try {
            val maxHeight = 156f
            val targetFileSizeInfoHeight = maxHeight  //by default file size ratio is 1:1

            val heightNeeded = marginHeader + marginImage + targetFileSizeInfoHeight + marginContent + fontSizeContent
            if (heightUsed + heightNeeded > pageHeight - 70.0f) {
                finishBubbles()
                heightUsed = 0.0f
            }

            // Starting a page: if the conversation header was just drawn, the cursor is already at
            // the top margin, so it only moves down 10 points. Otherwise it moves to (48,
            // pageHeight-70). The own user's bubbles are later shifted right by pageWidth/2-48,
            // about 249.6 points on A4.
            if (heightUsed == 0.0f) {
                if (newConversationPage()) {
                    currentPageContentStream.newLineAtOffset(0.0f, -firstBubbleOffset)
                    heightUsed = 70.0f + firstBubbleOffset
                } else {
                    currentPageContentStream.newLineAtOffset(48.0f, pageHeight - 70.0f)
                    heightUsed = 70.0f
                }
            }

            //check if we are sender
            val xOffset: Float = if (user != null && user.contactId == sender.contactId) pageWidth / 2 - 48.0f else 0.0f

            // Sender
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey))
            // The sender line is placed 16 points below the current line start and offset right
            // for the user's own bubbles.
            currentPageContentStream.setFont(fontRegular, fontSizeHeader)
            currentPageContentStream.newLineAtOffset(xOffset, -marginHeader)
            currentPageContentStream.showText(removeIllegalChars(sender.name + ", " + dateFormatMessage.format(date), fontRegular))
            // Counts the 16-point header gap plus 8 points of space above the image.
            heightUsed += marginHeader + marginImage
            // The text object is ended here because PDFBox refuses drawImage inside a text block.
            currentPageContentStream.endText()

            //******Attachment

            val mediaType = MediaType.valueOfAttachmentType(attachment.type)

            // load the attachment image, or the reason why it is not included
            var mediaTypeUnavailableReason: String? = null
            // PDF attachments are never drawn inline; handleAttachedPdf only returns the
            // placeholder message. Other types try to decode an image, and a null or a thrown
            // error yields a "not included" reason.
            var pdImage: PDImageXObject? = null
            try {
                if (mediaType == MediaType.PDF) { //process as PDF container
                    mediaTypeUnavailableReason = handleAttachedPdf(attachment)
                } else {
                    pdImage = createPdImageXObjectSafely(attachment)
                    if (pdImage == null) {
                        mediaTypeUnavailableReason = context.getString(R.string.pdf_export_file_not_included, mediaType!!.name)
                        Timber.d("NO IMAGE for: " + attachment)
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex, "error loading image")
                mediaTypeUnavailableReason = context.getString(R.string.pdf_export_file_not_included, mediaType!!.name)
            }

            var scaleWidth = 0f
            var scaleHeight = 0f

            var yOffset = 0f
            var placeHolderWidth = 156f
            var placeHolderHeight = 156f

            // Bottom edge of the 156-point box, because PDF y grows upward from the page bottom.
            val bubbleYOffset = pageHeight - heightUsed - placeHolderHeight

            if (pdImage != null) { //calculate to scale correct
                // Height is fixed at 156 and width follows the aspect ratio. A landscape image
                // that would pass the right margin is narrowed and centred vertically. Example:
                // the user's own bubble (xOffset 249.6) with ratio 2 would be 312 wide, so it
                // becomes about 249.7 by 124.8 with yOffset 15.6. Portrait images are not
                // narrowed.
                val ratio = pdImage.width.toFloat() / pdImage.height

                scaleWidth = ratio * maxHeight
                scaleHeight = maxHeight

                if (ratio > 1) { //do not fill
                    if (xOffset + 48 + scaleWidth > pageWidth - 48) { //Wider than page, do not fill
                        scaleWidth = pageWidth - 48 - xOffset - 48
                        scaleHeight = scaleWidth / ratio
                        yOffset = (maxHeight - scaleHeight) / 2
                    }
                }
            }

            if (pdImage != null) {
                currentPageContentStream.drawImage(pdImage, 48 + xOffset, bubbleYOffset + yOffset, scaleWidth, scaleHeight)

                //overlay if video
                if (mediaType === MediaType.VIDEO) {
                    // Only a video thumbnail gets the centred label box on top of it.
                    drawOverlayText(getMediaTypeLabel(mediaType), context.getString(R.string.pdf_export_file_not_included, mediaType.name), 48 + xOffset, bubbleYOffset + yOffset, scaleWidth, scaleHeight)
                }
            } else {
                // draw box placeholder
                drawMediaRectPlaceHolder(
                        getMediaTypeLabel(mediaType),
                        mediaTypeUnavailableReason ?: context.getString(R.string.pdf_export_media_content_not_included),
                        48 + xOffset,
                        bubbleYOffset,
                        targetFileSizeInfoHeight,
                        targetFileSizeInfoHeight,
                        placeHolderWidth, placeHolderHeight)
            }

            // Adds the remaining 156+4+12 points, so the bubble consumes the 196 points reserved
            // above.
            heightUsed += targetFileSizeInfoHeight + marginContent + fontSizeContent

            //******end attachment

            currentPageContentStream.close()
            // A fresh appended stream starts a new text object at the left margin just below the
            // bubble; undoing xOffset leaves the line start at x=48, where the next item's
            // relative offsets expect it.
            currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)
            currentPageContentStream.beginText()
            currentPageContentStream.newLineAtOffset(48.0f + xOffset, pageHeight - heightUsed)
            if (xOffset != 0f) currentPageContentStream.newLineAtOffset(-xOffset, 0.0f)
        } catch (ex: Exception) {
            Timber.e(ex, "Error adding image bubble")
        }
    }

    /**
     * Loads the PDF only to check that it is readable and not encrypted, then discards the bytes.
     * Readable PDFs are queued for the appendix, and addPdfs loads them again. Returns the message
     * shown in the placeholder.
     */
    private fun handleAttachedPdf(attachment: Attachment): String? {
        var mediaTypeUnavailableReason: String? = null
        var pdfStream: InputStream? = null
        try {
            pdfStream = loadPdfDataIfNotEncrypted(attachment)
            if (pdfStream != null) {
                mediaTypeUnavailableReason = context.getString(R.string.pdf_export_file_in_appendix, MediaType.PDF.name)
                appendixList.add(attachment)
            } else {
                mediaTypeUnavailableReason = context.getString(R.string.pdf_export_file_not_included, MediaType.PDF.name)
            }
        } finally {
            closeQuietly(pdfStream)
        }
        return mediaTypeUnavailableReason
    }

    /**
     * Returns null when the data is missing, when mediaControl reports it as an encrypted PDF, or
     * when any exception is thrown; each exception is logged as a warning.
     */
    private fun loadPdfDataIfNotEncrypted(attachment: Attachment): InputStream? {
        try {
            val fileData = retrieveAttachmentFileData(attachment, AttachmentFile.Size.FULL)
            return if (fileData != null && !mediaControl.isEncryptedPdf(fileData)) ByteArrayInputStream(fileData) else null
        } catch (ex: CryptoException) {
            Timber.w(ex, "Error decrypting PDF file")
        } catch (ex: NoKeyStoredException) {
            Timber.w(ex, "Unable to decrypting PDF file")
        } catch (ex: Exception) {
            Timber.w(ex, "Error loading PDF file")
        }

        return null
    }

    /**
     * Wraps the text to half the printable width, about 249.6 points on A4, and emits it in chunks
     * of 15 lines. Each chunk is its own bubble with its own sender line. Example: 40 lines give
     * bubbles of 15, 15 and 10 lines.
     */
    override fun addBubble(text: String, sender: ContactInformation, date: Date) {
        try {
            val lines = getLines(currentPage, text, 48.0f, (pageWidth - 96.0f) / 2, fontRegular, fontSizeContent)

            for (i in 0 until lines.size step 15) {
                addBubbleWorker(linesSubset(linesSubset(lines, i, Integer.MAX_VALUE), 0, 15), sender, date)
            }

        } catch (ex: IOException) {
            Timber.e(ex, "Error adding text bubble")
        }

    }

    private fun addBubbleWorker(lines: List<String>, sender: ContactInformation, date: Date) {
        // Line spacing is 18 points for 12-point text.
        val leading = fontSizeContent * 1.5f
        try {
            // For n lines the bubble needs 16+4+12+18n points, which is 302 for a full 15-line
            // chunk.
            val heightNeeded = marginHeader + marginContent + fontSizeContent + leading * lines.size

            if (heightUsed + heightNeeded > pageHeight - 70.0f) {
                finishBubbles()
                heightUsed = 0.0f
            }

            // Same page-start positioning as the attachment bubble, so all items share the cursor
            // convention.
            if (heightUsed == 0.0f) {
                if (newConversationPage()) {
                    currentPageContentStream.newLineAtOffset(0.0f, -firstBubbleOffset)
                    heightUsed = 70.0f + firstBubbleOffset
                } else {
                    currentPageContentStream.newLineAtOffset(48.0f, pageHeight - 70.0f)
                    heightUsed = 70.0f
                }
            }

            //check if we are sender
            val xOffset: Float = if (user != null && user.contactId == sender.contactId) pageWidth / 2 - 48.0f else 0.0f


            // Sender
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey))
            currentPageContentStream.setFont(fontRegular, fontSizeHeader)
            currentPageContentStream.newLineAtOffset(xOffset, -marginHeader)
            currentPageContentStream.showText(removeIllegalChars(sender.name + ", " + dateFormatMessage.format(date), fontRegular))
            heightUsed += marginHeader

            // Main Message
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))
            // The first baseline sits 16 points below the sender line.
            currentPageContentStream.newLineAtOffset(0.0f, -(marginContent + fontSizeContent))
            // Leaves the cursor one leading below the last line.
            var lCount = drawTextBlockLines(currentPageContentStream, lines, leading, fontRegular, fontSizeContent)
            // This bubble keeps the same text object open, unlike the attachment bubble.
            heightUsed += marginContent + fontSizeContent + (lCount.toFloat() * leading)

            // Returns the line start to the left margin so the next item's xOffset applies from
            // there.
            if (xOffset != 0f) currentPageContentStream.newLineAtOffset(-xOffset, 0.0f)
        } catch (ex: Exception) {
            Timber.e(ex, "Error adding text bubble")
        }

    }

    /**
     * Ends the open text object, closes the stream and draws the footer. Call it after the last
     * item, before generateAndPin. The bubble and date methods also call it when a page is full.
     */
    override fun finishBubbles() {
        try {
            currentPageContentStream.endText()
            currentPageContentStream.close()
            drawFooter(title)
        } catch (ex: Exception) {
            Timber.e(ex, "Error adding text bubble")
        }

    }

    /**
     * Draws the case title page. The labels are in one column, and the values are 150 points to
     * the right, after moving back up 30 points to the first label's baseline. Then comes the
     * description, wrapped across as many pages as needed, a divider, and the attachment grid if
     * there is room. heightUsed is left unchanged, so the next date or bubble opens a new
     * conversation page. Errors are logged and drawing stops at that point.
     */
    override fun addCaseHeader(caseHeader: CaseHeader) {
        try {
            // Write a title (top of first page)
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))
            // The title becomes the case_subline format applied to the alias and the title; a
            // missing title first becomes the "no title" string.
            currentPageContentStream.beginText()
            if (TextUtils.isEmpty(title)) {
                title = context.resources.getString(R.string.pdf_no_title)
            }
            title = context.getString(R.string.case_subline, caseHeader.caseAlias, title)
            drawHeader(title)

            // Write case creator, case topic, and case opening date
            currentPageContentStream.setFont(fontRegular, 10f)
            currentPageContentStream.newLineAtOffset(0.0f, -40.0f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_started_by))
            currentPageContentStream.newLineAtOffset(0.0f, -15.0f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_posted_in_group))
            currentPageContentStream.newLineAtOffset(0.0f, -15.0f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_created_on))

            // Case creator value
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey))
            // Moves right 150 and up two 15-point rows, back to the "started by" row.
            currentPageContentStream.newLineAtOffset(150.0f, 30.0f)
            currentPageContentStream.showText(removeIllegalChars(caseHeader.author.name, fontRegular))

            // Case topic value
            currentPageContentStream.newLineAtOffset(0.0f, -15.0f)
            // Reads only the first topic; an empty topic array throws here, and the catch below
            // ends the header.
            currentPageContentStream.showText(removeIllegalChars(caseHeader.topic[0].name, fontRegular))

            // Case opening date
            currentPageContentStream.newLineAtOffset(0.0f, -15.0f)
            currentPageContentStream.showText(dateFormatHeader.format(Date(caseHeader.createTs)))

            // Write the case description, split over as many pages as needed
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))
            // Returns to the left margin 60 points lower, about pageHeight-200, which is under the
            // divider at pageHeight-170.
            currentPageContentStream.newLineAtOffset(-150.0f, -60.0f)

            val leading = fontSizeContent * 1.5f
            var drawLineOnNextPage = false
            var lineCount = 0
            val caseDescription = caseHeader.description
            if (!TextUtils.isEmpty(caseDescription)) {
                setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))

                // Width 0 means full printable width, page width minus 2*48.
                val lines = getLines(currentPage, caseDescription, 48.0f, 0f, fontRegular, fontSizeContent)
                var lastLine = 0
                var firstPage = true
                // Each pass draws at most max lines. Every page after the first is preceded by
                // closing the previous page with its footer and reopening text at the top margin.
                while (lastLine < lines.size) {
                    if (!firstPage) {
                        currentPageContentStream.endText()
                        if (!drawLineOnNextPage) {
                            // The divider is drawn once, on the first page, when the description
                            // overflows; the flag stops a second divider below.
                            drawLine(pageHeight - 70.0f - 100, ContextCompat.getColor(context, R.color.light_grey))
                            drawLineOnNextPage = true
                        }
                        try {
                            currentPageContentStream.close()
                            drawFooter(title)
                        } catch (ex: Exception) {
                            Timber.e(ex, "Error adding new header page")
                        }

                        addPageBreak()

                        currentPageContentStream.beginText()
                        currentPageContentStream.newLineAtOffset(48.0f, pageHeight - 70.0f)
                    }

                    val someLines = linesSubset(lines, lastLine, Integer.MAX_VALUE)
                    // Lines per page after reserving top bands and a header block. On A4 the first
                    // page gives (841.89-210-102)/18, so 29 lines, and later pages give
                    // (841.89-140-102)/18, so 33 lines.
                    val max = ((pageHeight - (if (firstPage) 3.0f else 2.0f) * 70.0f - (marginHeader + 70.0f + marginContent + fontSizeContent)) / leading).toInt()

                    // lineCount keeps only the lines drawn on the last page, which is what the
                    // image placement below measures.
                    lineCount = drawTextBlockLines(currentPageContentStream, linesSubset(someLines, 0, max), leading, fontRegular, fontSizeContent)

                    firstPage = false
                    lastLine += max
                }
            }

            // Ends the description text before path drawing.
            currentPageContentStream.endText()
            //line: divider (horizontal break)
            val dividerYPos = pageHeight - 70.0f - 100
            if (!drawLineOnNextPage) {
                drawLine(dividerYPos, ContextCompat.getColor(context, R.color.light_grey))
            }

            // Square cell side for three columns with 16-point gaps, about 155.8 points on A4.
            val imageWidth = (pageWidth - 96.0f - (imagesPerRow - 1) * imageSpacing) / imagesPerRow

            // check if we have room in first page
            val usedHeight = dividerYPos - lineCount * leading - 40
            // usedHeight is the divider y minus the description height minus 40. Images stay on
            // this page only if two rows plus a gap still end above y=80. Example with 10
            // description lines on A4: 671.9-180-40 = 451.9, and 451.9-311.5-16 = 124.4 > 80, so
            // the first row's bottom edge sits at 296.1.
            if (usedHeight - 2 * imageWidth - imageSpacing > 80) {
                drawImages(caseHeader, usedHeight - imageWidth)
            } else {
                // Without room, a page is added only when there are attachments; its first row
                // bottom sits at pageHeight-70-cell-20.
                if (caseHeader.attachment != null && caseHeader.attachment.isNotEmpty()) {
                    currentPageContentStream.close()
                    drawFooter(title)

                    newPage()
                    drawImages(caseHeader, pageHeight - 70.0f - imageWidth - 20)
                }
            }

            // Closes the last header page and draws its footer.
            currentPageContentStream.close()
            drawFooter(title)

        } catch (ex: Exception) {
            Timber.e(ex, "Error adding a case info")
        }

    }

    /**
     * Draws the contact export's first page with two label and value rows, a divider at
     * pageHeight-170, and a text object reopened at (48, pageHeight-200). Because heightUsed
     * becomes 200, bubbles continue on this page. The first overflow then opens a page that gets
     * the conversation header.
     */
    override fun addMessagesHeader() {
        try {
            // Write a title (top of first page)
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))
            currentPageContentStream.beginText()
            if (TextUtils.isEmpty(title)) {
                title = context.resources.getString(R.string.pdf_no_title)
            }
            drawHeader(title)

            // Write creator and creation date
            currentPageContentStream.setFont(fontRegular, 10f)
            currentPageContentStream.newLineAtOffset(0.0f, -40.0f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_started_by))
            currentPageContentStream.newLineAtOffset(0.0f, -15.0f)
            currentPageContentStream.showText(context.resources.getString(R.string.pdf_header_created_on))

            // Creator value
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey))
            // Moves right 150 and up one 15-point row to the "started by" row.
            currentPageContentStream.newLineAtOffset(150.0f, 15.0f)
            currentPageContentStream.showText(removeIllegalChars(user?.name, fontRegular))

            // Creation date
            currentPageContentStream.newLineAtOffset(0.0f, -15.0f)
            currentPageContentStream.showText(dateFormat.format(Date()))
            currentPageContentStream.endText()

            val dividerYPos = pageHeight - 70.0f - 100
            //line: divider (horizontal break)

            drawLine(dividerYPos, ContextCompat.getColor(context, R.color.light_grey))

            // Path drawing ran outside the text object; the stream is replaced so later text
            // starts from a new, known position.
            currentPageContentStream.close()

            heightUsed = 200.0f
            currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)
            currentPageContentStream.beginText()
            currentPageContentStream.newLineAtOffset(48.0f, pageHeight - heightUsed)

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))

        } catch (ex: Exception) {
            Timber.e(ex, "Error adding a case info")
        }

    }

    /**
     * Lays the case attachments out in a three-column grid of square cells. imagesOffset is the
     * bottom edge of the first row, and each row is cell+16 points lower. Images are fitted and
     * centred in their cell; unavailable ones become placeholders, and PDFs are queued for the
     * appendix.
     */
    protected fun drawImages(caseHeader: CaseHeader, imagesOffset: Float) {

        val imageWidth = (pageWidth - 96.0f - 2 * imageSpacing) / 3
        val attachments = caseHeader.attachment.toList()

        if (!isEmpty(attachments)) {
            var pdImage: PDImageXObject?
            var pageOffset = imagesOffset
            var firstRow = 0
            for (i in 0 until attachments.size) {
                val attachment = attachments[i]
                val type = MediaType.valueOfAttachmentType(attachment.type)

                var scaleWidth = imageWidth
                var scaleHeight = imageWidth

                var xOffset = 0f
                var yOffset = 0f

                val placeHolderWidth = imageWidth
                val placeHolderHeight = imageWidth

                var mediaTypeUnavailableReason: String? = null
                var pdImageResult: PDImageXObject? = null
                var stream: InputStream? = null
                try {
                    // Same loading rules as the attachment bubble; a decoded image replaces the
                    // 1:1 default size with its pixel size.
                    if (type === MediaType.PDF) { //process as PDF container
                        mediaTypeUnavailableReason = handleAttachedPdf(attachment)
                    } else {
                        pdImage = createPdImageXObjectSafely(attachment)
                        if (pdImage == null) {
                            mediaTypeUnavailableReason = context.getString(R.string.pdf_export_file_not_included, type!!.name)
                            Timber.d("NO IMAGE for: " + attachment)
                        } else {
                            pdImageResult = pdImage
                            scaleWidth = pdImage.width.toFloat()
                            scaleHeight = pdImage.height.toFloat()
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "error loading image")
                    mediaTypeUnavailableReason = context.getString(R.string.pdf_export_file_not_included, type!!.name)
                } finally {
                    closeQuietly(stream)
                }

                // Placeholders keep ratio 1 and fill the cell. A 400x300 image has ratio 1.33, so
                // it is drawn about 155.8 by 116.8 and raised 19.5 points to centre it.
                val ratio = scaleWidth / scaleHeight

                if (ratio < 1) { //Higher than wide, mis in X axis
                    scaleWidth = ratio * imageWidth
                    xOffset = (imageWidth - scaleWidth) / 2
                    scaleHeight = imageWidth
                } else {
                    scaleHeight = imageWidth / ratio
                    yOffset = (imageWidth - scaleHeight) / 2
                    scaleWidth = imageWidth
                }

                // Images fill rows left to right; index 4 is column 1 of row 1.
                val column = i % imagesPerRow
                // Rows grow downward from pageOffset, which is the bottom edge of the first row on
                // the current page.
                var row = i / imagesPerRow - firstRow // decimals lost

                // A row that would end below the bottom threshold continues on a new page.
                if (column == 0 && row > 0 && pageOffset - row * (imageWidth + imageSpacing) < 80) {
                    // Checked only at the start of a row after the first row on a page. On a
                    // continued A4 page the first row bottom is 596.1, and row 3 ends at
                    // 596.1-3*171.8 = 80.9, which still fits; row 4 does not, so such pages hold
                    // four rows. firstRow restarts row counting on the new page.
                    currentPageContentStream.close()
                    drawFooter(title)
                    newPage()
                    firstRow = i / imagesPerRow
                    row = 0
                    pageOffset = pageHeight - 70.0f - imageWidth - 20
                }

                if (pdImageResult != null) {
                    currentPageContentStream.drawImage(
                            pdImageResult,
                            48 + column * (imageWidth + imageSpacing) + xOffset,
                            pageOffset - row * (imageWidth + imageSpacing) + yOffset,
                            scaleWidth, scaleHeight)
                } else {
                    val mediaTypeLabel = getMediaTypeLabel(type)

                    // draw box placeholder
                    drawMediaRectPlaceHolder(
                            mediaTypeLabel,
                            mediaTypeUnavailableReason ?: context.getString(R.string.pdf_export_media_content_not_included),
                            48 + column * (imageWidth + imageSpacing) + xOffset, //paddingSpacing
                            pageOffset - row * (imageWidth + imageSpacing) + yOffset, //paddingSpacing
                            scaleWidth, scaleHeight,
                            placeHolderWidth, placeHolderHeight)
                }
            }
        }
    }

    /**
     * Videos use their thumbnail, images their full file, and any other type returns null so the
     * caller draws a placeholder. Decode errors are logged and also give null.
     */
    private fun createPdImageXObjectSafely(attachment: Attachment): PDImageXObject? {

        var size: AttachmentFile.Size? = null
        val attachMediaType = MediaType.valueOfAttachmentType(attachment.type)
        if (attachMediaType === MediaType.VIDEO) {
            size = AttachmentFile.Size.THUMBNAIL
        } else if (attachMediaType === MediaType.IMAGE) {
            size = AttachmentFile.Size.FULL
        }

        var pdImage: PDImageXObject? = null
        var stream: ByteArrayInputStream? = null
        try {
            if (size != null) {
                stream = retrieveAttachmentFileDataStream(attachment, size)
                if (stream != null) {
                    try {
                        pdImage = createFromStream(document, stream)
                    } catch (ex: Exception) {
                        Timber.e(ex, "error JPEGFactory")
                    }
                }
            }
        } finally {
            closeQuietly(stream)
        }
        return pdImage
    }

    /**
     * Draws a light grey box centred on the image, sized to 1.2 times the secondary text width and
     * 12*1.5*2.5 = 45 points high. On it go a bold label and, 15 points lower, the secondary text,
     * both 10 point and centred. Text matrices position absolutely, so the caller's line position
     * is not used.
     */
    @Throws(IOException::class)
    private fun drawOverlayText(overlayPrimaryText: String, overlaySecondaryText: String?, xOffset: Float, yOffset: Float, width: Float, height: Float) {

        val primaryText = removeIllegalChars(overlayPrimaryText, fontBold)
        val secondaryText = removeIllegalChars(overlaySecondaryText, fontRegular)
        val fontSizeContentAux = fontSizeContent

        //AUX for text center position
        val textPrimaryWidth = fontBold.getStringWidth(primaryText) * 10f / 1000
        val textSecondaryWidth = fontRegular.getStringWidth(secondaryText) * 10f / 1000

        //AUX for overlay rect, sized to the secondary text
        val rectWidth = textSecondaryWidth * 1.2f
        // Widths are measured at 10 point, matching the size the texts are drawn at.
        val rectHeight = fontSizeContentAux * 1.5f * 2.5f //2 lines with 2.5 paddding

        drawRect(
                currentPageContentStream,
                ContextCompat.getColor(context, R.color.light_grey),
                xOffset + width / 2f - rectWidth / 2f,
                yOffset + height / 2f - rectHeight / 2f,
                rectWidth,
                rectHeight, true)

        currentPageContentStream.beginText()

        val lineHeightPadding = 10f / 2f

        val transfX = xOffset + width / 2f - textPrimaryWidth / 2f
        val transfY = yOffset + height / 2f + lineHeightPadding

        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey))

        currentPageContentStream.setFont(fontBold, 10f)
        val fileTypeTxtMatrix = Matrix.getTranslateInstance(transfX, transfY)
        currentPageContentStream.setTextMatrix(fileTypeTxtMatrix)
        currentPageContentStream.showText(primaryText)

        if (!TextUtils.isEmpty(secondaryText)) {
            currentPageContentStream.setFont(fontRegular, 10f)
            val txMatrix2 = Matrix.getTranslateInstance(xOffset + width / 2f - textSecondaryWidth / 2f, yOffset - 15f + height / 2f + lineHeightPadding)
            currentPageContentStream.setTextMatrix(txMatrix2)
            currentPageContentStream.showText(secondaryText)
        }

        currentPageContentStream.endText()
    }

    /**
     * Fills a light grey rectangle of placeholder size at (xOffset, yOffset). It centres a bold
     * label and an optional message line inside width by height. Both callers pass equal box and
     * placeholder sizes.
     */
    @Throws(IOException::class)
    private fun drawMediaRectPlaceHolder(mediaTypeLabel: String, message: String?, xOffset: Float, yOffset: Float, width: Float, height: Float, placeHolderWidth: Float, placeHolderHeight: Float) {
        val centerText = removeIllegalChars(mediaTypeLabel, fontBold)
        val textLine2 = removeIllegalChars(message, fontRegular)

        drawRect(
                currentPageContentStream,
                ContextCompat.getColor(context, R.color.light_grey),
                xOffset,
                yOffset,
                placeHolderWidth,
                placeHolderHeight,
                true)

        currentPageContentStream.beginText()
        //XXX for text line height
        val fontHeight = 10f
        val lineHeightPadding = fontHeight / 2f

        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey))
        val midTextWidth = fontBold.getStringWidth(centerText) * 10f / 1000
        currentPageContentStream.setFont(fontBold, 10f)

        // Bold label baseline 5 points above centre; the message baseline is 15 points below that.
        val txMatrix1 = Matrix.getTranslateInstance(xOffset + width / 2f - midTextWidth / 2f, yOffset + height / 2f + lineHeightPadding)
        currentPageContentStream.setTextMatrix(txMatrix1)
        currentPageContentStream.showText(centerText)

        if (!TextUtils.isEmpty(textLine2)) {
            val textLine2Width = fontRegular.getStringWidth(textLine2) * 10f / 1000
            currentPageContentStream.setFont(fontRegular, 10f)

            val txMatrix2 = Matrix.getTranslateInstance(xOffset + width / 2f - textLine2Width / 2f, yOffset - 15f + height / 2f + lineHeightPadding)
            currentPageContentStream.setTextMatrix(txMatrix2)
            currentPageContentStream.showText(textLine2)
        }

        currentPageContentStream.endText()
    }

    /**
     * Localized label for the known types; other types fall back to the enum name.
     */
    private fun getMediaTypeLabel(mediaType: MediaType?): String {
        var mediaTypeLabel: String = when (mediaType) {
            MediaType.IMAGE -> context.getString(R.string.media_file_label_image)
            MediaType.VIDEO -> context.getString(R.string.media_file_label_video)
            MediaType.AUDIO -> context.getString(R.string.media_file_label_audio)
            MediaType.PDF -> context.getString(R.string.media_file_label_pdf)
            MediaType.REFERENCE -> context.getString(R.string.media_file_label_reference)
            else -> mediaType!!.name
        }
        return mediaTypeLabel
    }

    /**
     * Opens its own appended stream on the current page and closes it, so callers close their
     * stream before and open a new one after if drawing continues. The title goes at (48,30) and
     * the page number ends at the right margin.
     */
    @Throws(IOException::class)
    private fun drawFooter(footerText: String?) {
        currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)
        currentPageContentStream.beginText()
        currentPageContentStream.setFont(fontRegular, 10.0f)

        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.silver))
        currentPageContentStream.newLineAtOffset(48.0f, 30.0f)
        currentPageContentStream.showText(removeIllegalChars(footerText, fontRegular))

        // Page number footer
        val pageNumber = pageNumber.toString()
        val width = fontRegular.getStringWidth(pageNumber) * 10f / 1000 //fontSize

        // The offset is relative to x=48, so the number's right edge lands at pageWidth-48.
        currentPageContentStream.newLineAtOffset(pageWidth - 48 - 48 - width, 0.0f)
        currentPageContentStream.showText(pageNumber)

        currentPageContentStream.endText()
        currentPageContentStream.close()
    }

    /**
     * Adds a rectangle path and either fills it or strokes it in the given RGB colour; alpha is
     * ignored.
     */
    private fun drawRect(stream: PDPageContentStream,
                         color: Int,
                         xOffset: Float,
                         yOffset: Float,
                         width: Float,
                         height: Float,
                         isFilled: Boolean) {

        stream.addRect(xOffset, yOffset, width, height)
        if (isFilled) {
            stream.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color))
            stream.fill() // filles rect
        } else {
            stream.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color))
            stream.stroke() //draw rect
        }
    }

    /**
     * Wraps the loaded bytes in a stream that supports reset(), as createFromStream needs.
     */
    @Throws(IOException::class, CryptoException::class, NoKeyStoredException::class)
    private fun retrieveAttachmentFileDataStream(attachment: Attachment, size: AttachmentFile.Size): ByteArrayInputStream? {
        val fileData = retrieveAttachmentFileData(attachment, size)
        return if (fileData != null) ByteArrayInputStream(fileData) else null
    }

    /**
     * Builds a URI only for attachments that carry a symmetric key. It resolves the URI to a file
     * id, with -1 meaning none, and loads the file of the requested size. Any missing step returns
     * null.
     */
    @Throws(IOException::class, CryptoException::class, NoKeyStoredException::class)
    private fun retrieveAttachmentFileData(attachment: Attachment?, size: AttachmentFile.Size): ByteArray? {

        var uri: String? = null
        if (attachment?.symmetricKey != null) {
            uri = attachment.getAttachmentUri(size)
        }

        var fileData: ByteArray? = null
        if (uri != null) {
            val attachId = mediaControl.retrieveAttachmentInfo(Uri.parse(uri))
            val fileId = attachId?.id ?: -1L
            if (fileId != -1L) {
                val f = mediaControl.retrieveFileForId(fileId, size)
                if (f != null) {
                    fileData = mediaControl.loadMedia(f)
                }
            }
        }

        return fileData

    }

    /**
     * Draws a centred, upper-cased, bold date with a divider under it. It reserves 16+10+8+10 = 44
     * points and uses the same page-break and page-start rules as the bubbles.
     */
    override fun addDate(date: Date) {
        try {
            val dateHeaderHeight = marginHeader + 10f + 8f + 10f //DateText + margin + line + space +TEXT
            val heightNeeded = dateHeaderHeight
            if (heightUsed + heightNeeded > pageHeight - 70.0f) {
                finishBubbles()
                heightUsed = 0.0f
            }

            if (heightUsed == 0.0f) {
                if (newConversationPage()) {
                    currentPageContentStream.newLineAtOffset(0.0f, -firstBubbleOffset)
                    heightUsed = 70.0f + firstBubbleOffset
                } else {
                    currentPageContentStream.newLineAtOffset(48.0f, pageHeight - 70.0f)
                    heightUsed = 70.0f
                }
            }

            // Date
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey))
            currentPageContentStream.setFont(fontBold, fontSizeHeader)
            val fecha = dateFormat.format(date)
            val uppercase = fecha.toUpperCase()

            val fontHeight = 10f
            val textWidth = fontBold.getStringWidth(uppercase) * 10f / 1000 //fontSize
            val startX = (pageWidth - textWidth) / 2
            // The line start is at x=48, so 48 is subtracted to centre the text on the whole page
            // width; the baseline drops 26 points.
            currentPageContentStream.newLineAtOffset(-48.0f + startX, -marginHeader - fontHeight)
            currentPageContentStream.showText(uppercase)

            // After this the divider is 8 points below the date baseline, and the next item starts
            // 10 points below the divider.
            heightUsed += marginHeader + fontHeight + 8f + fontHeight

            //line: divider (horizontal break)
            currentPageContentStream.newLineAtOffset(-startX + 48, -(fontHeight + 8))
            currentPageContentStream.endText()
            // Drawn after endText because path operators belong outside a text object.
            drawLine(pageHeight - heightUsed + fontHeight, ContextCompat.getColor(context, R.color.light_grey))

            currentPageContentStream.close()
            // Reopens text at the left margin below the divider for the next item.
            currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)
            currentPageContentStream.beginText()
            currentPageContentStream.newLineAtOffset(48.0f, pageHeight - heightUsed)
        } catch (ex: Exception) {
            Timber.e(ex, "Error adding text bubble")
        }

    }

    /**
     * Public wrapper that logs instead of throwing; the caller must have closed the previous
     * stream.
     */
    fun addPageBreak() {
        try {
            newPage()
        } catch (ex: IOException) {
            Timber.e(ex, "Error adding a currentPage break")
        }
    }

    /**
     * Opens a page and a text object. Only the first call draws the conversation header and
     * returns true, because the post-increment compares the old count. The caller then only steps
     * down, since drawHeader already moved the cursor to the top margin.
     */
    private fun newConversationPage(): Boolean {
        newPage()
        currentPageContentStream.beginText()
        if (conversationPages++ == 0) {
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))
            val header = context.getString(R.string.pdf_conversation)
            drawHeader(header)
            return true
        }
        return false
    }

    /**
     * Strokes a 1-point horizontal line between the margins. setColor changes the fill colour too,
     * so callers reset the colour before drawing text.
     */
    @Throws(IOException::class)
    private fun drawLine(dividerYPos: Float, color: Int) {
        setColor(currentPageContentStream, color)
        currentPageContentStream.setLineWidth(1f)
        currentPageContentStream.moveTo(48f, dividerYPos)
        currentPageContentStream.lineTo(pageWidth - 48f, dividerYPos)
        currentPageContentStream.stroke()
    }


    /**
     * Needs an open text object; 17-point text at (48, pageHeight-70) leaves the line start there
     * for later relative moves.
     */
    @Throws(IOException::class)
    private fun drawHeader(header: String?) {
        currentPageContentStream.setFont(fontRegular, 17f)
        currentPageContentStream.newLineAtOffset(48.0f, pageHeight - 70.0f)
        currentPageContentStream.showText(removeIllegalChars(header, fontRegular))
    }

    /**
     * Appends a new A4 page and opens its stream without closing the previous one, so callers
     * close it first.
     */
    @Throws(IOException::class)
    private fun newPage() {
        currentPage = PDPage(PDRectangle.A4)

        document.addPage(currentPage)
        currentPageContentStream = PDPageContentStream(document, currentPage, true, true, true)

        pageHeight = currentPage.mediaBox.height
        pageWidth = currentPage.mediaBox.width

        pageNumber += 1
    }

    /**
     * Appends queued PDFs, serializes the document and saves it under the title. Returns true only
     * when saveAndPinMedia returns non-null; any exception gives false. The document is closed
     * while serializing, so this instance cannot be used afterwards.
     */
    override fun generateAndPin(): Boolean {
        var result = false
        try {
            if (!isEmpty(appendixList)) {
                addPdfs(appendixList)
            }
            val data = docToByteArray()
            if (data != null) {
                val mediaMetadata = MediaMetadata(MediaType.PDF)

                if (!TextUtils.isEmpty(title)) {
                    mediaMetadata.name = title
                }

                val mediaDescriptor = MediaDescriptor(mediaMetadata, data)
                result = mediaControl.saveAndPinMedia(mediaDescriptor) != null
            }
        } catch (ex: Exception) {
            Timber.d(ex, "Exception saving exported PDF")
        }

        return result
    }


    /**
     * Adds an appendix cover page with a divider 100 points from the top and the upper-cased
     * header, then closes its stream. Each queued PDF is reloaded and, if still readable and
     * unencrypted, appended after it. A PDF that fails is logged and skipped.
     */
    private fun addPdfs(attachmentList: List<Attachment>) {
        try {
            newPage()
            val grey = ContextCompat.getColor(context, R.color.light_grey)
            drawLine(pageHeight - 70.0f - 30, grey)

            currentPageContentStream.beginText()
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue))

            val header = context.getString(R.string.pdf_appendix).toUpperCase(Locale.getDefault())
            drawHeader(header)
            currentPageContentStream.endText()
            currentPageContentStream.close()

            val merger = PDFMergerUtility()

            for (attachment in attachmentList) {
                var stream: InputStream? = null
                try {
                    stream = loadPdfDataIfNotEncrypted(attachment)
                    if (stream != null) {
                        val newDoc = PDDocument.load(stream)
                        if (newDoc != null) {
                            merger.appendDocument(document, newDoc)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.d(ex, "Error adding pdf")
                } finally {
                    closeQuietly(stream)
                }
            }

        } catch (ex: IOException) {
            Timber.e(ex, "Exception adding pdfs")
        }
    }


    /**
     * Returns the saved bytes or null on a write error; the document is closed in every case.
     */
    private fun docToByteArray(): ByteArray? {
        val baos = ByteArrayOutputStream()
        try {
            document.save(baos)
            return baos.toByteArray()
        } catch (ex: IOException) {
            Timber.d(ex, "Exception writing PDF")
        } finally {
            closeQuietly(baos)
            document.close()
        }

        return null
    }

    /**
     * Releases the document when an export is dropped without generateAndPin.
     */
    override fun closeDocument() {
        try {
            document.close()
        } catch (e: IOException) {
            Timber.e(e, "Error closing document")
        }

    }

    /**
     * Sets the font, then shows each line and moves down one leading. The cursor ends one leading
     * below the last line. Returns the number of lines drawn.
     */
    @Throws(IOException::class)
    private fun drawTextBlockLines(stream: PDPageContentStream, lines: List<String>, leading: Float, font: PDType0Font, fontSize: Float): Int {
        stream.setFont(font, fontSize)
        for (line in lines) {
            stream.showText(line)
            stream.newLineAtOffset(0.0f, -leading)
        }
        return lines.size
    }

    /**
     * Applies one Android colour int to both fill (text and shapes) and stroke, using its red,
     * green and blue bytes.
     */
    private fun setColor(stream: PDPageContentStream, color: Int) {
        stream.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color))
        stream.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Removes the code points for which the font has no glyph in its unicode cmap.
     * Returns an empty string if the cmap cannot be loaded.
     */
    private fun removeIllegalChars(inputString: String?, font: PDType0Font): String {
        val cp = StringBuilder()
        val cidFont = font.descendantFont

        val subTable: CmapSubtable
        try {
            // Fonts loaded from TrueType data have a PDCIDFontType2 descendant, whose cmap maps
            // code points to glyph ids.
            subTable = (cidFont as PDCIDFontType2).trueTypeFont.unicodeCmap
        } catch (ex: IOException) {
            Timber.d("Issue loading TTF getUnicodeCmap")
            return ""
        }

        // Walks by code point so a surrogate pair counts as one character.
        val length = inputString!!.length
        var offset = 0
        while (offset < length) {
            val codePoint = inputString.codePointAt(offset)
            // Glyph id 0 means no glyph; for example, an emoji the font lacks is dropped and the
            // text around it kept.
            if (subTable.getGlyphId(codePoint) != 0) {
                cp.appendCodePoint(codePoint)
            }
            offset += Character.charCount(codePoint)
        }
        return cp.toString()
    }

    /**
     * Ends at min(count, size); with startIndex 0, as in the inner calls, it returns the first
     * count lines.
     */
    private fun linesSubset(list: List<String>, startIndex: Int, count: Int): List<String> {
        return list.subList(startIndex, Math.min(count, list.size))
    }

    /**
     * Default-locale formatters shared by all instances: date only for separators and the contact
     * header date, medium date with short time for the case date, and medium time in each bubble's
     * sender line.
     */
    companion object {
        protected val dateFormat = DateFormat.getDateInstance()
        protected val dateFormatHeader = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        protected val dateFormatMessage = DateFormat.getTimeInstance(DateFormat.MEDIUM)

        /**
         * Create a PDImageXObject from an inputStream.
         *
         * @param document The document you want to create the image in.
         * @param byteStream The image data; must support reset().
         *
         * @return a new PDImageXObject instance.
         */
        @Throws(IOException::class)
        fun createFromStream(document: PDDocument?, byteStream: InputStream): PDImageXObject {
            // Two paths: JPEG bytes are embedded as-is, and every other format is decoded and
            // re-encoded as JPEG.
            val pdImage: PDImageXObject

            // Read dimensions
            val options = BitmapFactory.Options()
            // A bounds-only decode reads size and MIME type without allocating pixels; it consumes
            // the stream, hence the reset below.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(byteStream, null, options)

            // Read width and height
            val width = options.outWidth
            val height = options.outHeight

            // Read mime type
            val mimeType = options.outMimeType
            // Rewinds to the start; if the bounds decode failed, outMimeType is null and the next
            // line throws, which createPdImageXObjectSafely catches.
            byteStream.reset()

            if (mimeType.toLowerCase(Locale.getDefault()).contains("jpeg")) {

                // Embeds the JPEG stream with DCTDecode as 8-bit DeviceRGB at the measured size.
                pdImage = PDImageXObject(document, byteStream, COSName.DCT_DECODE, width, height, 8, PDDeviceRGB.INSTANCE)

            } else {
                // Decode other formats with an Android Bitmap and re-encode as JPEG
                val image = BitmapFactory.decodeStream(byteStream)

                // JPEGFactory compresses the decoded bitmap into a new image object in the
                // document.
                pdImage = JPEGFactory.createFromImage(document, image)

                // Frees the bitmap's pixel memory once its data has been encoded.
                image.recycle()
            }

            return pdImage
        }
    }

}
