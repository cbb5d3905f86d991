/*
 * Builds a PDF export of a case or a chat with PDFBox, then hands the serialized bytes to
 * MediaControl to save and pin. The constructor writes document metadata, loads two embedded fonts
 * and opens the first A4 page. A header method, then date separators and text or media bubbles,
 * fill pages from the top down. heightUsed tracks the points consumed below the top edge, and one
 * content stream at a time lives in currentPageContentStream. Bubble and date methods leave that
 * stream inside an open text object whose relative cursor the next call continues from, so
 * finishBubbles has to end a run of them. PDF attachments are queued in appendixList and merged
 * behind an appendix page by generateAndPin, which also closes the document.
 */
package com.lanvovo.nucleus.android.media.util.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaDescriptor;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.model.ChatInfo;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.tom_roush.fontbox.ttf.CmapSubtable;
import com.tom_roush.fontbox.ttf.TrueTypeFont;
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
import com.tom_roush.pdfbox.util.PDFBoxResourceLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps its layout state in plain mutable fields, so one instance builds one document; once
 * docToByteArray has closed that document, nothing more can be drawn.
 */
public class PdfBoxConversationExporter implements ConversationExporter {
    
    /**
     * Left and right page margin in PDF points (1/72 inch); text runs and divider lines start at
     * this x.
     */
    private static final float DEFAULT_MARGIN = 48f;
    /**
     * Baseline height of the footer text above the bottom edge of the page.
     */
    private static final float FOOTER_MARGIN = 30f;
    /**
     * Distance from the top edge to the header baseline; it is also the bottom limit used by the
     * bubble, date and image-row overflow checks.
     */
    private static final float HEADER_MARGIN = 70f;
    /**
     * Vertical step between wrapped text lines, used both to move the text cursor and to add to
     * heightUsed.
     */
    private static final float DEFAULT_LINE_HEIGHT = 18f;
    /**
     * Body text size for bubbles and the case description; name lines, labels and footers use 10
     * and headers 17.
     */
    private static final float DEFAULT_FONT_SIZE = 12f;
    /**
     * Longer messages are split into several bubbles of at most this many lines, each with its own
     * name line, so one bubble needs at most 15 × 18 + 32 = 302 points.
     */
    private static final int MAX_LINES_PER_BUBBLE = 15;
    
    /**
     * Side of the square box reserved for a media bubble's image or placeholder.
     */
    private static final float PDF_MEDIA_RECT_AND_IMAGE_SIZE = 156f;
        
    /**
     * Day-only format for date separators and the messages header date; all three formats follow
     * the device's default locale.
     */
    public static final DateFormat dateFormat = DateFormat.getDateInstance();
    /**
     * Medium date with short time, for the creation date shown in the case header.
     */
    public static final DateFormat dateFormatHeader = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    /**
     * Time-only format printed after the sender name on each bubble.
     */
    public static final DateFormat dateFormatMessage = DateFormat.getTimeInstance(DateFormat.MEDIUM);

    /**
     * The client supplies the context and the two controls below; the context is used for strings,
     * colours and the raw font resources.
     */
    public final Client client;
    public final Context context;
    public final MediaControl mediaControl;
    public final ContactControl contactControl;
    
    /**
     * The single output document; every page, font and image is created against it, and it is
     * closed by docToByteArray or closeDocument.
     */
    public final PDDocument document;

    /**
     * Text is passed through removeIllegalChars with the matching font before showText, so glyphs
     * these two fonts lack are dropped instead of written.
     */
    public final PDType0Font fontRegular;
    public final PDType0Font fontBold;

    /**
     * One-based number of the current page, incremented by newPage and printed by drawFooter.
     */
    public int pageNumber;
    /**
     * Count of pages opened by newConversationPage; only the page on which it goes from 0 to 1
     * receives the conversation header.
     */
    public int conversationPages;
    /**
     * Page being drawn on and the stream writing to it. Many methods close this stream and open a
     * new one, so a reference held elsewhere may point to a closed stream.
     */
    public PDPage currentPage;
    public PDPageContentStream currentPageContentStream;
    /**
     * Read from the current page's media box; for A4 this is about 595.28 wide by 841.89 high.
     */
    public float pageHeight;
    public float pageWidth;

    /**
     * Points consumed from the top edge of the current page; a drawing y is pageHeight -
     * heightUsed. Zero means no conversation page is open yet, which makes the next bubble or date
     * open one.
     */
    public float heightUsed = 0f;
    /**
     * Used as footer text and metadata title; addCaseHeader replaces it with the formatted case
     * subline.
     */
    public String title;
    /**
     * PDF attachments found readable and unencrypted, merged in list order after the conversation
     * by generateAndPin.
     */
    public final List<AttachmentFile> appendixList = new ArrayList<>();

    /**
     * Without a case, the author comes from client.getUserId() and the title is the author's name
     * with spaces turned into underscores, followed by the date as dd-MM-yyyy. The constructor
     * ends with page one open and its stream ready for a header.
     */
    public PdfBoxConversationExporter(Client client, CaseInfo caseInfo) throws IOException {
        this.client = client;
        this.context = client.getContext();
        this.mediaControl = client.getMediaControl();
        this.contactControl = client.getContactControl();
    
        // Initializes the Android PDFBox port with the context; this has to happen before fonts or
        // pages are created below.
        PDFBoxResourceLoader.init(context);
        
        document = new PDDocument();
    
        PDDocumentInformation information = new PDDocumentInformation();

        // For a case, the metadata comes from the case author and creation time; a null case title
        // gives an empty metadata title but leaves title null, which the header methods later
        // replace.
        if (caseInfo != null) {
            information.setAuthor(contactControl.retrieveById(caseInfo.getAuthorContactId(), false).name);
            title = caseInfo.getTitle();
            information.setTitle(title == null? "" : title);
            Calendar date = Calendar.getInstance();
            date.setTime(new Date(caseInfo.getCreateDateTime()));
            information.setCreationDate(date);
        } else {
            // Otherwise the export is attributed to the user from client.getUserId() and dated
            // now.
            ContactsProto.ContactList.Contact author = contactControl.retrieveById(client.getUserId(), false);
            information.setAuthor(author.name);
            Date now = new Date();
            // A name "A B" yields "A_B_" followed by today's date in dd-MM-yyyy form.
            title = author.name.replace(" ", "_") + "_" + new SimpleDateFormat("dd-MM-yyyy").format(now);
            information.setTitle(title);
            Calendar date = Calendar.getInstance();
            date.setTime(now);
            information.setCreationDate(date);
        }
        document.setDocumentInformation(information);

        // PDType0Font.load embeds the font into this document, so the glyphs shown travel inside
        // the PDF.
        fontRegular = PDType0Font.load(document,
                context.getResources().openRawResource(R.raw.helvetica_regular));
        fontBold = PDType0Font.load(document,
                context.getResources().openRawResource(R.raw.helvetica_bold));
        // Opens page one with an open content stream, which the header methods draw on next.
        newPage();
    }
    
