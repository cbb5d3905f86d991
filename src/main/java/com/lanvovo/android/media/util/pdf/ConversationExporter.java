/*
 * Contract for building an exported conversation document. It adds chat or case headers, date
 * separators and message bubbles that hold text, an image file or an attachment, each with a
 * signature, a sender side and a time, then generates and closes the document.
 */
package com.lanvovo.android.media.util.pdf;

import com.lanvovo.android.chat.data.model.CaseInfo;
import com.lanvovo.android.model.ChatInfo;
import com.lanvovo.android.model.media.AttachmentFile;

import java.io.File;
import java.util.Date;

public interface ConversationExporter {

    void addDate(Date date);

    void addBubble(AttachmentFile attachmentFile, String signature, boolean isSender, Date date);

    void addBubble(String text, String signature, boolean isSender, Date date);

    void addBubble(File imageFile, String signature, boolean isSender, Date date);

    void finishBubbles();

    void addMessagesHeader(ChatInfo contacto);

    void addCaseHeader(CaseInfo caseInfo);

    /**
     * Reports through its boolean whether the document was produced.
     */
    boolean generate();

    void closeDocument();

}
