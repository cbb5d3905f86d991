/*
 * Binds a list of ItemData whose data is a Conversation. Each holder creates one
 * ConversationRowHelper when it is made and feeds it the conversation on every bind. A tap opens
 * the chat for the conversation's contact id. A long press stores that id on the ChatsViewModel.
 */
package com.lanvovo.android.chat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.adapter.viewholder.util.ConversationRowHelper
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.viewmodel.ChatsViewModel
import com.lanvovo.android.util.openChat

/**
 * The chat list, one conversation row an item: a tap opens the chat; a long press notes the
 * contact and lets the fragment's context menu (registered on the list) open.
 */
class ChatsListAdapter(val fragment: Fragment, val chatsViewModel: ChatsViewModel) :
    ListAdapter<ItemData, ChatsListAdapter.ConversationHolder>(ItemDataDiffCallback) {

    /**
     * An inner class, so it can reach the adapter's fragment and view model. The helper is
     * initialised once and reused while the holder is recycled.
     */
    inner class ConversationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rowHelper = ConversationRowHelper(fragment, chatsViewModel).also { it.init(this, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ConversationHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_conversation, parent, false))

    override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
        // Every item must carry a Conversation; any other data throws a ClassCastException.
        val conversation = getItem(position).data as Conversation
        holder.rowHelper.setupItemView(conversation)
        // The listeners are set again on every bind, so they capture the conversation that is
        // currently shown rather than one from an earlier bind.
        holder.itemView.setOnClickListener { fragment.requireActivity().openChat(conversation.contactId) }
        holder.itemView.setOnLongClickListener {
            chatsViewModel.setContactIdForContextMenu(conversation.contactId)
            false
        }
    }
}
