/*
 * Renders a chat, or a chosen set of its messages, into a PDF through a ConversationExporter. Both
 * public entry points create an exporter, hand a message list to exportChatAsPdf, and close the
 * exporter in a finally block. exportChatAsPdf writes one header, replays dates and messages as
 * bubbles, and asks the exporter to generate the document. The selection path inserts its own date
 * markers, while the whole-chat path uses the chat's message list as it is. isMessageExportable is
 * the filter that both paths apply.
 */
package com.lanvovo.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.media.util.pdf.ConversationExporter;
import com.lanvovo.android.media.util.pdf.PdfBoxConversationExporter;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.chat.data.model.CaseInfo;
import com.lanvovo.android.model.ChatInfo;
import com.lanvovo.android.chat.data.model.Message;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ExporterHelper {
    /**
     * Used only to reach resources for the deleted-message placeholder text.
     */
    public final Context context;
    /**
     * Supplies the current user's id, which decides whether a bubble is drawn as coming from a
     * contact.
     */
    public Client client;
    public ContactControl contactControl;

    @Inject
    public ExporterHelper(Context context,
                          Client client,
                          ContactControl contactControl) {
        this.context = context;
        this.client = client;
        this.contactControl = contactControl;
    }

    /**
     * The list mixes Date markers and Message objects, and items of any other type are ignored. A
     * null list means the whole chat is exported from chatInfo.getMessages(). The exporter is
     * called in a fixed order: header, bubbles, finishBubbles, then generate. Only generate is
     * guarded, so an exception from the header or bubble calls leaves this method.
     */
    public boolean exportChatAsPdf(ChatInfo chatInfo, List<Object> messagesWithDates, ConversationExporter exporter) {

        CaseInfo caseInfo = chatInfo.getCaseInfo();

        // The case header is used only for a whole-chat export of a chat that has case info. A
        // selection always gets the plain messages header, even in a case chat.
        if (caseInfo != null && messagesWithDates == null) {
            exporter.addCaseHeader(caseInfo);
        } else {
            exporter.addMessagesHeader(chatInfo);
        }

        // Copied into a new list so the reverse below never reorders the caller's list. Iteration
        // then runs from the last element to the first, so callers pass their list in the reverse
        // of the printed order.
        List<Object> msgs = new ArrayList<>(messagesWithDates == null ? chatInfo.getMessages() : messagesWithDates);

        boolean addedBubble = false;

        if (!CollectionUtils.isEmpty(msgs)) {
            Collections.reverse(msgs);

            for (Object item : msgs) {
                if (item instanceof Date) {
                    exporter.addDate(((Date) item));
                    // A date marker counts as output, so a list that holds only dates still gets
                    // finishBubbles.
                    addedBubble = true;
                } else if (item instanceof Message) {

                    final Message message = (Message) item;
                    if (!isMessageExportable(message)) {
                        continue;
                    }

                    long senderId = message.getSenderId();
                    long userId = client.getUserId();

                    // Any sender other than the logged-in user is drawn on the contact side.
                    final boolean isMessageFromContact = userId != senderId;
                    // The name is looked up for every message, including the user's own, and
                    // passed to each bubble.
                    String contactName = contactControl.retrieveById(senderId, false).getName();

                    // statuses 5 and 4 mark deleted messages
                    if (message.getStatus() == Message.STATUS_DELETED || message.getStatus() == Message.STATUS_DELETING) {
                        exporter.addBubble(LanvovoUtils.getDeletedMessagePlaceHolderText(context.getResources(), message, userId), contactName, isMessageFromContact, new Date(message.getTs()));
                        addedBubble = true;
                    } else {
                        // Only the first attachment of a message is exported. A message with both
                        // an attachment and text yields two bubbles, with the attachment first.
                        List<AttachmentFile> attachmentFiles = message.getAttachmentFiles();
                        if (!CollectionUtils.isEmpty(attachmentFiles)) {
                            exporter.addBubble(attachmentFiles.get(0), contactName, isMessageFromContact, new Date(message.getTs()));
                            addedBubble = true;
                        }
                        String text = message.getText();

                        // A message with neither text nor an attachment adds nothing.
                        if (TextUtils.isEmpty(text)) {
                            continue;
                        }

                        exporter.addBubble(text, contactName, isMessageFromContact, new Date(message.getTs()));
                        addedBubble = true;
                    }
                }
            }
            if (addedBubble) { // finish only when bubbles were added
                exporter.finishBubbles();
            }
        }

        // Any exception from generate is logged and reported as false, the same as an unsuccessful
        // generate.
        boolean successfullPinning = false;
        try {
            successfullPinning = exporter.generate();
        } catch (Exception e) {
            Timber.e(e, "error generating and pinning PDF");
        }
        return successfullPinning;
    }

    /**
     * Exports the whole chat of a case as a PDF.
     */
    public boolean exportChatCaseAsPdf(ChatInfo chatInfo, CaseInfo caseInfo) {
        // Timing covers exporter creation, the export and closing. The log truncates to whole
        // seconds, so 2500 ms prints as 2secs.
        long begin = System.currentTimeMillis();
        boolean result;
        try {
            // The caseInfo parameter only configures the exporter. The header choice in
            // exportChatAsPdf reads chatInfo.getCaseInfo() instead.
            ConversationExporter conversationExporter = createConversationExporter(caseInfo);
            try {
                result = exportChatAsPdf(chatInfo, null, conversationExporter);
            } finally {
                // Closing in finally releases the document even when the export throws. An
                // IOException from creating or closing returns false, and other exceptions
                // propagate.
                if (conversationExporter != null) {
                    conversationExporter.closeDocument();
                }
            }

        } catch (IOException e) {
            result = false;
            Timber.e(e, "Error exporting chat");
        }
        long end = System.currentTimeMillis();

        Timber.d("Exported in " + (end - begin) / 1000 + "secs");

        return result;
    }


    public boolean exportChatMessagesAsPdf(ChatInfo chatInfo, List<Message> selectedMessages) {

        long begin = System.currentTimeMillis();

        boolean result;
        try {

            ConversationExporter conversationExporter = createConversationExporter(null);
            try {
                List<Object> newSelectedMessages = new ArrayList<>();

                Calendar cal = Calendar.getInstance();
                Calendar lastCal = Calendar.getInstance();

                // -1 marks that no exportable message has been seen yet, so the first one always
                // gets a date marker.
                long lastTimeStamp = -1;
                for (Message message : CollectionUtils.orEmpty(selectedMessages)) {
                    if (!isMessageExportable(message)) {
                        continue;
                    }

                    long messageTimeStamp = message.getTs();

                    if (lastTimeStamp == -1) {
                        newSelectedMessages.add(new Date(messageTimeStamp));
                    } else {
                        cal.setTime(new Date(messageTimeStamp));
                        lastCal.setTime(new Date(lastTimeStamp));

                        // Each message is compared with the previous exportable message, in the
                        // default time zone and in list order, without sorting. Messages at 10:00
                        // and 15:00 on one day and 09:00 the next become [date, m1, m2, date, m3].
                        // Each marker carries its message's own timestamp.
                        boolean sameDay = cal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR) &&
                                cal.get(Calendar.DAY_OF_YEAR) ==
                                        lastCal.get(Calendar.DAY_OF_YEAR);

                        if (!sameDay) {
                            newSelectedMessages.add(new Date(messageTimeStamp));
                        }
                    }
                    newSelectedMessages.add(message);
                    lastTimeStamp = messageTimeStamp;
                }

                // Reversed because exportChatAsPdf reverses the list again, so the PDF follows the
                // order built above.
                Collections.reverse(newSelectedMessages);

                result = exportChatAsPdf(chatInfo, newSelectedMessages, conversationExporter);

            } finally {
                if (conversationExporter != null) {
                    conversationExporter.closeDocument();
                }
            }
        } catch (IOException e) {
            result = false;
            Timber.e(e, "Error exporting chat");
        }

        long end = System.currentTimeMillis();

        Timber.d("Exported in " + (end - begin) / 1000 + "secs");

        return result;
    }

    /**
     * caseInfo is null for selection exports.
     */
    public ConversationExporter createConversationExporter(CaseInfo caseInfo) throws IOException {
        return new PdfBoxConversationExporter(client, caseInfo, null);
    }

    /**
     * Deleted and deleting messages pass this filter and are printed as placeholders. Only the
     * error, system, call and sending statuses are dropped.
     */
    public boolean isMessageExportable(Message message) {
        return message.getStatus() != Message.STATUS_ERROR &&
                message.getStatus() != Message.STATUS_SYSTEM &&
                message.getStatus() != Message.STATUS_CALL &&
                message.getStatus() != Message.STATUS_SENDING;
    }
}
