/*
 * Binds a message search result row: the shared row helper fills the two text lines from the
 * item's Conversation, then the matched search terms held by the fragment-scoped SearchViewModel
 * are highlighted. Nearby attachments are fetched once per item on a background executor and
 * cached on the item. The adapter is then refreshed so the next bind draws up to three attachment
 * previews. Tapping the row opens the chat at that message with search extras and logs a tap
 * analytics event.
 */
package com.lanvovo.android.search.ui.adapter.viewholder.util

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.fragment.app.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.databinding.RowSearchResultMessageBinding
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.MessageResultItemViewHolderEntryPoint
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.search.data.model.MessageResultItem
import com.lanvovo.android.search.ui.adapter.SearchResultAdapter
import com.lanvovo.android.search.ui.adapter.viewholder.MessageResultRowHelper
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.viewmodel.ChatsViewModel
import com.lanvovo.android.util.AsyncRunnable
import com.lanvovo.android.util.SaneExecutor
import com.lanvovo.android.util.StringUtils
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.openChat
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.EntryPointAccessors

class MessageResultItemViewHolder(val adapter: SearchResultAdapter, binding: RowSearchResultMessageBinding) :
    BindableViewHolder<MessageResultItem>(binding.root){

    companion object

    /**
     * Both view models come from the adapter's fragment, so every holder of that fragment shares
     * the same instances; they are created lazily on first use.
     */
    private val chatsViewModel: ChatsViewModel by adapter.fragment.viewModels()
    private val searchViewModel: SearchViewModel by adapter.fragment.viewModels()
    /**
     * The helper is created before textView and textView2 are read, since those fields copy its
     * views at construction; they may be null, hence the safe calls in bindWith.
     */
    val rowViewHelper = MessageResultRowHelper(adapter.fragment, chatsViewModel)
    val textView = rowViewHelper.textView
    val textView2 = rowViewHelper.textView2

    val attachmentsContainerView: LinearLayout = binding.attachmentsRecyclerview
    /**
     * The context is re-read on each access, and requireContext throws if the fragment is no
     * longer attached.
     */
    val context: Context get() = adapter.fragment.requireContext()
    /**
     * Resolved once at construction, so the fragment must be attached when the holder is created.
     */
    val hiltEntryPoint: MessageResultItemViewHolderEntryPoint =
        EntryPointAccessors.fromApplication(context, MessageResultItemViewHolderEntryPoint::class.java)

    /**
     * Runs after the fields above are set, giving the helper this holder and the row root before
     * any bind.
     */
    init {
        rowViewHelper.init(this, binding.root)
    }

    override fun bindWith(item: MessageResultItem) {

        // The item's data must be a Conversation; a null value fails on the non-null assertion
        // below.
        val conversation = item?.data as Conversation?

        rowViewHelper.setupItemView(conversation!!)

        // highlight
        val colorHighlight: Int = ContextCompat.getColor(context, R.color.basicYellow)
        val colorHighlightText: Int = ContextCompat.getColor(context, R.color.nightshift_600)
        val searchTerms = searchViewModel.searchTerms

        // The second line is highlighted first, and its returned order decides whether the first
        // line is highlighted as well.
        val (secondLineText, secondLineOrder) = StringUtils.highlightTermsMatchRounded(
            textView2?.text.toString(),
            colorHighlight, colorHighlightText, *searchTerms
        )
        // Only when the order is 0 does the first line also get the terms highlighted; otherwise
        // it keeps the text set by the helper.
        if (secondLineOrder == 0) {
            textView?.let {
                it.text = StringUtils.highlightTermsRounded(
                    it.text.toString(),
                    colorHighlight,  colorHighlightText, searchTerms
                )
            }
        }
        textView2?.text = secondLineText

        var attachments = item?.attachments
        // Null means attachments were never requested for this item; storing an empty list right
        // away keeps later binds from starting a second fetch while this one runs.
        if (attachments == null) {
            attachments = ArrayList<AttachmentInfo>()
            item?.attachments = attachments
            item?.let { it ->
                SaneExecutor.execute(object : AsyncRunnable<List<AttachmentInfo?>?>() {
                    override fun doInBackground(): List<AttachmentInfo?> {
                        // Runs off the main thread, querying by the conversation's contact, topic
                        // and timestamp, with 3 as the last argument.
                        return hiltEntryPoint.mediaControl().retrieveNearByAttachments(conversation.contactId, conversation.topicId, conversation.ts, 3)
                    }

                    override fun onPostExecute(items: List<AttachmentInfo?>?) {
                        super.onPostExecute(items)
                        // Stores the result on the item captured here, not on whatever item a
                        // recycled holder shows now.
                        it.attachments = items

                        // Triggers a full rebind; this item then finds a non-null list and draws
                        // it.
                        adapter.notifyDataSetChanged()
                    }
                })
            }
        }
        // Recycled holders keep views from the previous item, so the container is emptied before
        // each bind.
        attachmentsContainerView.removeAllViews()
        if (!attachments.isNullOrEmpty()) {
            val attachmentsAdapter = RelatedAttachmentsAdapter(adapter.fragment)
            attachmentsAdapter.setItems(ArrayList(attachments))
            // Caps the previews at three: with five attachments, min(5, 3) gives three rows built
            // straight into the LinearLayout.
            val attachmentsAdapterCount = minOf(attachmentsAdapter.itemCount, 3)
            for (index in 0 until attachmentsAdapterCount) {
                val holder = attachmentsAdapter.onCreateViewHolder(attachmentsContainerView, 0)
                holder.bindWith(attachmentsAdapter.getItem(index) as AttachmentInfo)
                attachmentsContainerView.addView(holder.itemView)
            }
            attachmentsContainerView.visibility = View.VISIBLE
        } else {
            // An empty list, including the placeholder while the fetch runs, hides the container.
            attachmentsContainerView.visibility = View.GONE
        }

        // Replaced on each bind so the tap uses this bind's conversation.
        itemView.setOnClickListener {
            val extras = prepareClickExtras()
            extras.putInt("msg_id", conversation.msgId)
            // The topic id is added only when present.
            conversation.topicId?.let {
                extras.putInt("topic_id", it)
            }

            extras.putLong("ts", conversation.ts)

            val activity = adapter.fragment.requireActivity()
            activity.openChat(conversation.contactId, extras, null, false,
                searchViewModel.contactRepository)
            // The logged position is one-based: the first row, position 0, logs 1.
            val eventData = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.SEARCH_RESULT_TAP)
                .setIntParam(bindingAdapterPosition + 1L)
                .setStringParam("message")
                .setAnalyticsContext("message")
                .apply { setAnalyticsContext(searchViewModel.analyticsContext) }
            eventData.logEvent(activity)
        }
    }

    /**
     * Builds the base extras for the tap handler: the current search terms and a fixed "search"
     * analytics context; the handler then adds message id, optional topic id and timestamp.
     */
    fun prepareClickExtras(): Bundle{
        val extras = Bundle()
        extras.putStringArray("msg_terms", searchViewModel.searchTerms)
        extras.putString("analytics_context", "search")
        return extras
    }
}
