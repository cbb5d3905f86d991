/*
 * Renders a case or a message conversation into a multi-page A4 PDF with PdfBox-Android and stores
 * the result as pinned media. The constructor sets up the document, its metadata, two embedded
 * fonts and a first page. A caller then draws a case header or a messages header, then date
 * separators and text or media bubbles, closes the last page with finishBubbles and finally calls
 * generate. All drawing methods share one mutable cursor: the current page, its open content
 * stream and heightUsed, the vertical space consumed from the top, which decides when a new page
 * starts. Attached PDFs and files are collected while drawing and merged as appendix pages only
 * inside generate, which also closes the document.
 */
package com.lanvovo.android.media.util.pdf;

import lombok.SneakyThrows;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.chat.data.model.CaseInfo;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.CryptoControl.CryptoException;
import com.lanvovo.android.control.CryptoControl.NoKeyStoredException;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.ChatInfo;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.media.AttachmentFile.Size;
import com.lanvovo.android.model.media.AttachmentKt;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.io.IOUtils;
import com.lanvovo.protocol.AttachmentsProto;
import com.lanvovo.protocol.ContactsProto;
import com.tom_roush.fontbox.ttf.CmapSubtable;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDCIDFontType2;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.util.Matrix;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

import static com.lanvovo.protocol.AttachmentsProto.Attachment.Type.PDF;
import static com.lanvovo.protocol.AttachmentsProto.Attachment.Type.VIDEO;

/**
 * One instance produces one PDF: generate closes the document, so no drawing call may follow it.
 * Text methods leave a text object open on currentPageContentStream, while drawLine, drawRect and
 * the image drawing are only called after endText.
 */
public class PdfBoxConversationExporter implements ConversationExporter {

