/*
 * Adapts conversation rows for message search results so that conversations with a topicId show
 * their topic, called a case here, in the row. When topicId is null, setupName and
 * setupTextContent defer to ConversationRowHelper, and setupMediaContent also defers for any media
 * type other than CASE. Text rows and CASE media rows share the same steps: put the topic label
 * before the preview, show the case icon or hide the attachment view, pass the text through
 * MentionsUtils.extractPrintableText, add the sender's name if asked, and wrap the result with
 * formatter.unicodeWrap.
 */
package com.lanvovo.android.search.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.ui.adapter.viewholder.util.ConversationRowHelper
import com.lanvovo.android.ui.viewmodel.ChatsViewModel
import com.lanvovo.android.util.MentionsUtils

class MessageResultRowHelper(fragment: Fragment, chatsViewModel: ChatsViewModel) :
    ConversationRowHelper(fragment, chatsViewModel) {

    /**
     * The topic label is topicTitle, or the R.string.case_title string filled with the topicId
     * when the title is null or empty, for example topicId 42 with a blank title.
     */
    override fun setupName(itemData: Conversation) {

        val topicId = itemData.topicId
        if (topicId != null) {
            val caseTitle = if (TextUtils.isEmpty(itemData.topicTitle)) {
                resources.getString(R.string.case_title, topicId.toString())
            } else {
                itemData.topicTitle
            }

            textView?.text = formatter.unicodeWrap(caseTitle)
        } else {
            super.setupName(itemData)
        }
    }


    override fun setupMediaContent(itemData: Conversation, showSender: Boolean) {
        if (itemData.mediaType === Conversation.MediaType.CASE) {
            var displayText = itemData.displayText ?: ""

            val topicId = itemData.topicId
            if (topicId != null) {
                // The preview becomes "label: text", so label "Billing" and text "hi" give
                // "Billing: hi"; a null displayText leaves "Billing: ".
                displayText =
                    "${if (TextUtils.isEmpty(itemData.topicTitle)) {
                        resources.getString(R.string.case_title, topicId.toString())
                    } else {
                        itemData.topicTitle
                    }}: $displayText"

                attachmentView?.let {
                    it.setImageResource(R.drawable.ic_case_small_dark)
                }

                attachmentView?.visibility = View.VISIBLE
            } else {
                // Hiding the view here keeps a reused row from still showing the case icon of an
                // earlier conversation.
                attachmentView?.visibility = View.GONE
            }

            if (showSender) {
                // The label is now part of the text, so it is cleaned along with the message.
                displayText = MentionsUtils.extractPrintableText(displayText)
                // The sender name is wrapped once on its own, and then the whole joined line is
                // wrapped again.
                textView2?.text = formatter.unicodeWrap(
                    "${formatter.unicodeWrap(getContactDisplayName(itemData.senderId))}: $displayText"
                )
            } else {
                displayText = MentionsUtils.extractPrintableText(displayText)
                textView2?.text = formatter.unicodeWrap(displayText)
            }

        } else {
            super.setupMediaContent(itemData, showSender)
        }

    }

    /**
     * Unlike media rows, this check looks only at topicId, so every text conversation with a topic
     * gets the label and the case icon.
     */
    override fun setupTextContent(itemData: Conversation, showSender: Boolean) {
        var displayText = itemData.displayText ?: ""

        val topicId = itemData.topicId
        if (topicId != null) {
            displayText =
                "${if (TextUtils.isEmpty(itemData.topicTitle)) {
                    resources.getString(R.string.case_title, topicId.toString())
                } else {
                    itemData.topicTitle
                }}: $displayText"

            attachmentView?.let {
                it.setImageResource(R.drawable.ic_case_small_dark)
            }

            attachmentView?.visibility = View.VISIBLE
        } else {
            attachmentView?.visibility = View.GONE
        }

        if (showSender) {
            displayText = MentionsUtils.extractPrintableText(displayText)
            textView2?.text = formatter.unicodeWrap(
                "${formatter.unicodeWrap(getContactDisplayName(itemData.senderId))}: $displayText"
            )
        } else {
            displayText = MentionsUtils.extractPrintableText(displayText)
            textView2?.text = formatter.unicodeWrap(displayText)
        }
    }

}