    /**
     * Adds a titled appendix page and then appends each PDF in the list after it. A file that
     * cannot be loaded, is encrypted or fails to merge is logged and skipped, so the appendix may
     * hold fewer documents than listed.
     */
    public void addPdfs(List<AttachmentFile> pdfs) {

        try {
            // Starts the appendix on its own page; newPage replaces currentPageContentStream
            // without closing the old one.
            newPage();
    
            // Divider 30 points below the header baseline, drawn before the text object because
            // path operators cannot be used inside one.
            drawLine(pageHeight - HEADER_MARGIN - 30f, ContextCompat.getColor(context, R.color.light_grey));
    
            // A freshly begun text object starts at the origin, so drawHeader's relative move
            // lands exactly on the header baseline.
            currentPageContentStream.beginText();
    
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));
            drawHeader(context.getString(R.string.pdf_appendix).toUpperCase());
    
            currentPageContentStream.endText();
            // The appendix page gets no footer; its stream is closed here, before the merger adds
            // pages behind it.
            currentPageContentStream.close();
            PDFMergerUtility mergerUtility = new PDFMergerUtility();
    
            for (AttachmentFile attachmentFile : pdfs) {
                InputStream inputStream = null;
                try {
                    // For entries queued by handleAttachedPdf this is the second read and
                    // encryption check of the same data.
                    inputStream = loadPdfDataIfNotEncrypted(attachmentFile);
                    if (inputStream != null) {
                        // PDDocument.load parses the whole file, and appendDocument copies its
                        // pages after the current last page of the export.
                        PDDocument pdDocument = PDDocument.load(inputStream);
                        if (pdDocument != null) {
                            mergerUtility.appendDocument(document, pdDocument);
                        }
                    }
                } catch (Exception ex) {
                    Timber.d(ex, "Error adding pdf");
                } finally {
                    IOUtils.closeQuietly(inputStream);
                }
            }
    
        } catch (IOException e) {
            Timber.e(e, "Exception adding pdfs");
        }
    }

    /**
     * Adds a media bubble: a name line, then a 156-point box holding an image, a video thumbnail
     * with an overlay, or a grey placeholder. It reserves 196 points, the box plus the name line,
     * and finishes the page first if that does not fit above the bottom limit. It ends with a
     * fresh text object open at the left margin below the box, the same state the text bubbles
     * leave.
     */
    @Override
    public void addBubble(AttachmentFile attachment, String name, boolean isMe, Date date) {
        try {
            // media box plus room for the name line
            if (heightUsed + (PDF_MEDIA_RECT_AND_IMAGE_SIZE + 40f) > pageHeight - HEADER_MARGIN) {
                // Closes the text object and stream and draws this page's footer; resetting
                // heightUsed to zero makes the block below open the next page.
                finishBubbles();
                heightUsed = 0f;
            }

            if (heightUsed == 0) {
                // The first conversation page carries a header whose baseline is at pageHeight -
                // 70, so the cursor only drops 10 more points; later pages put the cursor straight
                // onto the top baseline. Either way heightUsed matches the cursor's distance from
                // the top.
                boolean newPage = newConversationPage();
                if (newPage) {
                    currentPageContentStream.newLineAtOffset(0, -10);
                    heightUsed = HEADER_MARGIN + 10f;
                } else {
                    currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, pageHeight - HEADER_MARGIN);
                    heightUsed = HEADER_MARGIN;
                }
            }

            // handle indent on bubble
            float horizontalOffset = isMe? 0 : (pageWidth /2) - DEFAULT_MARGIN;
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey));
            currentPageContentStream.setFont(fontRegular, 10);
            // Bubbles from others start at the middle of the page: on A4 the offset is 297.64 - 48
            // = 249.64 points, so their x is 297.64.
            currentPageContentStream.newLineAtOffset(horizontalOffset, -16);
            currentPageContentStream.showText(removeIllegalChars(name + ", " + dateFormatMessage.format(date), fontRegular));
            // heightUsed grows by 24 here although the cursor moved 16; the box below is placed
            // from heightUsed, not from the text cursor, which leaves 8 extra points between name
            // and box.
            heightUsed += DEFAULT_MARGIN/2;
            // The text object ends before drawing because images and rectangles cannot be drawn
            // inside one.
            currentPageContentStream.endText();

            PDImageXObject ximage = null;
            String textPlaceHolderContent = null;
            MediaType mediaType = attachment.getType();

            try {
                // A PDF attachment is never rendered inline; handleAttachedPdf returns either the
                // appendix note or the not-included note.
                if (mediaType == MediaType.PDF) {
                    textPlaceHolderContent = handleAttachedPdf(attachment);
                } else {
                    // Null here covers audio and other types without a preview as well as images
                    // whose data is missing, so all of them get the not-included placeholder.
                    ximage = createPdImageXObjectSafely(attachment);
                    if (ximage == null) {
                        textPlaceHolderContent = context.getString(R.string.pdf_export_file_not_included, mediaType.name());
                        Timber.d("NO IMAGE for: " + attachment);
                    }
                }
            } catch (Exception e) {
                // Retrieval and decryption errors propagate from createPdImageXObjectSafely to
                // here and fall back to the same placeholder text.
                Timber.e(e, "error loading image");
                textPlaceHolderContent = context.getString(R.string.pdf_export_file_not_included, mediaType.name());
            }

            // Defaults give a 156 by 156 box with no vertical shift.
            float offsetY = 0f;
            float imageHeight = PDF_MEDIA_RECT_AND_IMAGE_SIZE;
            float drawWidth = PDF_MEDIA_RECT_AND_IMAGE_SIZE;

            if (ximage != null) {
                // custom image size for non square images bounding box on 156f
                float imageRatio = (float) ximage.getWidth() / (float) ximage.getHeight();
                // The height stays 156 and the width follows the ratio, so a 1:2 portrait image
                // draws 78 wide and a 2:1 landscape image 312 wide.
                drawWidth = PDF_MEDIA_RECT_AND_IMAGE_SIZE * imageRatio;

                // Only a landscape image can run past the right margin; it is then shrunk to the
                // room left and centred vertically in the 156 box. For a bubble from others on A4
                // that room is 595.28 - 48 - 249.64 - 48 = 249.64, so a 2:1 image becomes 249.64
                // by 124.82 with offsetY 15.59.
                if (imageRatio > 1) {
                    // reset to max width if exceeding bounds
                    if (horizontalOffset + DEFAULT_MARGIN + drawWidth > pageWidth - DEFAULT_MARGIN) {
                        drawWidth = pageWidth - DEFAULT_MARGIN - horizontalOffset - DEFAULT_MARGIN;
                        imageHeight = drawWidth / imageRatio;
                        offsetY = (PDF_MEDIA_RECT_AND_IMAGE_SIZE - imageHeight)/2;
                    }
                }

                float leftPositionX = DEFAULT_MARGIN + horizontalOffset;
                // visually push down image if resized by the 156 limit
                float topPositionY = pageHeight - heightUsed - PDF_MEDIA_RECT_AND_IMAGE_SIZE + offsetY;
                // PDF places images by their lower-left corner, so the bottom sits at pageHeight -
                // heightUsed - 156, raised by offsetY when the image was shrunk.
                currentPageContentStream.drawImage(ximage, leftPositionX, topPositionY, drawWidth, imageHeight);

                // draw text overlay
                if (mediaType == MediaType.VIDEO) {
                    // A video is shown only by its thumbnail, so a centred label notes that the
                    // video itself is not in the export.
                    drawOverlayText(getMediaTypeLabel(mediaType),
                            context.getString(R.string.pdf_export_file_not_included, mediaType.name()),
                            leftPositionX, topPositionY, drawWidth, imageHeight);
                }

            } else {
                // With no image the placeholder fills the whole 156 square, labelled by media
                // type, with the PDF note, the not-included note or, failing both, the generic
                // media-not-included text as its second line.
                drawMediaRectPlaceHolder(
                        getMediaTypeLabel(mediaType),
                        textPlaceHolderContent == null? context.getString(R.string.pdf_export_media_content_not_included) : textPlaceHolderContent,
                        DEFAULT_MARGIN + horizontalOffset,
                        pageHeight - heightUsed - PDF_MEDIA_RECT_AND_IMAGE_SIZE,
                        PDF_MEDIA_RECT_AND_IMAGE_SIZE,
                        PDF_MEDIA_RECT_AND_IMAGE_SIZE,
                        PDF_MEDIA_RECT_AND_IMAGE_SIZE,
                        PDF_MEDIA_RECT_AND_IMAGE_SIZE);
            }
            // Box plus 16 points of spacing; together with the 24 added above, a media bubble uses
            // 196 points, the same amount the overflow check reserved.
            heightUsed += PDF_MEDIA_RECT_AND_IMAGE_SIZE + 16f;
            // The image or rectangle was drawn on this stream outside a text object, so a new
            // stream and a new text object are started; with the append flag its content follows
            // the earlier drawing on the same page.
            currentPageContentStream.close();
            currentPageContentStream =  new PDPageContentStream(document, currentPage, true, true, true);

            currentPageContentStream.beginText();
            // A new text object starts at the origin, so this offset is absolute. Moving to margin
            // plus indent and then back by the indent leaves the line start at the left margin,
            // where the next bubble or date expects it.
            currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN + horizontalOffset, pageHeight - heightUsed);
            if (horizontalOffset != 0) {
                currentPageContentStream.newLineAtOffset(-horizontalOffset, 0);
            }

        } catch (Exception e) {
            Timber.e(e, "Error adding image bubble");
        }
    }

    /**
     * Returns the full-size bytes as a stream only when data is found and MediaControl reports the
     * PDF as not encrypted. Missing data, encryption, decryption or key errors and any other
     * exception all yield null, so callers treat null as not includable.
     */
    public InputStream loadPdfDataIfNotEncrypted(AttachmentFile attachmentFile) {
        InputStream inputStream = null;
        try {
            byte[] pdfFileData = retrieveAttachmentFileData(attachmentFile, AttachmentFile.Size.FULL);
            if (pdfFileData != null) {
                if (!mediaControl.isEncryptedPdf(pdfFileData)) {
                    inputStream = new ByteArrayInputStream(pdfFileData);
                }
            }
        } catch (CryptoControl.CryptoException e) {
            Timber.w(e, "Error decrypting PDF file");
        } catch (CryptoControl.NoKeyStoredException e) {
            Timber.w(e, "Unable to decrypting PDF file");
        } catch (Exception e) {
            Timber.w(e, "Error loading PDF file");
        }
        return inputStream;
    }

    /**
     * Adds a text bubble. The usable width is half the space between the margins, 249.64 points on
     * A4; the message is wrapped to it and split into chunks of up to 15 lines, each drawn by
     * addBubbleWorker as its own bubble with a repeated name line. A 32-line message gives bubbles
     * of 15, 15 and 2 lines.
     */
    @Override
    public void addBubble(String message, String name, boolean isMe, Date date) {

        float maxLineWidth = (pageWidth - (2 * DEFAULT_MARGIN))/2;

        try {
            List<String> lines = getLines(currentPage, message, DEFAULT_MARGIN, maxLineWidth,
                    fontRegular, DEFAULT_FONT_SIZE);

            int noOfLines = lines.size();

            for (int i = 0; i < noOfLines; i += MAX_LINES_PER_BUBBLE) {
                // The remainder from line i, cut to 15 lines by the next call; linesSubset caps
                // the end at the list size, so the last chunk may be shorter.
                List<String> subList = linesSubset(lines, i, Integer.MAX_VALUE);
                List<String> maxLines = linesSubset(subList, 0, MAX_LINES_PER_BUBBLE);
                addBubbleWorker(maxLines, name, date, isMe);
            }

        } catch (IOException e) {
            Timber.e(e, "Error adding text bubble");
        }
    }

    /**
     * Draws one bubble of already wrapped lines at the current text cursor. It needs 18 points per
     * line plus 32 for the name line and spacing, so 15 lines take 302; if that would cross the
     * bottom limit the page is finished first. It relies on the open text object left by the
     * previous bubble, date or header and leaves the cursor at the left margin below its last
     * line.
     */
    public final void addBubbleWorker(List<String> lines, String name, Date date, boolean isMe) {

        try {
            int noOfLines = lines.size();
            float totalHeight = (noOfLines * DEFAULT_LINE_HEIGHT) + 32f;
            if (heightUsed + totalHeight > pageHeight - HEADER_MARGIN) {
                finishBubbles();
                heightUsed = 0f;
            }

            // heightUsed is zero before the first entry after a case header and right after an
            // overflow above; both cases open a conversation page.
            if (heightUsed == 0) {
                boolean newPage = newConversationPage();
                if (newPage) {
                    currentPageContentStream.newLineAtOffset(0, -10);
                    heightUsed = HEADER_MARGIN + 10f;
                } else {
                    currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, pageHeight - HEADER_MARGIN);
                    heightUsed = HEADER_MARGIN;
                }
            }

            // handle indent on bubble
            float horizontalOffset = isMe? 0 : (pageWidth /2) - DEFAULT_MARGIN;
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey));
            currentPageContentStream.setFont(fontRegular, 10);
            currentPageContentStream.newLineAtOffset(horizontalOffset, -16);
            currentPageContentStream.showText(removeIllegalChars(name + ", " + dateFormatMessage.format(date), fontRegular));
            // Cursor and heightUsed both advance 16 for the name line; the message text starts
            // another 16 further down.
            heightUsed += 16f;

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));
            currentPageContentStream.newLineAtOffset(0, -16);
            // drawTextBlockLines steps down 18 after every line, so the cursor ends one line below
            // the text.
            int linesDrawn = drawTextBlockLines(
                    currentPageContentStream,
                    lines,
                    DEFAULT_LINE_HEIGHT,
                    fontRegular,
                    DEFAULT_FONT_SIZE);
            // For 3 lines heightUsed grows by 16 + 3 × 18 + 16 = 86 in total, equal to totalHeight
            // 3 × 18 + 32.
            heightUsed += (linesDrawn * DEFAULT_LINE_HEIGHT) + 16f;
            // Undoes the indent so the next entry starts from the left margin whoever sent this
            // one.
            if (horizontalOffset != 0) {
                currentPageContentStream.newLineAtOffset(-horizontalOffset, 0);
            }
        } catch (Exception e) {
            Timber.e(e, "Error adding text bubble");
        }
    }

    /**
     * Closes the text object and stream left open by bubbles or dates and stamps the footer on the
     * current page. Any error, for instance when no text object is open, is only logged.
     * Afterwards currentPageContentStream is a closed stream; the overflow paths reset heightUsed
     * to zero so the next entry opens a new page.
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

    /**
     * Fills the first page with the case title, author, group and creation date, the description
     * wrapped over as many pages as needed, a divider and a grid of attachment previews, then
     * closes the stream and draws the footer. It does not change heightUsed, so with its initial
     * zero the first conversation entry opens a new page.
     */
    @Override
    public void addCaseHeader(CaseInfo caseInfo) {
        try {
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));
            currentPageContentStream.beginText();

            if (TextUtils.isEmpty(title)) {
                title = context.getResources().getString(R.string.pdf_no_title);
            }

            // The title used for this header and every later footer becomes the case subline built
            // from the topic id and the old title, or from the no-title text when that was empty.
            title = context.getString(R.string.case_subline,
                    String.valueOf(caseInfo.getTopicId()), String.valueOf(title));

            drawHeader(title);

            ContactsProto.ContactList.Contact authorContact =
                    contactControl.retrieveById(caseInfo.getAuthorContactId(), false);
            ContactsProto.ContactList.Contact contact = caseInfo.getContact();

            // Three labels 15 points apart, starting 40 below the header; the values then go 150
            // points right and 30 up, back to the first label's row.
            currentPageContentStream.setFont(fontRegular, 10);
            currentPageContentStream.newLineAtOffset(0, -40);
            currentPageContentStream.showText(context.getResources().getString(R.string.pdf_header_started_by));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(context.getResources().getString(R.string.pdf_header_posted_in_group));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(context.getResources().getString(R.string.pdf_header_created_on));

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey));

            currentPageContentStream.newLineAtOffset(150, 30);
            currentPageContentStream.showText(removeIllegalChars(authorContact.name, fontRegular));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(removeIllegalChars(contact.name, fontRegular));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(dateFormatHeader.format(new Date(caseInfo.getCreateDateTime())));

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));

            // Returns to the left margin 60 below the third row, so the description's first
            // baseline is pageHeight - 200, 30 points under the divider at pageHeight - 170.
            currentPageContentStream.newLineAtOffset(-150, -60);
            int noOfLines = 0;

            String caseDescription = caseInfo.getDescription();
            boolean divider = false;

            if (!TextUtils.isEmpty(caseDescription)) {
                setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));
                // Width 0 makes getLines use the full width between the margins.
                List<String> lines = getLines(currentPage, caseDescription, DEFAULT_MARGIN, 0,
                        fontRegular, DEFAULT_FONT_SIZE);
                int noOfTotalLines = lines.size();
                int processedLines = 0;
                int pageCount = 0;

                // Draws the description in page-sized chunks; each chunk after the first goes on a
                // new page whose cursor starts on the top baseline.
                while (processedLines < noOfTotalLines) {
                    if (pageCount > 0) {
                        currentPageContentStream.endText();
                        // The first page's divider is drawn here only when the description
                        // overflows it, on that page before its stream closes; a description that
                        // fits gets its divider after the loop.
                        if (pageCount == 1) {
                            // draw line
                            drawLine(pageHeight - HEADER_MARGIN - 100f, ContextCompat.getColor(context, R.color.light_grey));
                            divider = true;
                        }

                        try {
                            currentPageContentStream.close();
                            drawFooter(title);
                        } catch (Exception e) {
                            Timber.e(e, "Error adding new header page");
                        }
                        addPageBreak();
                        currentPageContentStream.beginText();
                        currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, pageHeight - HEADER_MARGIN);
                    }

                    List<String> drawList = linesSubset(lines, processedLines, Integer.MAX_VALUE);
                    // x3 on the first page to account for the header, x2 on subsequent pages
                    float bottomMarginOffset = (pageCount == 0) ? 3f:2f;
                    // On A4 the first page holds (841.89 - 210 - 102) / 18 = 29 lines and later
                    // pages (841.89 - 140 - 102) / 18 = 33, after truncation to int.
                    int noOfLinesPerPage = (int) ((pageHeight - (bottomMarginOffset*HEADER_MARGIN) - 102f)/DEFAULT_LINE_HEIGHT);
                    drawList = linesSubset(drawList, 0, noOfLinesPerPage);
                    // noOfLines keeps only the last chunk's count, used below to place the images
                    // under the final text.
                    noOfLines = drawTextBlockLines(
                            currentPageContentStream,
                            drawList,
                            DEFAULT_LINE_HEIGHT,
                            fontRegular,
                            DEFAULT_FONT_SIZE);

                    // Advances by the page capacity; the last chunk may be shorter, and the loop
                    // condition ends the loop after it.
                    processedLines += noOfLinesPerPage;
                    pageCount++;
                }
            }

            currentPageContentStream.endText();

            // Divider height, 100 points below the header baseline.
            float imageYPos = pageHeight - HEADER_MARGIN - 100f;

            if (!divider) {
                drawLine(imageYPos, ContextCompat.getColor(context, R.color.light_grey));
            }

            // 3 images with two 16pt gaps between the side margins
            float imageWidth = (pageWidth - (2*DEFAULT_MARGIN) - 32f)/3;

            // space below last row of text
            imageYPos -= (DEFAULT_LINE_HEIGHT*noOfLines);
            // space from line to text and below it
            imageYPos -= 40f;

            // if there's enough space for the min size below then draw if not then draw on new page
            if (imageYPos - (2*imageWidth) - 16f > 80f) {
                // space below text to the first row of images as a margin and push down by 1 row
                imageYPos -= imageWidth;
                // With no description on A4, imageYPos = 841.89 - 170 - 40 = 631.89; two rows need
                // 2 × 155.76 + 16, leaving 304.37 > 80, so the first row's bottom edge goes to
                // 476.13.
                drawImages(caseInfo, imageYPos);
            } else if (caseInfo.getAttachmentFiles() != null && !caseInfo.getAttachmentFiles().isEmpty()) {
                // Not enough room for two rows under the text, so this page is finished and the
                // grid starts 20 points below the top baseline of a new page; without attachments
                // nothing moves.
                currentPageContentStream.close();
                drawFooter(title);
                newPage();

                imageYPos = (pageHeight - HEADER_MARGIN) - imageWidth - 20f;
                drawImages(caseInfo, imageYPos);
            }
            // Closes the last page's stream and adds its footer; the stream has to be replaced
            // before any further drawing.
            currentPageContentStream.close();
            drawFooter(title);

        } catch (Exception e) {
            Timber.e(e, "Error adding a case info");
        }
    }

    /**
     * Writes a chat header on the current page: title, author and today's date, then a divider. It
     * then sets heightUsed to 200 and reopens a stream with an open text object there, so the
     * first entries continue on this page. conversationPages stays zero, so the first page later
     * opened by newConversationPage still gets the conversation header.
     */
    @Override
    public void addMessagesHeader(ChatInfo chatInfo) {
        try {
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));
            currentPageContentStream.beginText();

            if (TextUtils.isEmpty(title)) {
                title = context.getResources().getString(R.string.pdf_no_title);
            }

            drawHeader(title);

            ContactsProto.ContactList.Contact author = contactControl.retrieveById(client.getUserId(), false);

            currentPageContentStream.setFont(fontRegular, 10);
            currentPageContentStream.newLineAtOffset(0, -40);
            currentPageContentStream.showText(context.getResources().getString(R.string.pdf_header_started_by));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(context.getResources().getString(R.string.pdf_header_created_on));

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey));

            // Values go 150 right and one 15-point row up, aligning with the two labels.
            currentPageContentStream.newLineAtOffset(150, 15);
            currentPageContentStream.showText(removeIllegalChars(author.name, fontRegular));
            currentPageContentStream.newLineAtOffset(0, -15);
            currentPageContentStream.showText(dateFormat.format(new Date()));

            currentPageContentStream.endText();
            // The divider at pageHeight - 170 is drawn after endText, outside the text object.
            drawLine(pageHeight - HEADER_MARGIN - 100f, ContextCompat.getColor(context, R.color.light_grey));
            currentPageContentStream.close();

            // 30 points below the divider; the text cursor is placed here below.
            heightUsed = 200f;

            currentPageContentStream =  new PDPageContentStream(document, currentPage, true, true, true);

            currentPageContentStream.beginText();
            currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, pageHeight - heightUsed);
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));

        } catch (Exception e) {
            Timber.e(e, "Error adding a case info");
        }
    }

    /**
     * Lays attachments in rows of three, left to right and then downward. Each item is fitted
     * inside a square cell of imageWidth, keeping its aspect ratio and centred on the short axis.
     * currentY is the bottom edge of the first row. A row that would fall below the bottom margin
     * starts a new page, and the old page gets its footer.
     */
    public final void drawImages(CaseInfo caseInfo, float currentY) throws CryptoControl.CryptoException, CryptoControl.NoKeyStoredException, IOException {
        // Cell size for three columns with two 16-point gaps; on A4 (595.28 - 96 - 32) / 3 =
        // 155.76.
        float imageWidth = (pageWidth - (2*DEFAULT_MARGIN) - 32f)/3;

        List<AttachmentFile> files = caseInfo.getAttachmentFiles();

        if (!CollectionUtils.isEmpty(files)) {
            // Rows placed on earlier pages, subtracted so the row index restarts at 0 after each
            // page break.
            int rowsOnEarlierPages = 0;

            for (int i = 0; i < files.size(); i++) {
                AttachmentFile attachmentFile = files.get(i);
                PDImageXObject ximage = null;
                String textPlaceHolderContent = null;
                MediaType mediaType = attachmentFile.getType();
                // Placeholder cells keep these square defaults, so their ratio is 1 and they fill
                // the whole cell.
                float previewOriginalWidth = imageWidth;
                float previewOriginalHeight = imageWidth;
                try {
                    if (mediaType == MediaType.PDF) {
                        textPlaceHolderContent = handleAttachedPdf(attachmentFile);
                    } else {
                        ximage = createPdImageXObjectSafely(attachmentFile);
                        if (ximage == null) {
                            textPlaceHolderContent = context.getString(R.string.pdf_export_file_not_included, mediaType.name());
                            Timber.d("NO IMAGE for: " + attachmentFile);
                        } else {
                            previewOriginalWidth = ximage.getWidth();
                            previewOriginalHeight = ximage.getHeight();
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "error loading image");
                    textPlaceHolderContent = context.getString(R.string.pdf_export_file_not_included, mediaType.name());
                }

                // custom image size for non square images bounding box on imagewidth as size
                float drawWidth = imageWidth;
                float drawHeight = imageWidth;
                float originalRatio = previewOriginalWidth/previewOriginalHeight;
                float widthOffset = 0f;
                float heightOffset = 0f;

                // A 400 by 300 image has ratio 1.33, so it draws 155.76 wide and 116.82 high,
                // raised 19.47 to sit centred in its cell; a portrait image is narrowed and
                // shifted right instead.
                if (originalRatio < 1) {
                    drawWidth = imageWidth*originalRatio;
                    widthOffset = (imageWidth - drawWidth)/2;
                } else {
                    drawHeight = imageWidth/originalRatio;
                    heightOffset = (imageWidth - drawHeight)/2;
                }

                // With no earlier break, item 7 lands in row 2, column 1.
                int imageRow = i/3 - rowsOnEarlierPages;
                int imageColumn = i%3;
                // Checked only at the start of a row after the first on a page. Starting at 476.13
                // with a 171.76 step, row 2 sits at 132.61 and row 3 would be at -39.15, below 70,
                // so item 9 opens a new page whose first row bottom is 841.89 - 70 - 155.76 - 20 =
                // 596.13.
                if (imageColumn == 0 && imageRow > 0
                        && currentY - (imageRow*(imageWidth+16f)) < HEADER_MARGIN) {
                    // the row does not fit above the bottom margin, so it starts a new page
                    currentPageContentStream.close();
                    drawFooter(title);
                    newPage();
                    currentY = (pageHeight - HEADER_MARGIN) - imageWidth - 20f;
                    rowsOnEarlierPages = i/3;
                    imageRow = 0;
                }
                float xPos = ((imageWidth+16f)*imageColumn) + DEFAULT_MARGIN + widthOffset;
                // y is the lower-left corner of the drawn image, raised by heightOffset within the
                // cell.
                float yPos = currentY - (imageRow*(imageWidth+16f)) + heightOffset;
                if (ximage != null) {
                    currentPageContentStream.drawImage(ximage, xPos, yPos, drawWidth, drawHeight);
                } else {
                    String label = getMediaTypeLabel(mediaType);
                    // The placeholder's text is centred on the cell-sized defaults, which for
                    // placeholders equal the filled area.
                    drawMediaRectPlaceHolder(
                            label,
                            textPlaceHolderContent == null? context.getString(R.string.pdf_export_media_content_not_included) : textPlaceHolderContent,
                            xPos, yPos, previewOriginalWidth, previewOriginalHeight, drawWidth, drawHeight);
                }
            }
        }
    }

    /**
     * Decides how a PDF attachment is shown: readable, unencrypted files are queued in
     * appendixList and get the appendix note, all others the not-included note. The stream is
     * opened only as a check and closed straight away; addPdfs reads the data again later.
     */
    public final String handleAttachedPdf(AttachmentFile attachmentFile) {
        String textPlaceHolderContent;
        InputStream inputStream = null;
        try {
            inputStream = loadPdfDataIfNotEncrypted(attachmentFile);
            if (inputStream != null) {
                textPlaceHolderContent = context.getString(R.string.pdf_export_file_in_appendix, MediaType.PDF.name());
                appendixList.add(attachmentFile);
            } else {
                textPlaceHolderContent  = context.getString(R.string.pdf_export_file_not_included, MediaType.PDF.name());
            }
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
        return textPlaceHolderContent;
    }


    /**
     * Only images, at full size, and videos, by thumbnail, get a preview; any other type returns
     * null without reading data. Errors while building the image are logged and give null, while
     * retrieval and decryption errors reach the caller.
     */
    public final PDImageXObject createPdImageXObjectSafely(AttachmentFile attachmentFile) throws CryptoControl.NoKeyStoredException, IOException, CryptoControl.CryptoException {

        PDImageXObject imageXObject = null;

        AttachmentFile.Size mediaSize = null;
        if (attachmentFile.getType() == MediaType.VIDEO) {
            mediaSize = AttachmentFile.Size.THUMBNAIL;
        } else if (attachmentFile.getType() == MediaType.IMAGE) {
            mediaSize = AttachmentFile.Size.FULL;
        }

        if (mediaSize != null) {
            ByteArrayInputStream inputStream = null;
            try {
                inputStream = retrieveAttachmentFileDataStream(attachmentFile, mediaSize);
                if (inputStream != null) {
                    try {
                        imageXObject = createFromStream(document, inputStream);
                    } catch (Exception x) {
                        Timber.e(x, "error JPEGFactory");
                    }
                }
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }

        return imageXObject;
    }

    /**
     * Reads the header first with inJustDecodeBounds, which yields size and MIME type without
     * allocating pixels, then rewinds the stream. JPEG data is embedded unchanged with DCTDecode,
     * declared as 8-bit RGB; anything else is decoded to a Bitmap and re-encoded by JPEGFactory,
     * after which the bitmap is recycled.
     */
    public static  PDImageXObject createFromStream(PDDocument document, InputStream byteArrayInputStream) throws IOException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(byteArrayInputStream, null ,options);
        int width = options.outWidth;
        int height = options.outHeight;
        String mimeType = options.outMimeType;
        // Rewinding needs a stream with mark and reset support; a ByteArrayInputStream returns to
        // its start, and that is what the caller in this class passes.
        byteArrayInputStream.reset();

        if (mimeType.toLowerCase().contains("jpeg")) {
            // raw, jpeg, not a bitmap so we don't need to waste memory to create image from stream
            return  new PDImageXObject(document, byteArrayInputStream, COSName.DCT_DECODE,width, height,
                    8, PDDeviceRGB.INSTANCE);
        }

        Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream);
        PDImageXObject pdImageXObject = JPEGFactory.createFromImage(document, bitmap);
        bitmap.recycle();
        return pdImageXObject;
    }

    public final void drawOverlayText(String line1, String line2, float x, float y, float width, float height) throws IOException {
        PDType0Font headers = fontBold;
        PDType0Font content = fontRegular;
        line1 = removeIllegalChars(line1, headers);
        line2 = removeIllegalChars(line2, content);
        // String widths come in glyph units per 1000 of the font size, so a string 5000 units wide
        // is 5000 × 10 / 1000 = 50 points at size 10.
        float sizeOfHeaderString = (headers.getStringWidth(line1) * 10) / 1000;
        float sizeOfContentString = (content.getStringWidth(line2) * 10) / 1000;
        float boxWidth = sizeOfContentString * 1.2f;
        float xOverlay = x + width/2;
        float yOverlay = y + height/2;

        drawRect(currentPageContentStream, ContextCompat.getColor(context, R.color.light_grey),
              xOverlay - (boxWidth/2),
             yOverlay - 22.5f,
             boxWidth,
             45f,
             true);

        currentPageContentStream.beginText();
        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey));
        currentPageContentStream.setFont(headers, 10);

        Matrix header = Matrix.getTranslateInstance(xOverlay - (sizeOfHeaderString/2), yOverlay + 5f);
        currentPageContentStream.setTextMatrix(header);
        currentPageContentStream.showText(line1);

        if (!TextUtils.isEmpty(line2)) {
            currentPageContentStream.setFont(fontRegular, 10);
            Matrix content1 = Matrix.getTranslateInstance(xOverlay - (sizeOfContentString/2),  y - 15f + (height /2) + 5f);
            currentPageContentStream.setTextMatrix(content1);
            currentPageContentStream.showText(line2);
        }

        currentPageContentStream.endText();
    }

    /**
     * Fills a grey rectangle of imageWidth by imageHeight at x, y and centres the bold label and
     * the regular second line on a box of width by height, so a caller can pass a text box
     * different from the filled area.
     */
    public final void drawMediaRectPlaceHolder(String line1, String line2, float x, float y, float width, float height, float imageWidth, float imageHeight) throws IOException {
        PDType0Font headers = fontBold;
        PDType0Font content = fontRegular;
        line1 = removeIllegalChars(line1, headers);
        line2 = removeIllegalChars(line2, content);

        drawRect(currentPageContentStream, ContextCompat.getColor(context, R.color.light_grey), x, y, imageWidth, imageHeight, true);
        currentPageContentStream.beginText();
        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey));

        float sizeOfString = (headers.getStringWidth(line1) * 10) / 1000;
        currentPageContentStream.setFont(headers, 10);

        Matrix header = Matrix.getTranslateInstance(x + (width/2) - sizeOfString/2,  (y + (height/2) + 5));
        currentPageContentStream.setTextMatrix(header);
        currentPageContentStream.showText(line1);

        if (!TextUtils.isEmpty(line2)) {
            sizeOfString = (headers.getStringWidth(line2) * 10) / 1000;
            currentPageContentStream.setFont(fontRegular, 10);
            Matrix content1 = Matrix.getTranslateInstance(x + (width/2) - sizeOfString/2,  y - 15f + (height/2) + 5f);
            currentPageContentStream.setTextMatrix(content1);
            currentPageContentStream.showText(line2);
        }

        currentPageContentStream.endText();
    }

    /**
     * Localized label for the five listed media types; any other type shows its enum name.
     */
    public final String getMediaTypeLabel(MediaType mediaType) {
        switch (mediaType) {
            case AUDIO:
                return context.getString(R.string.media_file_label_audio);
            case IMAGE:
                return context.getString(R.string.media_file_label_image);
            case VIDEO:
                return context.getString(R.string.media_file_label_video);
            case PDF:
                return context.getString(R.string.media_file_label_pdf);
            case REFERENCE:
                return context.getString(R.string.media_file_label_reference);
        }
        return mediaType.name();
    }

    /**
     * Opens its own appending stream on the current page, so the previous stream must already be
     * closed; it writes the name at the left margin and the page number right-aligned, then closes
     * the stream again, leaving currentPageContentStream closed.
     */
    public final void drawFooter(String name) throws IOException {
        currentPageContentStream =  new PDPageContentStream(document, currentPage, true, true, true);
        currentPageContentStream.beginText();
        currentPageContentStream.setFont(fontRegular, 10);
        setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.silver));
        currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, FOOTER_MARGIN);
        currentPageContentStream.showText(removeIllegalChars(name, fontRegular));
        String pageString = String.valueOf(pageNumber);
        float stringLength = (fontRegular.getStringWidth(pageString) * 10) / 1000;
        // The offset is relative to the name's start at x = 48, so the number's right edge lands
        // on pageWidth - 48.
        currentPageContentStream.newLineAtOffset(pageWidth + (-DEFAULT_MARGIN) - DEFAULT_MARGIN - stringLength, 0);
        currentPageContentStream.showText(pageString);
        currentPageContentStream.endText();
        currentPageContentStream.close();
    }
    
    /**
     * Adds a rectangle path and either fills it with the colour or strokes its outline; like any
     * path, it has to be drawn outside a text object.
     */
    public final void drawRect(PDPageContentStream canvas, int color, float startX, float startY, float width, float height, boolean fill) throws IOException {
        canvas.addRect(startX, startY, width, height);
        if (fill) {
            canvas.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
            canvas.fill();
        } else {
            canvas.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
            canvas.stroke();
        }
    }

    /**
     * Wraps the bytes from retrieveAttachmentFileData in a stream, or returns null when there are
     * none.
     */
    public final ByteArrayInputStream retrieveAttachmentFileDataStream(AttachmentFile attachmentFile, AttachmentFile.Size size)
            throws CryptoControl.CryptoException, CryptoControl.NoKeyStoredException, IOException {
        ByteArrayInputStream pdfInputStream = null;
        byte[] data = retrieveAttachmentFileData(attachmentFile, size);
        if (data != null) {
            pdfInputStream = new ByteArrayInputStream(data);
        }
        return pdfInputStream;
    }

    /**
     * Resolves attachment bytes through MediaControl: URI for the requested size, attachment
     * record, file for that id, then the loaded media. An attachment without a symmetric key, a
     * null URI, a missing record (id -1) or a missing file all give null instead of an exception.
     */
    public final byte[] retrieveAttachmentFileData(AttachmentFile attachmentFile, AttachmentFile.Size size)
            throws CryptoControl.CryptoException, CryptoControl.NoKeyStoredException, IOException {
        byte[] fileData = null;
        String attachmentUri = null;
        if (attachmentFile.getSymmetricKey() != null) {
            attachmentUri = MediaControl.getAttachmentUri(attachmentFile, size);
        }
        if (attachmentUri != null) {
            AttachmentInfo attachmentInfo = mediaControl.retrieveAttachmentInfo(Uri.parse(attachmentUri));
            long attachmentId = (attachmentInfo != null ? attachmentInfo.getId() : -1);
            if (attachmentId != -1) {
                File file = mediaControl.retrieveFileForId(attachmentId, size);
                if (file != null) {
                    fileData = mediaControl.loadMedia(file);
                }
            }
        }
        return fileData;
    }

    /**
     * Adds a centred date separator with a divider under it, reserving 44 points, and like a
     * bubble leaves a fresh text object open at the left margin below.
     */
    @Override
    public void addDate(Date date) {
        try {
            // 44 margin for date + space for text
            if (heightUsed + 44 > pageHeight - HEADER_MARGIN) {
                finishBubbles();
                heightUsed = 0f;
            }

            if (heightUsed == 0) {
                boolean newPage = newConversationPage();
                if (newPage) {
                    currentPageContentStream.newLineAtOffset(0, -10);
                    heightUsed = HEADER_MARGIN + 10f;
                } else {
                    currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, pageHeight - HEADER_MARGIN);
                    heightUsed = HEADER_MARGIN;
                }
            }

            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.medium_grey));
            currentPageContentStream.setFont(fontBold, 10);

            String dateString = dateFormat.format(date).toUpperCase();
            float stringWidth = (fontBold.getStringWidth(dateString) * 10) / 1000;
            // Centres on the page; since the cursor sits at the left margin, the margin is
            // subtracted from the offset. A 60-point string on A4 gives xPlacement 267.64 and an
            // offset of 219.64.
            float xPlacement = (pageWidth - stringWidth)/2;
            currentPageContentStream.newLineAtOffset(xPlacement - DEFAULT_MARGIN, -26f);
            currentPageContentStream.showText(dateString);
            heightUsed += 44f;
            // Back to the left margin and 18 further down, so the cursor has moved 26 + 18 = 44,
            // matching heightUsed.
            currentPageContentStream.newLineAtOffset(-xPlacement + DEFAULT_MARGIN, -18f);
            currentPageContentStream.endText();
            // Drawn after endText because line paths are not allowed inside a text object; the
            // line sits 8 points under the date baseline.
            drawLine(pageHeight-heightUsed + 10f, ContextCompat.getColor(context, R.color.light_grey));
            currentPageContentStream.close();
            // reopen
            currentPageContentStream =  new PDPageContentStream(document, currentPage, true, true, true);
            // The new text object starts at the origin, so the next offset is absolute: left
            // margin, heightUsed below the top.
            currentPageContentStream.beginText();
            currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, pageHeight - heightUsed);
        } catch (Exception e) {
            Timber.e(e, "Error adding text bubble");
        }
        
    }

    /**
     * Opens a new page, logging instead of throwing on failure; newPage does not close the
     * previous stream.
     */
    public void addPageBreak() {
        try {
            newPage();
        } catch (IOException e) {
            Timber.e(e, "Error adding a currentPage break");
        }
    }

    /**
     * Opens a new page with a text object already begun. Only the first call draws the
     * conversation header and returns true, leaving the cursor on the header baseline; later calls
     * leave the cursor at the origin and return false, so callers position it themselves.
     */
    public final boolean newConversationPage() throws IOException {
        newPage();
        currentPageContentStream.beginText();
        conversationPages++;
        // conversationPages has just been incremented, so this holds only on the first call.
        if (conversationPages-1 == 0) {
            setColor(currentPageContentStream, ContextCompat.getColor(context, R.color.dark_grey_blue));
            drawHeader(context.getString(R.string.pdf_conversation));
            return true;
        }
        return false;
    }

    /**
     * Strokes a horizontal line across the page from the left margin to the right margin at the
     * given y, setting the colour for both stroke and fill.
     */
    public final void drawLine(float height, int colour) throws IOException {
        setColor(currentPageContentStream, colour);
        currentPageContentStream.setLineWidth(1);
        currentPageContentStream.moveTo(DEFAULT_MARGIN, height);
        currentPageContentStream.lineTo(pageWidth - DEFAULT_MARGIN, height);
        currentPageContentStream.stroke();
    }

    /**
     * Sets 17-point text and moves the cursor by (48, pageHeight - 70); that lands on the header
     * baseline only when the text object was just begun, since the move is relative to the current
     * line start.
     */
    public final void drawHeader(String title) throws IOException {
        currentPageContentStream.setFont(fontRegular, 17);
        currentPageContentStream.newLineAtOffset(DEFAULT_MARGIN, pageHeight - HEADER_MARGIN);
        currentPageContentStream.showText(removeIllegalChars(title, fontRegular));
    }

    /**
     * Adds an A4 page and opens a stream for it with the append, compress and reset-context flags
     * set. The previous stream is neither closed nor given a footer here, so that has to happen
     * before this call. Page size and pageNumber are updated for later drawing and the footer.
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
     * Appends the queued PDFs, serializes and closes the document, and saves the bytes as pinned
     * PDF media named after the title when one is set. It returns true only when saveAndPinMedia
     * returns non-null; any exception is logged and gives false. Once docToByteArray has run, the
     * document is closed and cannot be drawn on.
     */
    @Override
    public boolean generateAndPin() {
        boolean success = false;
        try {
            if (!CollectionUtils.isEmpty(appendixList)) {
                addPdfs(appendixList);
            }
            byte[] pdfData = docToByteArray();
            if (pdfData != null) {
                MediaMetadata metadata = new MediaMetadata(MediaType.PDF);
                if (!TextUtils.isEmpty(title)) {
                    metadata.setName(title);
                }
                MediaDescriptor descriptor = new MediaDescriptor(metadata, pdfData);
                if (mediaControl.saveAndPinMedia(descriptor) != null) {
                    success = true;
                }
            }
        } catch (Exception e) {
            Timber.d(e, "Exception saving exported PDF");
        }
        return success;
    }

    /**
     * Saves the whole document to memory and closes it in finally whatever happens, so it can run
     * once per instance; a save failure is logged and returns null, while a failure in close
     * propagates.
     */
    public final byte[] docToByteArray() throws IOException {
        byte[] imageBytes = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            document.save(outputStream);
            imageBytes = outputStream.toByteArray();
        } catch (IOException e) {
            Timber.d(e, "Exception writing PDF");
        } finally {
            IOUtils.closeQuietly(outputStream);
            document.close();
        }
        return imageBytes;
    }

    /**
     * Closes the document, logging an IOException instead of throwing it.
     */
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
     * Shows each line and then steps the cursor down lineHeight, so the cursor ends one line below
     * the block; returns the line count, which callers multiply by the line height.
     */
    public final int drawTextBlockLines(PDPageContentStream content, List<String> lines,
                                   float lineHeight, PDType0Font typeface, float fontSize) throws IOException {
        content.setFont(typeface, fontSize);

        for (String line : lines) {
            content.showText(line);
            content.newLineAtOffset(0, -lineHeight);
        }

        return lines.size();
    }

    /**
     * Word-wraps text into lines no wider than width, or the full width between margins when width
     * is 0. Each newline-separated paragraph is cleaned of unsupported characters, grown word by
     * word until the next word would overflow, and broken at the last space that fit. A single
     * word wider than the limit becomes its own overlong line. Empty paragraphs yield empty lines,
     * though String.split drops trailing empty ones.
     */
    public final List<String> getLines(PDPage page, String text, float margin, float width, PDType0Font typeface, float fontSize) throws IOException {
        PDRectangle pageSize = page.getMediaBox();
        float maxWidth;
        if (width == 0) {
            maxWidth = pageSize.getWidth() - 2 * margin;
        } else {
            maxWidth = width;
        }
        List<String> resultLines = new ArrayList<>();
        String[] paragraphs = text.split("\n");

        for (String paragraph : paragraphs) {

            paragraph = removeIllegalChars(paragraph, typeface);

            if (paragraph.length() > 0) {

                int lastSpace = -1;
                while (paragraph.length() > 0) {
                    // With room for "aa bb" only: "aa" and "aa bb" fit, "aa bb cc" does not, so
                    // "aa bb" is emitted and "cc" remains, which then fits and ends the paragraph.
                    int spaceIndex = paragraph.indexOf(' ', lastSpace + 1);
                    if (spaceIndex < 0) {
                        spaceIndex = paragraph.length();
                    }
                    String subString = paragraph.substring(0, spaceIndex);
                    // Width in points is glyph units × size / 1000.
                    float stringWidth = typeface.getStringWidth(subString) * fontSize / 1000f;

                    if (stringWidth > maxWidth) {
                        if (lastSpace < 0) {
                            lastSpace = spaceIndex;
                        }
                        subString = paragraph.substring(0, lastSpace);
                        resultLines.add(subString);
                        // Trimming removes the breaking space and any further leading spaces of
                        // the rest.
                        paragraph = paragraph.substring(lastSpace).trim();
                        lastSpace = -1;

                    } else if (spaceIndex == paragraph.length()) {
                        resultLines.add(paragraph);
                        paragraph = "";
                    } else {
                        lastSpace = spaceIndex;
                    }
                }
            } else {
                resultLines.add("");
            }
        }
        return resultLines;
    }
    
    /**
     * Sets the same RGB colour for fill and stroke from the 0–255 components of an Android colour
     * int; alpha is not used.
     */
    public final void setColor(PDPageContentStream stream, int color) throws IOException {
        stream.setNonStrokingColor(Color.red(color), Color.green(color), Color.blue(color)); 
        stream.setStrokingColor(Color.red(color), Color.green(color), Color.blue(color));
    }

    // drops every code point the font has no glyph for
    public final String removeIllegalChars(String string, PDType0Font font) {
        StringBuilder sb = new StringBuilder();
        // A font loaded by PDType0Font.load from a TrueType file has a CIDFontType2 descendant,
        // which is what this cast expects.
        PDCIDFontType2 descendantFont = (PDCIDFontType2) font.getDescendantFont();
        TrueTypeFont ttf = descendantFont.getTrueTypeFont();
        CmapSubtable cMap;

        try {
            cMap = ttf.getUnicodeCmap();
        } catch (IOException e) {
            Timber.d("Issue loading TTF getUnicodeCmap");
            // Without a Unicode cmap no character can be checked, and the whole string is dropped
            // as empty.
            return "";
        }

        int i = 0;
        int codePoint;

        while (i < string.length()) {
            // Walks by code point, so characters outside the Basic Multilingual Plane, stored as
            // surrogate pairs, are checked and kept as a whole.
            codePoint = string.codePointAt(i);
            i += Character.charCount(codePoint);
            // Glyph id 0 is the missing-glyph entry; dropping such code points keeps showText from
            // failing on characters the font cannot encode.
            if (cMap.getGlyphId(codePoint) != 0) {
                sb.appendCodePoint(codePoint);
            }
        }
        return sb.toString();
    }

    /**
     * Returns a view of the list from start up to end, with end capped at the list size; the view
     * is backed by the original list, and start must not exceed its size.
     */
    public final List<String> linesSubset(List<String> list, int start, int end) {
        int maxEnd = Math.min(end, list.size());
        return list.subList(start, maxEnd);
    }
}
