/*
 * Formats case details for a row. getCaseInfo gives an author line, with the creation date only
 * when one is set. getAttachments turns the case's attachment files into AttachmentDetails, each
 * built with a Bundle taken from the original message's contact, topic, message id and timestamp.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import android.os.Bundle
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.model.media.toAttachmentDetailsList
import com.lanvovo.android.util.CollectionUtils
import java.text.DateFormat
import java.util.Date

class CaseInfoRowHelper(
    private val contactControl: ContactControl,
    private val context: Context
) {

    /**
     * Medium date with short time in the default locale. It is created once and reused for every
     * getCaseInfo call.
     */
    private val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)


    fun getCaseInfo(itemData: CaseInfo): String {
        val contactId = itemData.authorContactId
        val authorNameText = contactControl.getContactDisplayName(contactId)


        val createDateTime = itemData.createDateTime
        // The value is read as epoch milliseconds by Date. Zero or below counts as unset, so only
        // the author name is shown.
        return if (createDateTime > 0) {
            val date = Date(createDateTime)
            val dateStr = dateFormat.format(date)
            context.getString(R.string.case_info_author_with_date, dateStr, authorNameText)
        } else {
            context.getString(R.string.case_info_author, authorNameText)
        }
    }

    fun getAttachments(caseInfo: CaseInfo) : List<AttachmentDetails> {
        // Stays empty if the case has no original message.
        val args = Bundle()

        val originalMessage = caseInfo.originalMessage
        originalMessage?.let { msg ->
            args.putLong("contact_id", msg.contactId)
            // topic_id is left out of the Bundle when the message has no topic id.
            msg.topicId?.let { topicId ->
                args.putInt("topic_id", topicId)
            }
            args.putBoolean("chat_topic_header", true)
            args.putInt("msg_id", msg.msgId)
            args.putLong("ts", msg.ts)
        }

        return CollectionUtils.orEmpty(caseInfo.attachmentFiles).toAttachmentDetailsList(args)
    }



}
