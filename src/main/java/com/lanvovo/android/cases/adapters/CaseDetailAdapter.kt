/*
 * Drives the case-detail list: each `ItemData` row is mapped to one of seven holder kinds, and the
 * row is bound according to the shape of its data. Audio rows share one `AudioPlayerUtil`, whose
 * progress callbacks reach only the row recorded by `playAudio`. Plain message rows also get
 * long-click and thumbnail handling, plus an observer that tints the row while its message is
 * selected. Those observers are tracked per holder and removed on rebind or recycling. Partial
 * updates sent as payloads refresh only the timestamp where they can.
 */
package com.lanvovo.android.cases.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.R
import com.lanvovo.android.attachments.ui.util.AudioPlayerUtil
import com.lanvovo.android.attachments.ui.util.AudioProgressListener
import com.lanvovo.android.cases.adapters.util.CaseReplyRowHelper
import com.lanvovo.android.cases.adapters.viewholders.RowCaseAudioReplyViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowCaseHeaderViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowCaseMediaReplyViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowCaseReferenceReplyViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowCaseRepliesHeaderViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowCaseTextReplyViewHolder
import com.lanvovo.android.cases.adapters.viewholders.RowCaseUnreadRepliesMarkerViewHolder
import com.lanvovo.android.cases.models.PendingReply
import com.lanvovo.android.cases.ui.CaseDetailFragment
import com.lanvovo.android.cases.ui.CaseDetailFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseAudioReplyBinding
import com.lanvovo.android.databinding.RowCaseHeaderBinding
import com.lanvovo.android.databinding.RowCaseMediaReplyBinding
import com.lanvovo.android.databinding.RowCaseRefattachmentReplyBinding
import com.lanvovo.android.databinding.RowCaseRepliesHeaderBinding
import com.lanvovo.android.databinding.RowCaseTextReplyBinding
import com.lanvovo.android.databinding.RowCaseUnreadRepliesMarkerBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.protocol.util.getAttachmentUri
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.CaseDetailItemDataDiffCallback
import com.lanvovo.android.ui.util.getType
import com.lanvovo.android.util.formatTimestamp
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.protocol.nano.CasesProto.CaseMessage
import java.text.DateFormat