    /**
     * Date-only format in the default locale, fixed when the class loads; used for the messages
     * header date and, upper-cased, for addDate separators.
     */
    public static final java.text.DateFormat dateFormat = java.text.DateFormat
            .getDateInstance();
    /**
     * Medium date plus short time, used for the case creation timestamp in the case header.
     */
    public static final java.text.DateFormat dateFormatHeader = java.text.DateFormat
            .getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT);
    /**
     * Time of day only, for the sender line above each bubble; the day itself comes from the
     * addDate separators.
     */
    public static final java.text.DateFormat dateFormatMessage = java.text.DateFormat
            .getTimeInstance(java.text.DateFormat.MEDIUM);

    /**
     * Body text size in points; wrapped text is drawn with it at an 18 pt leading.
     */
    public final float fontSizeContent = 12;
    /**
     * Size for header labels, footers, date separators and placeholder captions.
     */
    public final float fontSizeHeader = 10;

    /**
     * Vertical step unit for the conversation cursor: 5 × 16 = 80 is the start below the
     * conversation title, and text bubbles add 16 before and after their lines.
     */
    public final float marginHeader = 16;
    /**
     * addDate reserves 11 × 4 = 44 points per separator.
     */
    public final float marginContent = 4;
    /**
     * Image bubbles reserve 3 × 8 = 24 points for their sender line.
     */
    public final float marginImage = 8;
    public final float firstBubbleOffset = 10;

    /**
     * Case attachments form a three-column grid; with an A4 width of about 595.3 pt, 96 pt of side
     * margins and two 16 pt gaps, each square cell is about 155.8 pt.
     */
    public final int imagesPerRow = 3;
    public final float imageSpacing = 16;

    /**
     * Media box of the current page, refreshed by newPage; every y position is computed from
     * pageHeight because PDF coordinates grow upward from the bottom edge.
     */
    public float pageHeight, pageWidth;
    public final Context context;
    public final PDDocument document; // main document
    /**
     * Stream for drawing on currentPage. Several methods close it and open a fresh append-mode
     * stream on the same page, so after finishBubbles or drawFooter it must be reopened before
     * anything else is drawn.
     */
    public PDPageContentStream currentPageContentStream;
    public PDPage currentPage;
    /**
     * Points consumed from the top of the current conversation page. Zero means no conversation
     * page has been started, so the next date or bubble opens one; text moves are kept so the text
     * line start sits at y = pageHeight - heightUsed.
     */
    public float heightUsed = 0;
    public final Client client;
    public final ContactControl contactControl;
    public final MediaControl mediaControl;
    /**
     * Used in the metadata, the top header and every footer. addCaseHeader replaces it with the
     * formatted case subline, so footers drawn after that show the subline.
     */
    public String title;
    /**
     * Count of pages created by newPage, printed in footers; pages merged in from appendix PDFs
     * are not counted.
     */
    public int pageNumber;
    /**
     * Conversation pages opened so far; only the first one gets the conversation title.
     */
    public int conversationPages;
    /**
     * Set only when no case is given; addMessagesHeader falls back to the current user when it is
     * null.
     */
    public ContactsProto.ContactList.Contact authorContact;

    /**
     * Embedded from raw resources. Names, titles and message text pass through removeIllegalChars
     * before being drawn with them.
     */
    public final PDType0Font fontRegular, fontBold;
    /**
     * Attached PDFs accepted for the appendix; their data is loaded again and merged in addPdfs.
     */
    public final List<AttachmentFile> appendixList = new ArrayList<>();
    /**
     * Local PDF files to append; addPdfs deletes each one after trying to merge it.
     */
    public final List<File> fileList = new ArrayList<>();


    /**
     * Picks the metadata by mode: with a case, author, title and creation date come from the case;
     * without one, the given author, or else the current user, names the document and the export
     * date is used.
     */
    public PdfBoxConversationExporter(@NonNull Client client, CaseInfo info,
                                      ContactsProto.ContactList.Contact authorContact) throws IOException {

        this.client = client;
        context = client.getContext();
        mediaControl = client.getMediaControl();
        contactControl = client.getContactControl();

        // Create a new document
        PDFBoxResourceLoader.init(context);
        document = new PDDocument();

        PDDocumentInformation pdd = new PDDocumentInformation();
        // Case mode: the author is the case's author contact, and the authorContact field stays
        // null even when an argument was passed.
        if (info != null) {
            ContactsProto.ContactList.Contact author = contactControl.retrieveById(info
                    .getAuthorContactId(), false);
            pdd.setAuthor(author.getName());
            title = info.getTitle();
            // A null case title becomes empty metadata but stays null in the field, so
            // addCaseHeader substitutes the no-title string.
            pdd.setTitle(title == null ? "" : title);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(info.getCreateDateTime()));
            pdd.setCreationDate(cal);
        } else {
            if (authorContact == null) {
                authorContact = contactControl.retrieveById(client.getUserId(), false);
            }
            this.authorContact = authorContact;
            pdd.setAuthor(this.authorContact.getName());
            Date now = new Date();
            // Example: an author named "A B" gives "A_B_" followed by the current day as
            // dd-MM-yyyy; the same string names the stored PDF in generate.
            title = this.authorContact.getName().replace(" ", "_") + "_" + new SimpleDateFormat
                    ("dd-MM-yyyy").format(now);
            pdd.setTitle(title);
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            pdd.setCreationDate(cal);
        }
        document.setDocumentInformation(pdd);

        // Load fonts
        fontRegular = PDType0Font.load(document, context.getResources().openRawResource(R.raw
                .helvetica_regular));
        fontBold = PDType0Font.load(document, context.getResources().openRawResource(R.raw
                .helvetica_bold));

        // Creates page 1 with an open stream so addCaseHeader or addMessagesHeader can draw
        // straight away.
        newPage();
    }

    /**
     * Finishing step, called once after all drawing: appendix pages are merged, the document is
     * serialised and closed, and the bytes are saved as PDF media. Returns true only when
     * saveAndPinMedia returns non-null; any exception, including one from the save, is logged and
     * gives false.
     */
    @WorkerThread
    @Override
    public boolean generate() {
        try {
            // Merge appendix PDFs into main one
            addPdfs();

            byte[] pdf = docToByteArray();

            if (pdf != null) {
                // With no title the media name is the empty string.
                String name = TextUtils.isEmpty(title) ? "" : title;

                AttachmentsProto.Attachment.Type type = AttachmentsProto.Attachment.Type.PDF;
                MediaMetadata metadata = new MediaMetadata(type, name, AttachmentKt.toMimeType(type, ""), null);
                MediaDescriptor descriptor = new MediaDescriptor(metadata, pdf);

                return (mediaControl.saveAndPinMedia(descriptor) != null);
            }
        } catch (Exception e) {
            Timber.d(e, "Exception saving exported PDF");
        }
        return false;

    }

    /**
     * Serialises the whole document into memory. The document is closed in finally whether or not
     * saving worked, so this is the last operation on it; a failed save is logged and returns null
     * instead of throwing.
     */
    public byte[] docToByteArray() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            document.save(byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Timber.d(e, "Exception writing PDF");
        } finally {
            IOUtils.closeQuietly(byteArrayOutputStream);
            document.close();
        }

        return null;
    }

    /**
     * Appends an A4 page and opens its content stream in append, compressed mode. It does not
     * close the previous stream, so callers close it first, usually through finishBubbles or
     * drawFooter. The page counter rises here, so the footer later drawn on this page shows its
     * position.
     */
    public final void newPage() throws IOException {
        currentPage = new PDPage(PDRectangle.A4);

        document.addPage(currentPage);
        currentPageContentStream = new PDPageContentStream(document, currentPage, true, true, true);
        pageHeight = currentPage.getMediaBox().getHeight();
        pageWidth = currentPage.getMediaBox().getWidth();
        pageNumber++;
    }

    /**
     * newPage for callers that cannot throw; an IOException is logged and the old page stays
     * current.
     */
    public void addPageBreak() {
        try {
            newPage();
        } catch (IOException e) {
            Timber.e(e, "Error adding a currentPage break");
        }
    }

    /**
     * Closes the page the bubble methods left in text mode: ends the text object, closes the
     * stream and stamps the footer, which opens and closes a second stream. The stream is closed
     * afterwards, so callers set heightUsed to 0 to force a new page before drawing again.
     */
    @Override
    public void finishBubbles() {
        try {
            currentPageContentStream.endText();
            currentPageContentStream.close();
            drawFooter(title);
        } catch (Exception e) {
            Timber.e(e, "Error adding text bubble");
        }
    }

    @Override
    public void addCaseHeader(CaseInfo info) {
        try {
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_600));
            currentPageContentStream.beginText();
            if (TextUtils.isEmpty(title)) {
                title = context.getResources().getString(R.string.pdf_no_title);
            }
            // Overwrites title, so this page's footer and all later ones print the formatted case
            // subline.
            title = context.getString
                    (R.string.case_subline, String.valueOf(info.getTopicId()), String.valueOf(title));
            // drawHeader leaves the line start at (48, pageHeight - 70); the relative moves below
            // put the labels 40, 55 and 70 points under the title.
            drawHeader(title);

            ContactsProto.ContactList.Contact author = contactControl.retrieveById(info
                    .getAuthorContactId(), false);
            ContactsProto.ContactList.Contact contact = info.getContact();

            final int left = 48;
            final int right = 96;
            final int indent = 150;

            currentPageContentStream.setFont(fontRegular, fontSizeHeader);
            currentPageContentStream.newLineAtOffset(0, -40);
            currentPageContentStream.showText(context.getResources().getString(R.string
                    .pdf_header_started_by));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(context.getResources().getString(R.string
                    .pdf_header_posted_in_group));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(context.getResources().getString(R.string
                    .pdf_header_created_on));

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_400));

            // Right 150 and up 30 returns to the first label's baseline, so each value lines up
            // with its label.
            currentPageContentStream.newLineAtOffset(indent, 30);
            currentPageContentStream.showText(removeIllegalChars(author.getName(), fontRegular));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(removeIllegalChars(contact.getName(), fontRegular));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(dateFormatHeader.format(new Date(info.getCreateDateTime())));
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_600));

            // Back to x = 48 and 60 below the last value, y = pageHeight - 200, which is below the
            // separator at pageHeight - 170.
            currentPageContentStream.newLineAtOffset(-indent, -60);
            boolean drawnSecondLine = false;

            int drawnLines = 0;
            String caseDescription = info.getDescription();
            if (!TextUtils.isEmpty(caseDescription)) {
                setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                        .nightshift_600));

                // A maxWidth of 0 makes getLines wrap to the page width minus 48 on each side.
                List<String> lines = getLines(currentPage, caseDescription, left, 0,
                        fontRegular, fontSizeContent);

                int tot = lines.size();
                int sublineIdx = 0; // Page index within the description, 0 is the first page
                int startLine = 0;
                int endLine = 0;

                int lastMaxInt = Integer.MAX_VALUE;
                while (endLine < tot) {
                    // Each chunk after the first goes on a fresh page: the text object is ended,
                    // the header page gets its separator and is closed with a footer, then the
                    // break follows.
                    if (sublineIdx > 0) { // add a new page
                        currentPageContentStream.endText();
                        // Drawn now because after the break currentPageContentStream belongs to
                        // the next page; drawnSecondLine stops a second copy being drawn further
                        // down.
                        if (sublineIdx == 1) {
                            drawLine(pageHeight - 70 - 100, ContextCompat.getColor(context, R.color
                                    .light_grey));
                            drawnSecondLine = true;
                        }

                        try {
                            currentPageContentStream.close();
                            drawFooter(title);
                        } catch (Exception e) {
                            Timber.e(e, "Error adding new header page");
                        }

                        addPageBreak();
                        currentPageContentStream.beginText();
                        // Continuation pages have no header, so text starts right at the 70 pt top
                        // margin.
                        currentPageContentStream.newLineAtOffset(left, pageHeight - 70);
                    }

                    startLine = endLine;
                    List<String> data = linesSubset(lines, startLine, lastMaxInt);
                    // Lines that fit at 18 pt leading: on A4 (height about 841.9) that is (841.9 -
                    // 210 - 102) / 18 = 29 on the header page and (841.9 - 140 - 102) / 18 = 33 on
                    // each later page.
                    int maxLines = (int) ((pageHeight - (sublineIdx == 0 ? 3 : 2) * 70 - 102) / 18);

                    // drawnLines keeps only the last chunk's count, which is what positions the
                    // images below.
                    drawnLines = drawTextBlockLines(currentPageContentStream, linesSubset(data,
                            0, maxLines), 18, fontRegular,
                            fontSizeContent);
                    // On the final chunk endLine can pass tot; the loop test then stops, and
                    // linesSubset already clipped that chunk.
                    endLine = startLine + maxLines;

                    sublineIdx++;
                }
            }

            currentPageContentStream.endText();
            // Same cell size as in drawImages, about 155.8 pt on A4.
            final float imageWidth = (pageWidth - right - 2 * imageSpacing) / imagesPerRow;
            float lineY = pageHeight - 70 /*top*/ - 100;

            if (!drawnSecondLine) {
                drawLine(lineY, ContextCompat.getColor(context, R.color.light_grey));
            }

            // The grid starts 40 below the last description line, counted from the separator line.
            // Example with no description: 841.9 - 170 - 40 = 631.9.
            float imagesY = lineY - drawnLines * 18 - 40;
            // Two rows plus one gap must fit above the 80 pt bottom margin: 631.9 - 311.5 - 16 =
            // 304.4 passes, so the grid stays here. drawImages gets the first row's bottom edge,
            // so its top edge is at imagesY.
            if ( (imagesY - 2 * imageWidth - imageSpacing) > 80) {
                drawImages(info, imagesY - imageWidth); // draw on same page
            } else if (info.getAttachmentFiles() != null && !info.getAttachmentFiles().isEmpty()) {
                currentPageContentStream.close();
                drawFooter(title);
                newPage();

                // On the new page the first row's top edge sits 20 below the 70 pt top margin.
                drawImages(info, pageHeight - 70 /*top*/ - imageWidth - 20 /*space below line*/); // draw on new page
            }

            // Closes whichever page holds the last images and stamps its footer.
            currentPageContentStream.close();
            drawFooter(title);
        } catch (Exception e) {
            Timber.e(e, "Error adding a case info");
        }
    }

    @Override
    public void addMessagesHeader(ChatInfo messageGroupInfo) {
        try {
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_600));
            currentPageContentStream.beginText();
            if (TextUtils.isEmpty(title)) {
                title = context.getResources().getString(R.string.pdf_no_title);
            }
            drawHeader(title);

            final int indent = 150;
            ContactsProto.ContactList.Contact contact = (authorContact != null ? authorContact :
                    contactControl.retrieveById(client.getUserId(), false));

            currentPageContentStream.setFont(fontRegular, fontSizeHeader);
            currentPageContentStream.newLineAtOffset(0, -40);
            currentPageContentStream.showText(context.getResources().getString(R.string.pdf_header_started_by));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(context.getResources().getString(R.string.pdf_header_created_on));

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_400));

            // Right 150 and up 15 from the second label returns to the first label's baseline.
            currentPageContentStream.newLineAtOffset(indent, 15);
            currentPageContentStream.showText(removeIllegalChars(contact.getName(), fontRegular));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(dateFormat.format(new Date()));
            currentPageContentStream.endText();

            float lineY = pageHeight - 70 /*top*/ - 100;
            // The separator lies 45 pt below the second label, at pageHeight - 170, drawn after
            // endText.
            drawLine(lineY, ContextCompat.getColor(context, R.color.light_grey));

            currentPageContentStream.close();

            // Matches the text position set below. conversationPages is still 0, so the first page
            // opened by an overflowing bubble will carry the conversation title.
            heightUsed = 200;
            currentPageContentStream = new PDPageContentStream(document, currentPage, true, true, true);
            currentPageContentStream.beginText();

            // Reset position to first bubble position
            currentPageContentStream.newLineAtOffset(48, pageHeight - heightUsed);
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_600));

        } catch (Exception e) {
            Timber.e(e, "Error adding a case info");
        }
    }

    /**
     * Horizontal 1 pt rule from x = 48 to pageWidth - 48 at height y in the given colour; path
     * operators, so callers end any open text object first.
     */
    public final void drawLine(float y, int color) throws IOException {
        setColor(currentPageContentStream, color);
        currentPageContentStream.setLineWidth(1);
        currentPageContentStream.moveTo(48, y);
        currentPageContentStream.lineTo(pageWidth - 48, y);
        currentPageContentStream.stroke();
    }

    /**
     * Used at the start of a text object, where the text matrix is the identity, so the offset
     * acts as the absolute position (48, pageHeight - 70).
     */
    public final void drawHeader(String title) throws IOException {
        currentPageContentStream.setFont(fontRegular, 17);
        currentPageContentStream.newLineAtOffset(48, pageHeight - 70);
        currentPageContentStream.showText(removeIllegalChars(title, fontRegular));
    }

    /**
     * Lays case attachments out left to right in rows of square cells, starting with the row whose
     * bottom edge is imagesYStart. Images are fitted into their cell; PDFs are queued for the
     * appendix and, like unreadable media, shown as a labelled grey placeholder. A row that would
     * reach below 80 pt closes the page with a footer and continues on a new page, whose stream is
     * left open for the caller to close.
     */
    public final void drawImages(CaseInfo info, float imagesYStart) throws IOException {
        final int left = 48;
        final int right = 96;
        final float imageWidth = (pageWidth - right - 2 * imageSpacing) / imagesPerRow;

        List<AttachmentFile> imageAtts = info.getAttachmentFiles();

        if (!CollectionUtils.isEmpty(imageAtts)) {
            int numberOfAttachment = imageAtts.size();
            int rowsOnEarlierPages = 0;

            for (int attachCount = 0; attachCount < numberOfAttachment; attachCount++) {
                AttachmentFile af = imageAtts.get(attachCount);

                // Without an image both stay equal, so a placeholder fills the whole cell.
                float imageHeightTemp = imageWidth;
                float imageWidthTemp = imageHeightTemp;

                String alternativeText = null;
                AttachmentsProto.Attachment.Type type = af.getType();

                PDImageXObject pdImage = null;
                try {
                    if (type == PDF) {
                        alternativeText = handleAttachedPdf(af);
                    } else {
                        pdImage = createPdImageXObjectSafely(af);
                        if (pdImage != null) {
                            imageWidthTemp = pdImage.getWidth();
                            imageHeightTemp = pdImage.getHeight();
                        } else {
                            alternativeText = context.getString(R.string.pdf_export_file_not_included, type.name());
                            Timber.d("NO IMAGE for: " + af);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "error loading image");
                    alternativeText = context.getString(R.string.pdf_export_file_not_included,
                            type.name());
                } finally {
                    IOUtils.closeQuietly((InputStream) null);
                }

                // Fit into the square cell. Example: 1200 × 800 gives ratio 1.5, 155.8 × 103.8 and
                // a vertical offset of 26 to centre it; 800 × 1200 gives 103.8 × 155.8 and a
                // horizontal offset of 26.
                float ratio = imageWidthTemp / imageHeightTemp;
                float translateX = 0;
                float translateY = 0;

                if (ratio < 1) {
                    imageWidthTemp = ratio * imageWidth; // image ratio
                    imageHeightTemp = imageWidth;
                    translateX = (imageWidth - imageWidthTemp) / 2;
                } else {
                    imageWidthTemp = imageWidth;
                    imageHeightTemp = imageWidth / ratio; // image was more
                    translateY = (imageWidth - imageHeightTemp) / 2;
                }

                // x is the column; y counts rows on the current page only, since rows placed on
                // earlier pages are subtracted.
                int x = attachCount % imagesPerRow;
                int y = attachCount / imagesPerRow - rowsOnEarlierPages;
                // Only a row's first cell can break, and never the page's first row, which the
                // caller already made room for. Example: attachment 6 with imagesYStart 400 is row
                // 2, and 400 - 2 × 171.8 = 56.5 is under 80, so it becomes row 0 of a new page.
                if (x == 0 && y > 0 && imagesYStart - y * (imageWidth + imageSpacing) < 80) {
                    // the row does not fit above the bottom margin, so it starts a new page
                    currentPageContentStream.close();
                    drawFooter(title);
                    newPage();
                    imagesYStart = pageHeight - 70 /*top*/ - imageWidth - 20 /*space below line*/;
                    // Rows already placed are subtracted from later indexes so following rows
                    // continue directly below this one.
                    rowsOnEarlierPages = attachCount / imagesPerRow;
                    y = 0;
                }
                // tx, ty is the cell's lower-left corner; translateX and translateY centre the
                // fitted image inside it.
                float tx = left + x * (imageWidth + imageSpacing);
                float ty = imagesYStart - y * (imageWidth + imageSpacing);

                if (pdImage != null) {
                    currentPageContentStream.drawImage(pdImage, tx + translateX, ty + translateY, imageWidthTemp, imageHeightTemp);
                } else {
                    // The grey box uses the fitted size, the full cell here, and the caption is
                    // centred on the cell.
                    drawMediaRectPlaceHolder(getMediaTypeLabel(type),
                            alternativeText == null ? context.getString(R.string.pdf_export_media_content_not_included) : alternativeText,
                            tx + translateX,
                            ty + translateY,
                            imageWidth,
                            imageWidth,
                            imageWidthTemp,
                            imageHeightTemp);

                }
            }
        }
    }

    /**
     * Only videos (their thumbnail) and images (full size) yield an image; any other type returns
     * null so the caller draws a placeholder. Decoding errors are logged and also give null, while
     * crypto errors from loading the data reach the caller.
     */
    public final PDImageXObject createPdImageXObjectSafely(AttachmentFile attachmentFile)
            throws CryptoException, NoKeyStoredException {
        PDImageXObject pdImage = null;
        AttachmentFile.Size dataSize = null;

        AttachmentsProto.Attachment.Type type = attachmentFile.getType();
        if (type == VIDEO) {
            dataSize = AttachmentFile.Size.THUMBNAIL;
        } else if (type == AttachmentsProto.Attachment.Type.IMAGE) {
            dataSize = AttachmentFile.Size.FULL;
        }

        if (dataSize != null) {
            ByteArrayInputStream byteArrayInputStream = null;
            try {
                byteArrayInputStream = retrieveAttachmentFileDataStream(attachmentFile, dataSize);
                if (byteArrayInputStream != null) {
                    try {
                        pdImage = createFromStream(document, byteArrayInputStream);
                    } catch (Exception e) {
                        Timber.e(e, "error JPEGFactory");
                    }
                }
            } finally {
                IOUtils.closeQuietly(byteArrayInputStream);
            }
        }

        return pdImage;
    }

    /**
     * Reads the same stream twice, so it must support reset to its start, as the
     * ByteArrayInputStream passed here does. The first pass reads only size and MIME type; JPEG
     * data is then embedded as is, and anything else is decoded to a Bitmap and re-encoded as
     * JPEG.
     */
    public static PDImageXObject createFromStream(PDDocument document, InputStream imageIs) throws IOException {
        PDImageXObject ximage;
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageIs, null, boundsOptions);
        final int width = boundsOptions.outWidth;
        final int height = boundsOptions.outHeight;
        // BitmapFactory leaves outMimeType null when it cannot read the data, and toLowerCase then
        // throws; createPdImageXObjectSafely catches that.
        final String mimeType = boundsOptions.outMimeType;
        // Rewinds to the mark, which for a fresh ByteArrayInputStream is position 0, so the second
        // pass sees all the data.
        imageIs.reset();

        if (mimeType.toLowerCase().contains("jpeg")) {
            // The JPEG bytes become the image stream with DCTDecode, 8 bits per component in
            // DeviceRGB, with no recompression.
            ximage = new PDImageXObject(document,
                    imageIs,
                    COSName.DCT_DECODE,
                    width,
                    height,
                    8,
                    PDDeviceRGB.INSTANCE);
        } else {
            Bitmap bitmap = BitmapFactory.decodeStream(imageIs);
            ximage = JPEGFactory.createFromImage(document, bitmap);
            // The bitmap is only needed for encoding, so its pixel memory is released straight
            // away.
            bitmap.recycle();
        }

        return ximage;
    }

    /**
     * Caption size for video overlays, in points.
     */
    private static final float OVERLAY_TEXT_SIZE = 10;

    /**
     * Centres a grey caption box on an image: the bold type label half a font size above the
     * centre, the plain text 15 pt lower. getStringWidth is in thousandths of an em, so a string
     * is width × 10 / 1000 points wide at 10 pt. Example: 200 pt of plain text gives a 240 × 45
     * box starting at cx - 120.
     */
    public final void drawOverlayText(String mediaType, String notIncludedText, float x, float y, float width, float height) throws IOException {
        PDType0Font fontItlc = fontBold;
        PDType0Font fontPlain = fontRegular;
        mediaType = removeIllegalChars(mediaType, fontItlc);
        notIncludedText = removeIllegalChars(notIncludedText, fontPlain);

        float titleWidth = fontItlc.getStringWidth(mediaType) * OVERLAY_TEXT_SIZE / 1000;
        float plainWidth = fontPlain.getStringWidth(notIncludedText) * OVERLAY_TEXT_SIZE / 1000;

        float offset = 1.2f;
        // The box is 20% wider than the plain text; the title width does not affect it.
        float contentWidth = plainWidth * offset;

        float cx = x + width / 2;
        float cy = y + height / 2;

        float rectHeight = 45;
        // Filled before the text object so the caption is painted on top of the box.
        drawRect(currentPageContentStream, ContextCompat.getColor(context, R.color
                .light_grey), cx - contentWidth / 2, cy - rectHeight / 2, contentWidth, rectHeight, true);

        currentPageContentStream.beginText();
        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                .nightshift_400));
        currentPageContentStream.setFont(fontItlc, OVERLAY_TEXT_SIZE);
        Matrix matrix = Matrix.getTranslateInstance(cx - titleWidth / 2, cy + (OVERLAY_TEXT_SIZE / 2));
        currentPageContentStream.setTextMatrix(matrix);
        currentPageContentStream.showText(mediaType);

        if (!TextUtils.isEmpty(notIncludedText)) {
            currentPageContentStream.setFont(fontPlain, OVERLAY_TEXT_SIZE);
            matrix = Matrix.getTranslateInstance(cx - plainWidth / 2, y - 15 + height / 2 + (OVERLAY_TEXT_SIZE / 2));
            currentPageContentStream.setTextMatrix(matrix);
            currentPageContentStream.showText(notIncludedText);
        }

        currentPageContentStream.endText();
    }

    @Override
    public void addBubble(String message, String from, boolean leftSide, Date date) {
        float fontSize = fontSizeContent;
        float textWidth = pageWidth - (48 * 2);

        try {
            List<String> lines = getLines(currentPage, message, 48, textWidth,
                    fontRegular, fontSize);
            final int lastMaxInt = Integer.MAX_VALUE;
            final int linesPerPage = 15;

            for (int startLine = 0; startLine < lines.size(); startLine += linesPerPage) {
                // Two subList views: from startLine to the end, then the first 15 of those.
                List<String> subLines = linesSubset(lines, startLine, lastMaxInt);

                subLines = linesSubset(subLines, 0, linesPerPage);

                addBubbleWorker(subLines, from, date, leftSide);
            }
        } catch (IOException e) {
            Timber.e(e, "Error adding text bubble");
        }
    }

    /**
     * A local file is shown as an appendix placeholder and queued for merging.
     */
    @Override
    public void addBubble(File file, String from, boolean leftSide, Date date) {
        addBubble(file, null, from, leftSide, date);
    }

    @Override
    public void addBubble(AttachmentFile attachmentFile, String from, boolean leftSide,
                          Date date) {
        addBubble(null, attachmentFile, from, leftSide, date);
    }

    /**
     * Draws one media bubble: a sender line and a 156 pt slot holding the scaled image or a
     * placeholder. One of file and attachmentFile is expected; a file goes to the appendix. The
     * 196 pt checked first is 24 for the sender line plus 156 for the slot plus 16 spacing, the
     * same amount heightUsed grows by.
     */
    public final void addBubble(File file, AttachmentFile attachmentFile, String from, boolean leftSide, Date date) {
        try {
            float bubbleHeight = 196;
            final float pdfHeight = pageHeight - 70 /*bottom*/;

            // Not enough room above the 70 pt bottom margin: close this page so the branch below
            // opens a new one.
            if ((heightUsed + bubbleHeight) > pdfHeight) {
                finishBubbles();
                heightUsed = 0;
            }

            // The first conversation page has the title at pageHeight - 70 and starts 10 lower, 5
            // × 16 = 80 from the top; later pages start at the 70 pt top margin.
            if (heightUsed == 0) {
                boolean isFirstPage = newConversationPage();
                int offset = 10;
                if (isFirstPage) {
                    currentPageContentStream.newLineAtOffset(0, -offset);
                    heightUsed = 5 * marginHeader;
                } else {
                    currentPageContentStream.newLineAtOffset(48, pageHeight - 70);
                    heightUsed = 70;
                }
            }

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.nightshift_400));
            currentPageContentStream.setFont(fontRegular, 10);
            // Sender line baseline 16 below the current position.
            currentPageContentStream.newLineAtOffset(0, -16);
            currentPageContentStream.showText(removeIllegalChars(from + ", " + dateFormatMessage.format(date), fontRegular));
            heightUsed += 3 * marginImage;

            // Images and boxes are drawn outside the text object.
            currentPageContentStream.endText();

            float translateX = 0, translateY = 0;
            float itemSize = 156; // image height to use

            // Default type, so a local file gets the PDF label.
            AttachmentsProto.Attachment.Type type = AttachmentsProto.Attachment.Type.PDF;
            String alternativeText = null;

            PDImageXObject pdImage = null;
            if (attachmentFile == null) {
                alternativeText = handleAttachedFile(file);
            } else {
                type = attachmentFile.getType();

                try {
                    if (type == PDF) {
                        alternativeText = handleAttachedPdf(attachmentFile);
                    } else {
                        pdImage = createPdImageXObjectSafely(attachmentFile);
                        if (pdImage == null) {
                            alternativeText = context.getString(R.string.pdf_export_file_not_included, type.name());
                            Timber.d("NO IMAGE for: " + attachmentFile);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "error loading image");
                    alternativeText = context.getString(R.string.pdf_export_file_not_included, type.name());
                }
            }

            float columnX = 48;
            // Lower-left y of the slot: the top-down offset plus the slot height, subtracted from
            // pageHeight.
            float columnY = pageHeight - heightUsed - itemSize;

            if (pdImage == null) {
                drawMediaRectPlaceHolder(getMediaTypeLabel(type),
                        alternativeText == null ? context.getString(R.string.pdf_export_media_content_not_included) : alternativeText,
                        columnX, columnY, itemSize, itemSize, itemSize, itemSize);
            } else {
                // Scaled to the slot height: 400 × 300 gives ratio 1.33 and 208 × 156. Only a
                // landscape image wider than the 499 pt text width (ratio above about 3.2) is
                // shrunk to that width and centred vertically.
                float imageWidthTemp = pdImage.getWidth();
                float imageHeightTemp = pdImage.getHeight();
                float ratio = imageWidthTemp / imageHeightTemp;

                imageWidthTemp = ratio * itemSize;
                imageHeightTemp = itemSize;

                if (ratio > 1 && (columnX + imageWidthTemp > pageWidth - 48)) {
                    float maxWidth = pageWidth - 48 - 48;
                    imageWidthTemp = maxWidth;
                    imageHeightTemp = maxWidth / ratio;
                    translateY = (itemSize - imageHeightTemp) / 2;
                }

                currentPageContentStream.drawImage(pdImage, columnX + translateX, columnY + translateY, imageWidthTemp, imageHeightTemp);

                // A video shows only its thumbnail, so a caption says the file itself is not
                // included.
                if (type == VIDEO) {
                    drawOverlayText(getMediaTypeLabel(type),
                            context.getString(R.string.pdf_export_file_not_included, type.name()),
                            columnX + translateX, columnY + translateY, imageWidthTemp, imageHeightTemp);
                }
            }

            heightUsed += itemSize + imageSpacing;

            // Ends this stream and opens a fresh one on the same page, positioned at the next free
            // slot for the following element.
            currentPageContentStream.close();
            currentPageContentStream = new PDPageContentStream(document, currentPage, true, true, true);

            currentPageContentStream.beginText();

            currentPageContentStream.newLineAtOffset(48, pageHeight - heightUsed);
        } catch (Exception e) {
            Timber.e(e, "Error adding image bubble");
        }
    }

    /**
     * Fills a light grey box at (x, y) using the last two sizes, then writes the bold type label
     * half a font size above the centre of the width × height area and the explanation 15 pt
     * below. Both callers pass a box equal to that area, so the text ends up centred in the box.
     */
    public final void drawMediaRectPlaceHolder(String mediaType, String notIncludedText, float x, float y, float width, float height, float _imageWidthTemp, float _imageHeightTemp) throws IOException {
        float xIncrement = 0;
        float yIncrement = 0;

        PDType0Font fontItlc = fontBold;
        PDType0Font fontPlain = fontRegular;
        mediaType = removeIllegalChars(mediaType, fontItlc);
        notIncludedText = removeIllegalChars(notIncludedText, fontPlain);

        drawRect(currentPageContentStream, ContextCompat.getColor(context, R.color
                .light_grey), x + xIncrement, y + yIncrement, _imageWidthTemp, _imageHeightTemp, true);
        currentPageContentStream.beginText();
        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                .nightshift_400));

        float titleWidth = fontItlc.getStringWidth(mediaType) * fontSizeHeader / 1000;
        currentPageContentStream.setFont(fontItlc, fontSizeHeader);
        Matrix matrix = Matrix.getTranslateInstance(x + width / 2 - titleWidth / 2,
                y + (height / 2) + fontSizeHeader / 2);
        currentPageContentStream.setTextMatrix(matrix);
        currentPageContentStream.showText(mediaType);

        if (!TextUtils.isEmpty(notIncludedText)) {
            float plainWidth = fontItlc.getStringWidth(notIncludedText) * fontSizeHeader / 1000;
            currentPageContentStream.setFont(fontPlain, fontSizeHeader);
            matrix = Matrix.getTranslateInstance(x + width / 2 - plainWidth / 2,
                    y - 15 + (height / 2) + fontSizeHeader / 2);
            currentPageContentStream.setTextMatrix(matrix);
            currentPageContentStream.showText(notIncludedText);

        }

        currentPageContentStream.endText();
    }

    /**
     * Queues a local file for addPdfs and returns the "in appendix" caption; the file is not read
     * here, so one that fails to load is only skipped later during the merge.
     */
    public final String handleAttachedFile(File file) {
        fileList.add(file);
        return context.getString(R.string.pdf_export_file_in_appendix, PDF.name());
    }

    /**
     * Picks the caption for an attached PDF: if its data loads and is not encrypted the attachment
     * is queued for the appendix, otherwise the caption says it is not included. The stream only
     * serves as that check and is closed at once; addPdfs loads the data again.
     */
    public final String handleAttachedPdf(AttachmentFile attachmentFile) {
        String text;
        InputStream inputStream = null;
        try {
            inputStream = loadPdfDataIfNotEncrypted(attachmentFile);
            if (inputStream != null) {
                text = context.getString(R.string.pdf_export_file_in_appendix, PDF.name());
                appendixList.add(attachmentFile);
            } else {
                text = context.getString(R.string.pdf_export_file_not_included, PDF.name());
            }
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
        return text;
    }

    /**
     * Returns the full PDF bytes as a stream, or null when they are missing, encrypted or
     * unreadable; every failure is logged, none is thrown.
     */
    public InputStream loadPdfDataIfNotEncrypted(AttachmentFile attachmentFile) {
        InputStream inputStream = null;
        try {
            byte[] pdfData = retrieveAttachmentFileData(attachmentFile, Size.FULL);
            if (pdfData != null && !mediaControl.isEncryptedPdf(pdfData)) {
                inputStream = new ByteArrayInputStream(pdfData);
            }
        } catch (CryptoException e) {
            Timber.w(e, "Error decrypting PDF file");
        } catch (NoKeyStoredException e) {
            Timber.w(e, "Unable to decrypting PDF file");
        } catch (Exception e) {
            Timber.w(e, "Error loading PDF file");
        }

        return inputStream;
    }

    /**
     * Draws one text bubble of already wrapped lines, reserving lines × 18 + 32 points; 15 lines
     * need 302, and if the page cannot hold them it is closed so a new conversation page opens.
     * The cursor moves 16 for the sender line, 16 to the first text line and 18 per line, the same
     * total added to heightUsed, keeping the text position at pageHeight - heightUsed.
     */
    public final void addBubbleWorker(List<String> lines, String from, Date date, boolean leftSide) {
        try {
            float lineSpacing = lines.size() * 18 + 2 * marginHeader;

            // Same overflow rule as the other bubble methods: the 70 pt bottom margin must stay
            // free.
            if ((heightUsed + lineSpacing) > (pageHeight - 70)) {
                finishBubbles();
                heightUsed = 0;

            }

            // New page start, same offsets as in the media bubble.
            if (heightUsed == 0) {
                boolean isFirstPage = newConversationPage();
                int offset = 10;
                if (isFirstPage) {
                    currentPageContentStream.newLineAtOffset(0, -offset);
                    heightUsed = 5 * marginHeader;
                } else {
                    currentPageContentStream.newLineAtOffset(48, pageHeight - 70);
                    heightUsed = 70;
                }
            }

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_400));
            currentPageContentStream.setFont(fontRegular, 10);
            currentPageContentStream.newLineAtOffset(0, -16);
            currentPageContentStream.showText(removeIllegalChars(from + ", " + dateFormatMessage.format(date), fontRegular));
            heightUsed += 1 * marginHeader;

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_600));
            currentPageContentStream.newLineAtOffset(0, -16);
            int lineCount = drawTextBlockLines(currentPageContentStream, lines, 18, fontRegular, fontSizeContent);

            heightUsed += lineCount * 18 + 1 * marginHeader;
        } catch (Exception e) {
            Timber.e(e, "Error adding text bubble");
        }
    }

    /**
     * Opens a page plus a text object on it and reports whether it is the conversation's first
     * page; the post-increment means only the first call draws the conversation title. The text
     * line start is left at the title line on that page and at the origin on others, and callers
     * move from there.
     */
    public final boolean newConversationPage() throws IOException {
        newPage();
        currentPageContentStream.beginText();

        // First page on Conversation
        if (conversationPages++ == 0) {
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_600));
            drawHeader(context.getString(R.string.pdf_conversation));
            return true;
        }

        return false;
    }

    @Override
    public void addDate(Date date) {
        float dateHeight = 11 * marginContent;

        try {
            if ((heightUsed + dateHeight) > (pageHeight - 70)) {
                finishBubbles();
                heightUsed = 0;
            }
            if (heightUsed == 0) {
                boolean isFirstPage = newConversationPage();
                int offset = 10;
                if (isFirstPage) {
                    currentPageContentStream.newLineAtOffset(0, -offset);
                    heightUsed = 5 * marginHeader;
                } else {
                    currentPageContentStream.newLineAtOffset(48, pageHeight - 70);
                    heightUsed = 70;
                }
            }

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                    .nightshift_400));
            currentPageContentStream.setFont(fontBold, fontSizeHeader);

            String dateText = dateFormat.format(date).toUpperCase();
            float textWidth = (fontBold.getStringWidth(dateText) * fontSizeHeader / 1000);
            float xIncrement = (pageWidth - textWidth) / 2;
            // Relative to the line start at x = 48, hence the -48; 26 down here plus 18 below
            // makes 44, matching heightUsed.
            currentPageContentStream.newLineAtOffset(-48 + xIncrement, -26);
            currentPageContentStream.showText(dateText);
            heightUsed += dateHeight;

            currentPageContentStream.newLineAtOffset(-xIncrement + 48, -18);
            currentPageContentStream.endText();
            // heightUsed already includes the 44, so the rule lies 34 below the previous position,
            // 8 below the date baseline.
            drawLine(pageHeight - heightUsed + 10, ContextCompat.getColor(context, R.color
                    .light_grey));

            currentPageContentStream.close();
            currentPageContentStream = new PDPageContentStream(document, currentPage, true, true, true);

            currentPageContentStream.beginText();

            // Reset position to first bubble position
            currentPageContentStream.newLineAtOffset(48, pageHeight - heightUsed);
        } catch (Exception e) {
            Timber.e(e, "Error adding text bubble");
        }
    }

    /**
     * Adds the rectangle path and either fills it in the colour or strokes its outline; as a path
     * operation it needs no open text object.
     */
    public final void drawRect(PDPageContentStream stream, int color, float x, float y, float width, float height, boolean fill) throws IOException {
        stream.addRect(x, y, width, height);
        if (fill) {
            stream.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
            stream.fill();
        } else {
            stream.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
            stream.stroke();
        }
    }

    @Override
    public void closeDocument() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Timber.e(e, "Error closing document");
            }
        }
    }

    /**
     * Inside an open text object, shows each line and moves down by leading from the line start,
     * leaving the cursor one leading below the last line. Returns the number of lines, which
     * callers turn into height as count × 18.
     */
    public final int drawTextBlockLines(PDPageContentStream contentStream, List<String> text, float leading, PDType0Font font, float fontSize) throws IOException {
        int cursor = 0;
        contentStream.setFont(font, fontSize);
        for (String line : text) {
            contentStream.showText(line);
            contentStream.newLineAtOffset(0, -leading);
            cursor++;
        }
        return cursor;
    }

    /**
     * Greedy word wrap per paragraph: the text is split at newlines, each part is filtered to
     * drawable characters, and words are added up to the next space while the measured width stays
     * within maxWidth. Empty paragraphs become empty lines, though String.split drops trailing
     * ones; a word wider than maxWidth stays whole on its own line.
     */
    public final List<String> getLines(PDPage page, String text, float x,
                                  float maxWidth, PDType0Font font, float fontSize) throws IOException {
        List<String> lines = new ArrayList<>();
        PDRectangle mediabox = page.getMediaBox();
        // 0 means wrap to the page width minus x on both sides.
        if (maxWidth == 0) {
            maxWidth = mediabox.getWidth() - x * 2;
        }

        for (String t : text.split("\n")) {
            t = removeIllegalChars(t, font);
            if (t.length() > 0) {
                int lastSpace = -1;
                while (t.length() > 0) {
                    // Extends the candidate to the next space after the last one that fit.
                    int spaceIndex = t.indexOf(' ', lastSpace + 1);
                    if (spaceIndex < 0) {
                        spaceIndex = t.length();
                    }

                    String subString = t.substring(0, spaceIndex);
                    float size = fontSize * font.getStringWidth(subString) / 1000;
                    // Too wide: break at the last fitting space. Example: if "one two" fits but
                    // "one two three" does not, "one two" is emitted and "three" carries on.
                    if (size > maxWidth) {
                        // No earlier space fits, so the word itself becomes the line and
                        // overflows.
                        if (lastSpace < 0) {
                            lastSpace = spaceIndex;
                        }
                        subString = t.substring(0, lastSpace);
                        lines.add(subString);
                        // trim drops the space at the break and any leading spaces.
                        t = t.substring(lastSpace).trim();
                        lastSpace = -1;
                    } else if (spaceIndex == t.length()) {
                        lines.add(t);
                        t = "";
                    } else {
                        lastSpace = spaceIndex;
                    }
                }
            } else {
                lines.add("");
            }
        }

        return lines;
    }

    /**
     * Returns a view from startLine up to endLine, clipped to the list size, so Integer.MAX_VALUE
     * means "to the end"; startLine must not exceed the size, which the calling loops ensure.
     */
    public final List<String> linesSubset(List<String> lines, int startLine, int endLine) {
        return lines.subList(startLine, Math.min(endLine, lines.size()));
    }

    /**
     * Sets fill and stroke colour from the red, green and blue components (0 to 255) of an Android
     * colour int; alpha is ignored. Text is painted with the fill colour.
     */
    public final void setColor(PDPageContentStream stream, int color) throws IOException {
        stream.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
        stream.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Keeps only code points that the font's Unicode cmap maps to a real glyph, glyph 0 being the
     * TrueType missing-glyph slot. Walking by code point keeps surrogate pairs together, so a
     * character outside the BMP is kept or dropped whole. If the cmap cannot be read the result is
     * empty and none of the text is drawn.
     */
    public final String removeIllegalChars(String text, final PDType0Font font) {
        StringBuilder intoSlider = new StringBuilder();
        final PDCIDFontType2 df = (PDCIDFontType2) font.getDescendantFont();
        final CmapSubtable crunchySalsa;
        try {
            crunchySalsa = df.getTrueTypeFont().getUnicodeCmap();
        } catch (IOException e) {
            Timber.d("Issue loading TTF getUnicodeCmap");
            return "";
        }

        int i = 0;
        // Keep only code points that have a glyph in the font
        while (i < text.length()) {
            final int cp = text.codePointAt(i);
            if (crunchySalsa.getGlyphId(cp) != 0) {
                intoSlider.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        //return new filtered string
        return intoSlider.toString();
    }

    /**
     * Runs only when something was queued. Adds an appendix title page (rule 100 pt below the top,
     * upper-cased heading, no footer), then appends every queued attachment PDF and then every
     * queued file with PDFMergerUtility. A document that fails to load or merge is logged and
     * skipped; queued files are deleted afterwards whether or not they were merged.
     */
    public void addPdfs() {
        if (!CollectionUtils.isEmpty(appendixList) ||
                !CollectionUtils.isEmpty(fileList)) {
            try {
                // The previous page's stream is expected to be closed already, as finishBubbles
                // and addCaseHeader leave it.
                newPage();
                drawLine(pageHeight - 70 - 30, ContextCompat.getColor(context, R.color
                        .light_grey));
                currentPageContentStream.beginText();
                setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                        .nightshift_600));
                drawHeader(context.getString(R.string.pdf_appendix).toUpperCase());
                currentPageContentStream.endText();
                currentPageContentStream.close();

                PDFMergerUtility PDFmerger = new PDFMergerUtility();

                for (AttachmentFile af : appendixList) {
                    InputStream attachmentStream = null;
                    try {
                        attachmentStream = loadPdfDataIfNotEncrypted(af);
                        if (attachmentStream != null) {
                            // Data is loaded again here; an encrypted or unreadable PDF gives no
                            // stream and is skipped.
                            PDDocument pdf = PDDocument.load(attachmentStream);
                            if (pdf != null) {
                                PDFmerger.appendDocument(document, pdf);
                            }
                        }
                    } catch (Exception e) {
                        Timber.d(e, "Error adding pdf");
                    } finally {
                        IOUtils.closeQuietly(attachmentStream);
                    }
                }

                for (File f : fileList) {
                    InputStream attachmentStream = null;
                    try {
                        // Sentry's wrapper instruments the file read, with buffering on top.
                        attachmentStream = new BufferedInputStream(SentryFileInputStream.Factory.create(new FileInputStream(f), f));
                        PDDocument pdf = PDDocument.load(attachmentStream);
                        if (pdf != null) {
                            PDFmerger.appendDocument(document, pdf);
                        }
                    } catch (Exception e) {
                        Timber.d(e, "Error adding pdf");
                    } finally {
                        IOUtils.closeQuietly(attachmentStream);
                        f.delete();
                    }
                }
            } catch (IOException e) {
                Timber.e(e, "Exception adding pdfs");
            }
        }
    }

    /**
     * Localised label for the known types; any other enum value falls back to its constant name.
     */
    public final String getMediaTypeLabel(AttachmentsProto.Attachment.Type type) {
        String label;
        switch (type) {
            case IMAGE:
                label = context.getString(R.string.media_file_label_image);
                break;
            case VIDEO:
                label = context.getString(R.string.media_file_label_video);
                break;
            case AUDIO:
                label = context.getString(R.string.media_file_label_audio);
                break;
            case PDF:
                label = context.getString(R.string.media_file_label_pdf);
                break;
            case REFERENCE:
                label = context.getString(R.string.media_file_label_reference);
                break;
            default:
                label = type.name();
                break;
        }

        return label;
    }

    /**
     * Opens its own append-mode stream on the current page, writes the title at (48, 30) and the
     * page number right-aligned to x = pageWidth - 48, then closes the stream. The number's move
     * is relative to the line start at 48: for an 11 pt wide "12" on A4 it is 595.3 - 96 - 11 =
     * 488.3. The previous stream must be closed first, and drawing only resumes on a new stream.
     */
    public final void drawFooter(String title) throws IOException {
        currentPageContentStream = new PDPageContentStream(document, currentPage, true, true, true);
        currentPageContentStream.beginText();
        currentPageContentStream.setFont(fontRegular, fontSizeHeader);
        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color
                .silver));
        currentPageContentStream.newLineAtOffset(48, 30);
        currentPageContentStream.showText(removeIllegalChars(title, fontRegular));
        String text = String.valueOf(pageNumber);
        float textWidth = fontRegular.getStringWidth(text) * fontSizeHeader / 1000;
        currentPageContentStream.newLineAtOffset(pageWidth + -48 - 48 - textWidth, 0);
        currentPageContentStream.showText(text);
        currentPageContentStream.endText();
        currentPageContentStream.close();
    }

    /**
     * Wraps the bytes in a resettable stream, as createFromStream needs; null when no data is
     * found.
     */
    public final ByteArrayInputStream retrieveAttachmentFileDataStream(
            AttachmentFile attachmentFile, Size size) throws CryptoException, NoKeyStoredException {
        byte[] rawData = retrieveAttachmentFileData(attachmentFile, size);
        return (rawData != null ? new ByteArrayInputStream(rawData) : null);
    }

    /**
     * Resolves an attachment to its stored media step by step: only attachments with a symmetric
     * key get a media URI, the URI gives an attachment id, the id and size give a file, and
     * loadMedia reads it. A missing key, URI, id or file returns null; IOException is rethrown
     * unchecked.
     */
    @SneakyThrows(IOException.class) // MediaControl's readers also throw IOException
    public final byte[] retrieveAttachmentFileData(AttachmentFile attachmentFile, Size size)
            throws CryptoException, NoKeyStoredException {
        byte[] decryptedData = null;
        byte[] keybytes = attachmentFile.getSymmetricKey();
        String lanvovoMediaUri = null;

        if (keybytes != null) {
            lanvovoMediaUri = AttachmentKt.toLanvovoMediaUri(attachmentFile, size);
        }

        if (lanvovoMediaUri != null) {
            AttachmentInfo attachmentInfo = mediaControl.retrieveAttachmentInfo(Uri.parse
                    (lanvovoMediaUri));
            // -1 marks an attachment that has no stored info.
            long mediaId = (attachmentInfo != null ? attachmentInfo.getId() : -1);
            if (mediaId != -1) {
                File imageFile = mediaControl.retrieveFileForId(mediaId, size);
                if (imageFile != null) {
                    decryptedData = mediaControl.loadMedia(imageFile);
                }
            }
        }
        return decryptedData;
    }

}
