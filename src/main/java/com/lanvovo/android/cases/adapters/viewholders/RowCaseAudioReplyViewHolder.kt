/*
 * Binds a case message with an audio attachment into a row, showing sender info, an author tag,
 * and either a pending-reply status line or the playable waveform. Sent audio goes through
 * setupSentAudio, which asks the view model for attachment info in a coroutine and then passes the
 * samples, saved progress and duration to a PlayingAudioRowReference. The adapter holds the shared
 * playback state: it reports saved progress and whether a file is playing, and is given this row's
 * reference while its file plays. boundMessage is shared between binding and the async result so
 * that stale loads are dropped.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.CaseDetailAdapter
import com.lanvovo.android.cases.models.PendingReply
import com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseAudioReplyBinding
import com.lanvovo.android.protocol.util.getAttachmentUri
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.showToast
import com.lanvovo.nucleus.android.media.ui.AudioWaveView
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.nano.CasesProto.CaseMessage
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

class RowCaseAudioReplyViewHolder(val adapter: CaseDetailAdapter, val binding: RowCaseAudioReplyBinding)
    : BindableCaseViewHolder<CaseMessage, PendingReply>(binding.root) {

    /**
     * Scoped to the adapter's fragment, so every row shares the one instance that supplies the
     * case author and retries pending replies.
     */
    private val viewModel: CaseDetailViewModel by adapter.fragment.viewModels()

    /**
     * One reference per holder, reused across rebinds; each setup call overwrites its uri and
     * position.
     */
    private val playingAudioRowReference = PlayingAudioRowReference(binding.progressWave, binding.duration)

    /**
     * The message last bound, compared by identity when attachment info arrives.
     */
    private var boundMessage: CaseMessage? = null

    override fun bindWith(item: CaseMessage) {
        binding.contactInfo.setupSender(adapter.fragment, item)
        setupSentAudio(item)
        setupAuthorTag(item)
    }

    override fun bindWith(caseMessage: CaseMessage, pendingReply: PendingReply) {
        boundMessage = caseMessage
        binding.contactInfo.setupSender(adapter.fragment, caseMessage)
        var errorStatusClickListener: View.OnClickListener? = null

        // Reset to grey first, because holders are recycled and an earlier ERROR bind would
        // otherwise leave the error colour.
        itemView.findViewById<TextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(
            binding.root.context,
            R.color.bluey_grey
        ))
        when (pendingReply.status) {
            PendingReply.Status.IDLE -> {
                itemView.findViewById<TextView>(R.id.tv_status).setText(R.string.pending_reply_status_idle)
            }
            PendingReply.Status.SENDING -> {
                itemView.findViewById<TextView>(R.id.tv_status).setText(R.string.pending_reply_status_sending)
            }
            PendingReply.Status.ERROR -> {
                itemView.findViewById<TextView>(R.id.tv_status).setText(R.string.pending_reply_status_error)
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(
                    binding.root.context,
                    R.color.msg_status_error_color
                ))
                // Retry is wired only for ERROR; the other states leave the listener null.
                errorStatusClickListener = View.OnClickListener { viewModel.retryPendingReply(pendingReply) }
            }
            PendingReply.Status.SUCCESS -> {
                setupSentAudio(caseMessage)
            }
        }
        // Setting null clears a listener left over from an earlier ERROR bind, so only the error
        // state is clickable.
        itemView.findViewById<TextView>(R.id.tv_status).setOnClickListener(errorStatusClickListener)

        setupAuthorTag(caseMessage)
    }

    private fun setupSentAudio(item: CaseMessage) {
        boundMessage = item
        // first() throws if the message has no attachment, so this row needs at least one.
        val attachmentProto = item.attachment.first()
        val fileUri = attachmentProto.getAttachmentUri(AttachmentFile.Size.FULL)
        // Attachment info is loaded off the bind call, tied to the fragment's lifecycle, so the
        // result may land after this holder has been rebound to another message; it is applied
        // only if this holder still shows the same message.
        adapter.fragment.lifecycleScope.launch {
            try {
                viewModel.retrieveAttachmentInfo(attachmentProto)?.let {
                    if (boundMessage === item) setupAttachmentInfo(it, fileUri)
                }
            } catch (e: Exception) {
                // On failure the row gets no waveform setup; the error is logged and shown as a
                // toast.
                Timber.d("Error retrieveAttachmentInfo() ${e.message}")
                binding.root.context.showToast(R.string.error_unable_open_attachment)
            }
        }
    }

    private fun setupAttachmentInfo(
        attachmentInfo: AttachmentInfo,
        fileUri: String
    ) {
        val savedProgress = adapter.getAudioPlayingProgress(fileUri)
        // Duration is scaled by 1000 into the same unit as the saved progress, which setupProgress
        // divides by.
        playingAudioRowReference.setup(
            fileUri,
            attachmentInfo.samples,
            savedProgress,
            attachmentInfo.duration * 1000L,
            bindingAdapterPosition
        )
        // While this file is playing, the adapter takes this row's reference so it follows the row
        // now showing the file, and the icon stops playback. Otherwise a tap hands the reference
        // to playAudio.
        if (adapter.isAudioPlaying(fileUri)) {
            adapter.playingAudioRowReference = playingAudioRowReference
            binding.playIcon.setImageResource(R.drawable.ic_pause_white_24dp)
            binding.playIcon.setOnClickListener {
                adapter.stopAudioPlaying()
            }
        } else {
            binding.playIcon.setImageResource(R.drawable.ic_play_arrow_white_24dp)
            binding.playIcon.setOnClickListener {
                adapter.playAudio(playingAudioRowReference)
            }
        }
    }

    private fun setupAuthorTag(item: CaseMessage) {
        // Hidden first so a recycled row does not keep the tag; a null author leaves it hidden.
        binding.contactInfo.authorTag.hide()
        if (viewModel.getCaseAuthor()?.contactId == item.sender.contactId) {
            binding.contactInfo.authorTag.show()
        }
    }

    /**
     * Holds one row's wave and duration views plus the file uri and adapter position from the last
     * setup.
     */
    class PlayingAudioRowReference(
        private val audioWaveView: AudioWaveView,
        private val durationView: TextView
    ) {
        /**
         * Stays -1 until setup runs.
         */
        var adapterPosition: Int = -1
            private set
        lateinit var fileUri: String
            private set
        fun setup(uri: String, bars: String, progress: Int, duration: Long, position: Int) {
            fileUri = uri
            adapterPosition = position
            audioWaveView.setBars(bars)
            setupProgress(progress, duration)
            // Shows the saved playback position if there is one, otherwise the full length
            setupDurationView((if (progress == 0) duration else progress.toLong()))
        }

        private fun setupProgress(progress: Int, duration: Long) {
            // Gives a percentage: progress 15000 with duration 60000 yields 15. A zero duration
            // divides by 1 instead.
            audioWaveView.progress = ((progress * 100) / (if (duration.toInt() == 0) 1L else duration)).toInt()
        }

        private fun setupDurationView(duration: Long) {
            durationView.text = LanvovoUtils.newMinuteSecondsFormatter().format(Date(duration))
            // The text stays dark while playback is unfinished and turns silver once progress
            // reaches 100.
            durationView.setTextColor(ContextCompat.getColor(
                durationView.context,
                if (audioWaveView.progress < 100) R.color.dark_grey_blue else R.color.silver
            ))
        }
    }
}