class CaseDetailAdapter(val fragment: CaseDetailFragment, private val audioPlayerUtil: AudioPlayerUtil) : ListAdapter<ItemData, BindableViewHolder<Any>>(
  CaseDetailItemDataDiffCallback
) {
  /**
   * The one row tied to the player. `playAudio` sets it, `stopAudioPlaying` clears it, and the
   * listener callbacks act on it alone.
   */
  var playingAudioRowReference: RowCaseAudioReplyViewHolder.PlayingAudioRowReference? = null
  val viewModel by fragment.viewModels<CaseDetailViewModel>()
  /**
   * Holds one observer per holder. Each rebind removes the old observer before adding a new one,
   * so observers don't pile up on a reused holder.
   */
  private val selectionObservers = HashMap<BindableViewHolder<Any>, Observer<ArrayList<CaseMessage>>>()

  init {
    // Assigning the listener replaces whatever listener the shared player had before.
    audioPlayerUtil.audioProgressListener = object : AudioProgressListener {
      override fun onAudioStarted(fileUri: String) {
        playingAudioRowReference?.let {
          // Start and stop rebind the whole row so its play state redraws. Progress ticks only
          // update the row's views, without a rebind.
          notifyItemChanged(it.adapterPosition)
        }
      }

      override fun onAudioProgressChanged(fileUri: String, progress: Int, duration: Int) {
        playingAudioRowReference?.let {
          it.setupProgress(progress, duration)
          it.setupDurationView(progress)
        }
      }

      override fun onAudioStopped(fileUri: String) {
        playingAudioRowReference?.let {
          notifyItemChanged(it.adapterPosition)
        }
      }
    }
  }

  /**
   * Returns false only when a different file is the tracked row. With no tracked row, or the same
   * file, the answer comes from the player's preparing and playing flags.
   */
  fun isAudioPlaying(fileUri: String): Boolean {
    playingAudioRowReference?.let {
      if (fileUri != it.fileUri) {
        return false
      }
    }
    return audioPlayerUtil.preparing || audioPlayerUtil.isPlaying
  }

  fun stopAudioPlaying() {
    audioPlayerUtil.stop()
    playingAudioRowReference = null
  }

  /**
   * Any earlier row is stopped and cleared first, so only one row is ever tracked before the new
   * file starts.
   */
  fun playAudio(playingAudioRowReference: RowCaseAudioReplyViewHolder.PlayingAudioRowReference) {
    playingAudioRowReference.let {
      if (this.playingAudioRowReference != null) {
        stopAudioPlaying()
      }
      this.playingAudioRowReference = playingAudioRowReference
      audioPlayerUtil.play(it.fileUri)
    }
  }

  fun getAudioPlayingProgress(fileUri: String) = audioPlayerUtil.getPosition(fileUri)

  /**
   * The ordinal of the item's type is the view type that `onCreateViewHolder` matches on.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    return item.getType().ordinal
  }

  /**
   * View type numbers are these ordinals, so reordering the entries changes which number maps to
   * which layout.
   */
  enum class ViewType {
    HEADER,
    MEDIA_MESSAGE,
    TEXT_MESSAGE,
    REFERENCE_MESSAGE,
    AUDIO_MESSAGE,
    REPLIES_HEADER,
    NEW_REPLIES_MARKER,
  }

  @Suppress("UNCHECKED_CAST")
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Any> {
    return when {
      viewType == ViewType.HEADER.ordinal -> {
        RowCaseHeaderViewHolder(fragment, RowCaseHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as BindableViewHolder<Any>
      }
      viewType == ViewType.REPLIES_HEADER.ordinal -> {
        RowCaseRepliesHeaderViewHolder(fragment, RowCaseRepliesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as BindableViewHolder<Any>
      }
      viewType == ViewType.NEW_REPLIES_MARKER.ordinal -> {
        RowCaseUnreadRepliesMarkerViewHolder(fragment, RowCaseUnreadRepliesMarkerBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as BindableViewHolder<Any>
      }
      viewType == ViewType.TEXT_MESSAGE.ordinal -> {
        RowCaseTextReplyViewHolder(fragment, RowCaseTextReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as BindableViewHolder<Any>
      }
      viewType == ViewType.MEDIA_MESSAGE.ordinal -> {
        RowCaseMediaReplyViewHolder(fragment, RowCaseMediaReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as BindableViewHolder<Any>
      }
      viewType == ViewType.REFERENCE_MESSAGE.ordinal -> {
        RowCaseReferenceReplyViewHolder(fragment, RowCaseRefattachmentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as BindableViewHolder<Any>
      }
      viewType == ViewType.AUDIO_MESSAGE.ordinal -> {
        // The audio holder gets the adapter rather than the fragment, so it can call `playAudio`,
        // `isAudioPlaying` and the progress methods.
        RowCaseAudioReplyViewHolder(this, RowCaseAudioReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) as BindableViewHolder<Any>
      }
      else -> {
        // Any number outside the enum's ordinals fails here.
        throw IllegalArgumentException("Unsupported View Type $viewType")
      }
    }
  }

  override fun onBindViewHolder(
    holder: BindableViewHolder<Any>,
    position: Int
  ) {
    // Data comes in three shapes. A `Pair` with a non-null second is a message with a
    // `PendingReply`. A `Pair` with a null second is a plain message. Anything else is bound as
    // is.
    val data = getItem(position).data
    if (data is Pair<*, *> && data.second != null) {
      (holder as BindableCaseViewHolder<Any?, Any?>).bindWith(data.first as CaseMessage, data.second as PendingReply)
      return
    }
    if (data is Pair<*, *> && data.second == null) {
      holder.bindWith(data.first!!)
      // Only the plain-message shape gets the long-click, thumbnail and selection wiring.
      setLongClickOptions(data.first as CaseMessage, holder, position)
      return
    }

    holder.bindWith(data)
  }

  fun setLongClickOptions(
    item: CaseMessage,
    holder: BindableViewHolder<Any>,
    position: Int
  ) {
    CaseReplyRowHelper(
      fragment = fragment,
      itemView = holder.itemView,
      onThumbnailClick = {
        if (item.attachment.size != 0) {
          // The list is reversed before searching. The clicked attachment is matched by the URI of
          // its first attachment's thumbnail. If none matches, `indexOf` of null yields -1.
          val attachmentReplies = viewModel.allAttachmentReplies.reversed()
          val clickedAttachment =
            attachmentReplies.find { it.uri == item.attachment[0].getAttachmentUri(AttachmentFile.Size.THUMBNAIL) }
          val currentPosition = attachmentReplies.indexOf(clickedAttachment)
          // Saves this row's adapter position so the list can scroll back to it after returning
          // from the viewer.
          viewModel.restoredScrollPosOnAttachmentClick = position
          fragment.findNavController().navigate(
            CaseDetailFragmentDirections.openAttachmentsViewPager(
              currentPosition,
              attachmentReplies.toTypedArray()
            )
          )
        }
      }
    ).setupItemView(item)

    // This may run twice for one bind, once from the payload path and once from the full bind. The
    // removal keeps at most one observer per holder.
    selectionObservers.remove(holder)?.let { viewModel.selectedMessages.removeObserver(it) }
    val selectionObserver =
      object : Observer<ArrayList<CaseMessage>> {
        override fun onChanged(selectedMessages: ArrayList<CaseMessage>) {
          // Membership relies on `CaseMessage` equality against the message captured at bind time.
          if (selectedMessages.contains(item)) {
            holder.itemView.setBackgroundColor(
              ContextCompat.getColor(
                fragment.requireContext(),
                R.color.chat_row_selected_bg_color
              )
            )
          } else {
            holder.itemView.setBackgroundColor(
              ContextCompat.getColor(
                fragment.requireContext(),
                android.R.color.transparent
              )
            )
          }
        }
      }
    selectionObservers[holder] = selectionObserver
    // Bound to the view lifecycle, so the observer also stops when the fragment's view is
    // destroyed.
    viewModel.selectedMessages.observe(fragment.viewLifecycleOwner, selectionObserver)
  }

  override fun onViewRecycled(holder: BindableViewHolder<Any>) {
    super.onViewRecycled(holder)
    // Unregisters the recycled holder's observer, so it no longer recolors a view that now shows
    // another message.
    selectionObservers.remove(holder)?.let { viewModel.selectedMessages.removeObserver(it) }
  }

  override fun onBindViewHolder(
    holder: BindableViewHolder<Any>,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // With no payloads, `super` falls through to the full two-argument bind.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
      return
    }

    // Only the first payload is read, and it is expected to be a `Pair` whose first element is the
    // message.
    val oldData = payloads[0] as Pair<*, *>
    val item = oldData.first as CaseMessage
    // Type 1 carries attachments; every other type is shown as a text reply
    if (item.type != 1) {
      // Only the timestamp is refreshed. The rest of the row keeps its earlier binding.
      val viewHolder = holder as RowCaseTextReplyViewHolder
      viewHolder.binding.contactInfo.timestamp.text =
        formatTimestamp(item.ts, DateFormat.getTimeInstance(DateFormat.SHORT))
    } else {
      // Attachment types 0 to 2 only refresh the timestamp, and types 3 and 4 get a full rebind. A
      // missing attachment or any other type updates no view here.
      when (item.attachment.firstOrNull()?.type) {
        0, 1, 2 -> {
          val viewHolder = holder as RowCaseMediaReplyViewHolder
          viewHolder.binding.contactInfo.timestamp.text =
            formatTimestamp(item.ts, DateFormat.getTimeInstance(DateFormat.SHORT))
        }
        4, 3 -> {
          super.onBindViewHolder(holder, position, payloads)
        }
      }
    }

    // Runs on every payload path, so the click handlers and the selection observer capture the
    // current message and position.
    setLongClickOptions(item, holder, position)
  }
}
