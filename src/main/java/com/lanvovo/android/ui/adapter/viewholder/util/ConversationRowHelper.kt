/*
 * Binds one Conversation to a chat list row: init caches the row's views once, then setupItemView
 * runs on each bind to fill name, preview text, timestamp and the mute and keep marks. Contact and
 * client dependencies come from a Hilt entry point looked up on first use, and mute and keep state
 * comes from ChatsViewModel.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.BidiFormatter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.ConversationRowHelperEntryPoint
import com.lanvovo.android.ui.viewmodel.ChatsViewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * Fills a conversation row (name, last message, time, mute and keep marks); subclasses change how
 * the name and the content read. The views are looked up in init, so they are null before it.
 */
open class ConversationRowHelper(val fragment: Fragment, private val chatsViewModel: ChatsViewModel) {
    companion object {
        @JvmField
        val formatter: BidiFormatter = BidiFormatter.getInstance()
    }

    /**
     * Resolved on first access through requireContext, so it must not be read before the fragment
     * is attached; afterwards the same entry point is reused.
     */
    private val hiltEntryPoint by lazy {
        EntryPointAccessors.fromApplication(fragment.requireContext(), ConversationRowHelperEntryPoint::class.java)
    }
    val resources: Resources get() = fragment.resources
    var textView: TextView? = null
    var textView2: TextView? = null
    var attachmentView: ImageView? = null
    private var timestampView: TextView? = null
    private var muteView: View? = null
    private var keepView: View? = null

    fun init(holder: RecyclerView.ViewHolder, itemView: View) {
        textView = itemView.findViewById(R.id.textView)
        textView2 = itemView.findViewById(R.id.textView2)
        attachmentView = itemView.findViewById(R.id.attachment_icon)
        timestampView = itemView.findViewById(R.id.timestamp)
        muteView = itemView.findViewById(R.id.mute_indicator)
        keepView = itemView.findViewById(R.id.keep_indicator)
    }

    open fun setupItemView(itemData: Conversation) {
        val helper = ConversationContentHelperImpl()
        val showSender = helper.hasPrependSenderName(itemData, hiltEntryPoint.client().userId, true)
        setupName(itemData)
        // A null mediaType means a text-only last message; any media type takes the media path,
        // which fills the same text and also shows the attachment icon.
        if (itemData.mediaType == null) setupTextContent(itemData, showSender) else setupMediaContent(itemData, showSender)
        timestampView?.text = helper.getTimestampContent(itemData.ts, fragment.requireContext())
        // Both marks are set to VISIBLE or GONE on every bind, so a recycled row never keeps a
        // mark from its previous conversation.
        muteView?.visibility = if (chatsViewModel.isMuted(itemData.contactId)) View.VISIBLE else View.GONE
        keepView?.visibility = if (chatsViewModel.isKept(itemData.contactId)) View.VISIBLE else View.GONE
    }

    open fun setupName(itemData: Conversation) {
        // unicodeWrap isolates the name's text direction, so a right-to-left name does not reorder
        // the surrounding text.
        textView?.text = formatter.unicodeWrap(getContactDisplayName(itemData.contactId))
    }

    open fun setupTextContent(itemData: Conversation, showSender: Boolean) {
        // Hidden here so a recycled row that last showed media loses its icon; setupMediaContent
        // turns it back on only after this call.
        attachmentView?.visibility = View.GONE
        textView2?.text = ConversationContentHelperImpl().getLastMessage(itemData, showSender, hiltEntryPoint.contactControl())
    }

    open fun setupMediaContent(itemData: Conversation, showSender: Boolean) {
        setupTextContent(itemData, showSender)
        attachmentView?.visibility = View.VISIBLE
    }

    fun getContactDisplayName(contactId: Long): String = hiltEntryPoint.contactControl().getContactDisplayName(contactId)
}
