/*
 * Declares the calls for building a conversation export: a case header, a messages header, date
 * separators, and left- or right-aligned text or image bubbles with a time, followed by finishing
 * the bubbles, closing the document and generating it.
 */
package com.lanvovo.nucleus.android.media.util.pdf;

import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.model.ChatInfo;

import java.io.IOException;
import java.util.Date;

public interface ConversationExporter {

    void addCaseHeader(CaseInfo caseInfo);

    void addMessagesHeader(ChatInfo chatInfo);

    void addDate(Date date);

    void addBubble(AttachmentFile image, String fileName, boolean right, Date time);

    void addBubble(String text, String sender, boolean right, Date time);

    void finishBubbles();

    void closeDocument();

    boolean generateAndPin() throws IOException;
}
