/*
 * Renders a case's rows from ItemData lists, mapping each item's getType() to a ViewType ordinal
 * and back to a holder in onCreateViewHolder. Binding depends on the payload: reply Pairs with a
 * non-null second go to BindableCaseViewHolder; plain replies are bound, get attachment handling
 * and observe the view model's selectedMessages for highlighting; anything else is bound as is.
 * Audio runs through one AudioPlayerUtil: playAudio records the playing row, and the listener
 * installed in init rebinds or updates that row as playback starts, progresses and stops.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.attachments.ui.util.AudioPlayerUtil
import com.lanvovo.android.attachments.ui.util.AudioProgressListener
import com.lanvovo.android.cases.adapters.util.CaseReplyRowHelper
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseAudioReplyViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseErrorReplyViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseFeedbackViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseFollowUpViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseHeaderViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseMediaReplyViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseReferenceReplyViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseRepliesHeaderViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseSystemMessageViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseTextReplyViewHolder
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.RowCaseUnreadRepliesMarkerViewHolder
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseAudioReplyBinding
import com.lanvovo.android.databinding.RowCaseErrorReplyBinding
import com.lanvovo.android.databinding.RowCaseFeedbackCardBinding
import com.lanvovo.android.databinding.RowCaseFollowupCardBinding
import com.lanvovo.android.databinding.RowCaseHeaderBinding
import com.lanvovo.android.databinding.RowCaseMediaReplyBinding
import com.lanvovo.android.databinding.RowCaseRefattachmentReplyBinding
import com.lanvovo.android.databinding.RowCaseRepliesHeaderBinding
import com.lanvovo.android.databinding.RowCaseTextReplyBinding
import com.lanvovo.android.databinding.RowCaseUnreadRepliesMarkerBinding
import com.lanvovo.android.databinding.RowSystemMessageBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.util.getType

/**
 * The rows of a case: its header, the replies header, the unread marker, feedback and follow-up
 * cards and the replies by kind. A reply item is a Pair of the message and its pending state.
 * The adapter also owns the one audio playback slot of the screen.
 */
