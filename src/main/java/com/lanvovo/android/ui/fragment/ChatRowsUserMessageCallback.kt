/*
 * Implements the chat row callbacks by forwarding each user gesture on a message to the helpers,
 * view models or lambdas supplied at construction. The contactId and topicId fields identify the
 * current conversation for reaction calls. The messages field is the row list that quote clicks
 * search in order to scroll to a message.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.ui.helper.QuoteUIHelper

internal data class ChatRowsUserMessageCallback(
    private val quoteUIHelper: QuoteUIHelper,
    private val openContactProfile: (contactId: Long) -> Unit,
    private val messages: List<Any?>,
    private val chatViewModel: ChatViewModel,
    private val blinkMsgIndexState: MutableIntState,
    private val showAttachmentToast: () -> Unit,
    private val openMediaViewer: (message: Message) -> Unit,
    private val openCase: (contactId: Long, topicId: Int?, bundle: Bundle?, joinCase: Boolean) -> Unit,
    private val reactionsViewModel: ReactionsViewModelNew,
    private val contactId: Long,
    private val topicId: Int?,
    private val showAllEmojis: (message: Message) -> Unit
) : UserMessageCallback {
    override fun onSwipeToReply(message: Message) {
        quoteUIHelper.populateQuoteUI(message)
    }

    override fun onOpenProfile(contactId: Long) {
        openContactProfile(contactId)
    }

    override fun onQuoteClicked(message: Message) {
        // Scans every row without stopping, so with duplicate msgIds each match triggers a scroll
        // and the last match sets the final position; when nothing matches, nothing changes.
        messages.forEachIndexed { index, item ->
            if (item is Message) {
                if (item.msgId == message.msgId) {
                    chatViewModel.updateScrollToPosition(index)
                    // Stores the msgId, not the row index, in the blink state;
                    // ResetBlinkIndexAction later sets it back to -1.
                    blinkMsgIndexState.intValue = message.msgId
                }
            }
        }
    }

    override fun onRefClicked(ref: Message?) {
        // Intentionally does nothing
    }

    override fun onTapToResendClicked(message: Message) {
        chatViewModel.resendMessage(message)
    }

    override fun onMediaClicked(message: Message) {
        // A status of exactly 500 shows the attachment toast instead of opening the viewer.
        if (message.status == 500) {
            showAttachmentToast()
        } else {
            openMediaViewer(message)
        }
    }

    override fun onCaseClicked(message: Message) {
        // Messages without a topicId ignore the click; otherwise the case opens with joinCase set
        // to false.
        message.topicId?.let {
            openCase(message.contactId, message.topicId, Bundle().apply {
                putLong("contact_id", message.contactId)
                putInt("topic_id", it)
            }, false)
        }
    }

    override fun onReactionCLicked(message: Message, reactionCode: String, addReaction: Boolean) {
        reactionsViewModel.onMessageReactionClick(contactId, topicId, message, reactionCode, addReaction)
    }

    override fun onReactionFromPanelClicked(reaction: String) {
        reactionsViewModel.addReactionFromPanel(contactId, topicId, reaction)
    }

    override fun onReactionPlusBtnCLicked(message: Message) {
        showAllEmojis(message)
    }
}
