/*
 * Binds a chat row that shows call information as an icon plus a line of text. onInit must run
 * first: it looks up both views and obtains the Hilt entry point. setupMessageContent then uses
 * that entry point to compare the sender with the current client's user id, which decides whether
 * the call counts as outgoing. With a call info payload, applyIconAndString chooses the icon and
 * string; without one, a fixed string resource and a direction icon are shown. setupErrorMessage
 * shows the message's own text only for status 500 with non-empty text.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.android.R
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.CallInfoChatRowHelperEntryPoint
import com.lanvovo.nucleus.android.model.Message
import com.lanvovo.nucleus.android.ui.applyIconAndString
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder
import dagger.hilt.android.EntryPointAccessors
import kotlin.time.ExperimentalTime

class CallInfoChatRowHelper : BaseChatRowHelper() {

    lateinit var iconView: ImageView
    lateinit var textView: TextView
    private var hiltEntryPoint: CallInfoChatRowHelperEntryPoint? = null
    override fun onInit(viewHolder: BaseViewHolder<out TypedRecyclerViewAdapter<*, *>, *>?, itemView: View?) {
        super.onInit(viewHolder, itemView)
        // The cast assumes itemView is non-null and contains this id; a null itemView makes the
        // cast throw, and the lateinit views must be set before either setup method runs.
        iconView = itemView?.findViewById<View>(R.id.imageView_icon) as ImageView
        textView = itemView.findViewById<View>(R.id.textView_text) as TextView
        // If this stays null, the sender check below yields false, so every call is treated as
        // received.
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, CallInfoChatRowHelperEntryPoint::class.java)
    }

    override fun setupErrorMessage(message: Message?) {
        // status 500 marks a failed message whose text describes the error
        if (message != null && message.status == 500 && !TextUtils.isEmpty(message.text)) {
            textView.setText(message.text)
        } else {
            textView.setText(R.string.error_displaying_msg_content)
        }
    }

    @ExperimentalTime
    override fun setupMessageContent(message: Message, status: Int) {
        val senderId = message.senderId
        // True only when the sender id equals the client's userId; a missing entry point or client
        // gives false, which selects the incoming icon in the fallback branch.
        val isSent = hiltEntryPoint?.client()?.let { senderId == it.userId } ?: false
        val callInfoPayload = message.callInfoPayload
        if (callInfoPayload != null) {
            // The callback gets the drawable and text chosen from payload, direction and
            // timestamp, and sets both views together.
            callInfoPayload.applyIconAndString(context, isSent, message.ts) { drawableId, string ->
                textView.text = string
                iconView.setImageResource(drawableId)
            }
        } else {
            textView.setText(R.string.call_info_video_ended)
            iconView.setImageResource(
                if (isSent) R.drawable.ic_outgoingcall else R.drawable.ic_incomingcall
            )
        }

    }
}