class CaseDetailAdapter(val fragment: CaseDetailFragment, private val audioPlayerUtil: AudioPlayerUtil) :
    ListAdapter<ItemData, BindableViewHolder<Any?>>(ItemDataDiffCallback) {

    /**
     * The holder tied to playback, or null; set by playAudio or setPlayingAudioRowReference and
     * cleared by stopAudioPlaying.
     */
    private var playingRow: RowCaseAudioReplyViewHolder.PlayingAudioRowReference? = null
    /**
     * One selection observer per holder, so a reused holder's old observer can be detached before
     * it shows another message.
     */
    private val selectionObservers = HashMap<BindableViewHolder<Any?>, Observer<*>>()
    /**
     * Resolves the same fragment-scoped CaseDetailViewModel instance as the fragment's own
     * viewModel property.
     */
    val viewModel by fragment.viewModels<CaseDetailViewModel>()

    init {
        // Replaces any listener this player had; every callback acts only on playingRow, whatever
        // fileUri it reports.
        audioPlayerUtil.audioProgressListener = object : AudioProgressListener {
            override fun onAudioStarted(fileUri: String) {
                // Notifies a change so the row is bound again and shows its playing state.
                playingRow?.let { notifyItemChanged(it.adapterPosition) }
            }

            override fun onAudioProgressChanged(fileUri: String, progress: Int, duration: Int) {
                playingRow?.let {
                    // Updates the row's views directly instead of notifying a change, so progress
                    // ticks cause no full rebind.
                    it.setupProgress(progress, duration.toLong())
                    it.setupDurationView(progress.toLong())
                }
            }

            override fun onAudioStopped(fileUri: String) {
                playingRow?.let { notifyItemChanged(it.adapterPosition) }
            }
        }
    }

    /**
     * Ordinals serve as view type ids, and onCreateViewHolder maps them back with
     * entries[viewType], so reordering entries changes the ids.
     */
    enum class ViewType {
        HEADER, MEDIA_MESSAGE, TEXT_MESSAGE, REFERENCE_MESSAGE, AUDIO_MESSAGE, REPLIES_HEADER,
        NEW_REPLIES_MARKER, CASE_FEEDBACK, CASE_FOLLOWUP, ERROR_UNABLE_TO_DECRYPT, SYSTEM_MESSAGE,
    }

    fun setPlayingAudioRowReference(reference: RowCaseAudioReplyViewHolder.PlayingAudioRowReference) {
        playingRow = reference
    }

    /** With a tracked row only its uri can report playing; without one the player's state counts. */
    fun isAudioPlaying(fileUri: String): Boolean {
        // Example: while a row tracks uri A, asking about B gives false even if A plays; with no
        // tracked row any uri reports the player's state.
        playingRow?.let { if (fileUri != it.fileUri) return false }
        // Counts as playing while the player is still preparing, before isPlaying turns true.
        return audioPlayerUtil.preparing || audioPlayerUtil.isPlaying()
    }

    fun stopAudioPlaying() {
        audioPlayerUtil.stop()
        // Cleared so progress callbacks stop touching the old row.
        playingRow = null
    }

    fun playAudio(reference: RowCaseAudioReplyViewHolder.PlayingAudioRowReference) {
        // One row plays at a time: any tracked row is stopped first.
        if (playingRow != null) stopAudioPlaying()
        playingRow = reference
        audioPlayerUtil.play(reference.fileUri)
    }

    fun getAudioPlayingProgress(fileUri: String) = audioPlayerUtil.getPosition(fileUri)

    override fun getItemViewType(position: Int): Int = getItem(position).getType().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Any?> {
        val inflater = LayoutInflater.from(parent.context)
        // The when is exhaustive over ViewType, so each new entry needs a branch here.
        return when (ViewType.entries[viewType]) {
            ViewType.HEADER -> RowCaseHeaderViewHolder(fragment, RowCaseHeaderBinding.inflate(inflater, parent, false))
            ViewType.REPLIES_HEADER -> RowCaseRepliesHeaderViewHolder(fragment, RowCaseRepliesHeaderBinding.inflate(inflater, parent, false))
            ViewType.NEW_REPLIES_MARKER -> RowCaseUnreadRepliesMarkerViewHolder(fragment, RowCaseUnreadRepliesMarkerBinding.inflate(inflater, parent, false))
            ViewType.TEXT_MESSAGE -> RowCaseTextReplyViewHolder(fragment, RowCaseTextReplyBinding.inflate(inflater, parent, false))
            ViewType.MEDIA_MESSAGE -> RowCaseMediaReplyViewHolder(fragment, RowCaseMediaReplyBinding.inflate(inflater, parent, false))
            ViewType.REFERENCE_MESSAGE -> RowCaseReferenceReplyViewHolder(fragment, RowCaseRefattachmentReplyBinding.inflate(inflater, parent, false))
            // The audio holder gets the adapter rather than the fragment, for playAudio and the
            // playback queries.
            ViewType.AUDIO_MESSAGE -> RowCaseAudioReplyViewHolder(this, RowCaseAudioReplyBinding.inflate(inflater, parent, false))
            ViewType.CASE_FEEDBACK -> RowCaseFeedbackViewHolder(fragment, RowCaseFeedbackCardBinding.inflate(inflater, parent, false))
            ViewType.CASE_FOLLOWUP -> RowCaseFollowUpViewHolder(fragment, RowCaseFollowupCardBinding.inflate(inflater, parent, false))
            ViewType.ERROR_UNABLE_TO_DECRYPT -> RowCaseErrorReplyViewHolder(fragment, RowCaseErrorReplyBinding.inflate(inflater, parent, false))
            ViewType.SYSTEM_MESSAGE -> RowCaseSystemMessageViewHolder(fragment, RowSystemMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder<Any?>, position: Int) {
        val data = getItem(position).data
        // Detached first because holders are reused; otherwise an earlier observer would keep
        // highlighting for the message this holder showed before.
        @Suppress("UNCHECKED_CAST")
        selectionObservers.remove(holder)?.let { viewModel.selectedMessages.removeObserver(it as Observer<Any?>) }
        // Reply items are Pair(message, second); a non-null second takes the
        // BindableCaseViewHolder path, which skips attachment and selection setup.
        if (data is Pair<*, *>) {
            val message = data.first as CaseMessage
            if (data.second != null) {
                (holder as BindableCaseViewHolder<Any?, Any?>).bindWith(message, data.second)
                return
            }
            holder.bindWith(message)
            // The bind-time position is captured in OpenAttachmentAction.
            CaseReplyRowHelper(fragment, holder.itemView, OpenAttachmentAction(message, this, position)).setupItemView(message)
            val selectionObserver = FunctionObserver(SelectionHighlighter(message, holder, this))
            selectionObservers[holder] = selectionObserver
            // Observed with the fragment's view lifecycle, so observers still registered are
            // dropped when the view is destroyed.
            viewModel.selectedMessages.observe(fragment.viewLifecycleOwner, selectionObserver)
            return
        }
        // Items that are not reply Pairs are bound with their data unchanged.
        holder.bindWith(data)
    }
}
