/*
 * Binds one audio reply row in a case detail list, either as a pending reply whose timestamp view
 * shows its send status or as a delivered message. Both bind paths set up the sender header and
 * author tag. Delivered audio fetches its attachment info asynchronously, then feeds waveform
 * samples, playback progress and duration into a PlayingAudioRowReference that the adapter can
 * hold to drive playback. boundMessage is the state that lets late async results be ignored once
 * the row is recycled, and reactions are handed to a helper.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.viewholders.setupSender
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.detail.ui.adapter.CaseDetailAdapter
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseAudioReplyBinding
import com.lanvovo.android.media.ui.AudioWaveView
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.formatTimestamp
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.ReactionType
import kotlinx.coroutines.launch
import timber.log.Timber

class RowCaseAudioReplyViewHolder(
    private val adapter: CaseDetailAdapter,
    val binding: RowCaseAudioReplyBinding
) : BindableCaseViewHolder<CaseMessage, PendingReply>(binding.root) {

    /**
     * Resolved lazily from the fragment's ViewModel store, so it is first read during binding, not
     * at construction.
     */
    private val viewModel: CaseDetailViewModel by adapter.fragment.viewModels()
    /**
     * Only GLOVE_LIKE is mapped to a view, the thumbs-up layout; other reaction types have no
     * entry here.
     */
    private val reactionsHelper = ReactionsViewHelperImpl(
        adapter.fragment.viewModel.viewModelScope,
        adapter.fragment.viewModel,
        adapter.fragment.viewLifecycleOwner,
        mapOf(ReactionType.GLOVE_LIKE to binding.reaction.thumbsUpLayout)
    )

    /**
     * One reference per holder, reused across binds; setupAttachmentInfo refreshes it and may
     * register it with the adapter as the playing row.
     */
    private val playingAudioRowReference = PlayingAudioRowReference(
        binding.progressWave,
        binding.duration
    )

    /**
     * Compared by identity inside the coroutine so a row rebound to another message ignores stale
     * attachment results.
     */
    private var boundMessage: CaseMessage? = null


    /**
     * The timestamp view shows the reply's status instead of a time; only ERROR is clickable
     * (retry), and only SUCCESS sets up audio and reactions.
     */
    override fun bindWith(caseMessage: CaseMessage, pendingReply: PendingReply) = with(binding) {
        boundMessage = caseMessage

        contactInfo.setupSender(adapter.fragment, caseMessage, viewModel.myContactId)

        itemView.findViewById<TextView>(R.id.timestamp).apply {
            // The style is reset on every bind because ERROR switches to the failed style, which a
            // recycled view would otherwise keep.
            setTextAppearance(R.style.Bubble_TimestampText_Default)

            when (pendingReply.status) {
                PendingReply.Status.IDLE -> {
                    text = binding.root.context.getString(R.string.pending_reply_status_idle)
                    // Listeners are cleared in every non-error branch so a retry handler from an
                    // earlier ERROR bind does not survive recycling.
                    setOnClickListener(null)
                }
                PendingReply.Status.SENDING -> {
                    text = binding.root.context.getString(R.string.pending_reply_status_sending)
                    setOnClickListener(null)
                }

                PendingReply.Status.ERROR -> {
                    text = binding.root.context.getString(R.string.pending_reply_status_error)
                    setOnClickListener { viewModel.retryPendingReply(pendingReply) }
                    setTextAppearance(R.style.Bubble_TimestampText_FailedSending)
                }

                PendingReply.Status.SUCCESS -> {
                    setupSentAudio(caseMessage)
                    setOnClickListener(null)
                }

                else -> setOnClickListener(null)
            }
        }
        setupAuthorTag(caseMessage)
    }

    /**
     * Here boundMessage is set inside setupSentAudio, and there is no status text.
     */
    override fun bindWith(item: CaseMessage) = with(binding) {
        contactInfo.setupSender(adapter.fragment, item, viewModel.myContactId)
        setupSentAudio(item)
        setupAuthorTag(item)
    }

    fun setupSentAudio(message: CaseMessage) {
        boundMessage = message
        // Without attachments the waveform is left untouched and only reactions are synced.
        if (message.attachment.isNotEmpty()) {
            // Only the first attachment is used, at FULL size; this URI is also the key for the
            // adapter's playback state.
            val fileUri = message.attachment.first().toLanvovoMediaUri(AttachmentFile.Size.FULL)

            // Attachment info is fetched on the fragment's lifecycle scope, so the row may be
            // rebound to another message before this finishes; the result is applied only if
            // this holder still shows the same message.
            adapter.fragment.lifecycleScope.launch {
                try {
                    // A null result leaves the waveform as it was.
                    viewModel.retrieveAttachmentInfo(message.attachment.first())?.also {
                        if (boundMessage === message) setupAttachmentInfo(it, fileUri)
                    }
                } catch (ex: Exception) {
                    // Failures are logged and shown as a toast rather than escaping the coroutine.
                    Timber.d("Error retrieveAttachmentInfo() ${ex.message}")
                    binding.root.context.showToast(R.string.error_unable_open_attachment)
                }
            }
        }

        syncReactions(
            message.caseId,
            message.msgId,
            message.reactions
        )
    }

    fun setupAttachmentInfo(
        attachmentInfo: AttachmentInfo,
        fileUri: String
    ) {
        val progress = adapter.getAudioPlayingProgress(fileUri)
        // Multiplied by 1000 to get milliseconds, e.g. 7 becomes 7000.
        val duration = attachmentInfo.duration.toLong() * 1000

        playingAudioRowReference!!.setup(
            fileUri,
            attachmentInfo.samples,
            progress,
            duration,
            bindingAdapterPosition
        )

        // If this file is playing, the reference is re-registered so the adapter's progress
        // updates reach this rebound row, and the icon switches to pause with a stop action.
        val isPlaying = adapter.isAudioPlaying(fileUri)
        if (isPlaying) {
            adapter.setPlayingAudioRowReference(playingAudioRowReference)
            binding.playIcon.setImageResource(R.drawable.ic_pause_dm)
            binding.playIcon.setOnClickListener { adapter.stopAudioPlaying() }
        } else {
            binding.playIcon.setImageResource(R.drawable.ic_play_audio_dm)
            binding.playIcon.setOnClickListener { adapter.playAudio(playingAudioRowReference) }
        }
    }

    /**
     * Hidden first so a recycled row does not keep it; shown only when the case author's contact
     * id matches the sender, and a null caseAuthor keeps it hidden.
     */
    fun setupAuthorTag(message: CaseMessage) {
        binding.contactInfo.authorTag.apply {
            hide()
            viewModel.caseAuthor?.also {
                if (it.contactId == message.sender.contactId) show()
            }
        }
    }

    fun syncReactions(
        caseId: String,
        msgId: String?,
        reactions: ReactionInfo?
    ) = reactionsHelper.syncReactions(
        caseId,
        msgId,
        reactions
    )

    /**
     * Pairs a row's wave and duration views with the file and position they show, so the adapter
     * can update whichever row is playing.
     */
    class PlayingAudioRowReference(
        private val audioWaveView: AudioWaveView,
        private val durationView: TextView
    ) {
        lateinit var fileUri: String

        // Stays NO_POSITION until the first setup; the passed bindingAdapterPosition can itself be
        // NO_POSITION.
        var adapterPosition = RecyclerView.NO_POSITION
            private set

        fun setup(
            fileUri: String,
            audioData: String,
            progress: Int,
            duration: Long,
            adapterPosition: Int
        ) {
            this.fileUri = fileUri
            this.adapterPosition = adapterPosition

            audioWaveView.setBars(audioData)
            setupProgress(progress, duration)
            // Shows elapsed progress while it is nonzero, otherwise the total; e.g. progress 0
            // with duration 7000 displays the 7000 ms total.
            setupDurationView(if (progress != 0) progress.toLong() else duration)
        }

        // Integer division truncates: 3500 of 7000 gives 50, 3499 gives 49.
        fun setupProgress(currentProgress: Int, duration: Long) {
            // Progress as a percentage of the duration; a zero duration is treated as 1 to avoid dividing by zero
            audioWaveView.setProgress((currentProgress * 100 / if (duration.toInt() == 0) 1L else duration).toInt())
        }

        fun setupDurationView(millis: Long) {
            durationView.text = millis.formatTimestamp("mm:ss")

            // Below 100 percent the call-to-action color is used, at 100 or more silver.
            durationView.setTextColor(
                ContextCompat.getColor(
                    durationView.context,
                    if (audioWaveView.progress < 100) R.color.callToAction else R.color.silver
                )
            )
        }
    }
}
