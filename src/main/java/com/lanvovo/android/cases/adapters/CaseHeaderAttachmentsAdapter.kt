/*
 * Shows a case's attachments as a list of rows, one layout per attachment type. The item's type
 * picks one of five view bindings, and a single holder class binds all of them. Photo, video and
 * PDF rows load the item's URI into an image with a placeholder. Audio rows ask the fragment's
 * view model for duration and waveform samples in a coroutine. A tap on any row reports its
 * adapter position through the click callback.
 */
package com.lanvovo.android.cases.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.lanvovo.android.R
import com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.FragmentAttachmentAudioBinding
import com.lanvovo.android.databinding.FragmentAttachmentPdfBinding
import com.lanvovo.android.databinding.FragmentAttachmentPhotoBinding
import com.lanvovo.android.databinding.FragmentAttachmentReferenceBinding
import com.lanvovo.android.databinding.FragmentAttachmentVideoBinding
import com.lanvovo.android.model.AttachmentDetails
import com.lanvovo.android.ui.util.AttachmentDetailsDiffCallback
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.loadImageWihPlaceholder
import com.lanvovo.android.util.LanvovoUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

/**
 * The fragment supplies both the shared view model and the lifecycle scope used for audio lookups.
 * List updates are diffed with AttachmentDetailsDiffCallback.
 */
class CaseHeaderAttachmentsAdapter(val fragment: Fragment, private val onAttachmentClick: (Int) -> Unit) :
    ListAdapter<AttachmentDetails, BindableViewHolder<Any>>(AttachmentDetailsDiffCallback) {

    /**
     * The item's type is returned unchanged as the view type, so it must be 0 to 4 or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<Any> {
        // Each branch inflates without attaching to the parent and wraps the binding in the same
        // holder class. The unchecked cast lets onBindViewHolder pass items without knowing the
        // concrete holder type.
        return when (viewType) {

            0 -> {
                val binding = FragmentAttachmentPhotoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                AttachmentHeaderViewHolder(fragment, binding)
            }

            1 -> {
                val binding = FragmentAttachmentVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                AttachmentHeaderViewHolder(fragment, binding)
            }

            2 -> {
                val binding = FragmentAttachmentPdfBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                AttachmentHeaderViewHolder(fragment, binding)
            }

            3 -> {
                val binding = FragmentAttachmentAudioBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                AttachmentHeaderViewHolder(fragment, binding)
            }

            4 -> {
                val binding = FragmentAttachmentReferenceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                AttachmentHeaderViewHolder(fragment, binding)
            }
            else -> throw IllegalArgumentException("Unsupported View Type $viewType")

        } as BindableViewHolder<Any>
    }

    override fun onBindViewHolder(holder: BindableViewHolder<Any>, position: Int) {
        // This works because every holder built above is an AttachmentHeaderViewHolder, which
        // expects AttachmentDetails.
        holder.bindWith(getItem(position))
    }

    /**
     * The class is inner so that bindWith can reach the adapter's onAttachmentClick.
     */
    inner class AttachmentHeaderViewHolder(
        fragment: Fragment,
        val binding: ViewBinding
    ) : BindableViewHolder<AttachmentDetails>(binding.root) {

        /**
         * The view model is owned by the fragment, so every holder gets the same instance the
         * fragment itself uses.
         */
        val viewModel by fragment.viewModels<CaseDetailViewModel>()

        /**
         * Holds this holder's pending audio lookup so that a later bind can cancel it.
         */
        private var audioInfoJob: Job? = null

        override fun bindWith(item: AttachmentDetails) {
            // The position is read at click time rather than captured at bind, so it follows moves
            // in the list. It is -1 (NO_POSITION) if the row has been removed.
            binding.root.setOnClickListener {
                onAttachmentClick(bindingAdapterPosition)
            }
            // Reference bindings match no branch, so those rows get only the click listener.
            when (binding) {
                is FragmentAttachmentPhotoBinding -> {
                    binding.image.loadImageWihPlaceholder(
                        item.uri,
                        R.drawable.ic_camera_white_48dp
                    )
                }
                is FragmentAttachmentVideoBinding -> {
                    binding.image.loadImageWihPlaceholder(
                        item.uri,
                        R.drawable.ic_camera_white_48dp
                    )
                }

                is FragmentAttachmentAudioBinding -> {
                    // The lookup runs in the fragment's lifecycle scope and is cancelled when the
                    // fragment is destroyed. A recycled holder cancels the earlier item's job.
                    audioInfoJob?.cancel()
                    // Clearing the views first stops a recycled row from showing the previous
                    // item's duration or waveform while the lookup runs.
                    binding.duration.text = ""
                    binding.progressWave.visibility = View.INVISIBLE
                    audioInfoJob = fragment.lifecycleScope.launch {
                        try {
                            // A null result leaves the duration and waveform empty.
                            viewModel.retrieveAttachmentInfo(item)?.apply {
                                Timber.d("retrieved attachment info $this")
                                // Duration is taken as seconds and scaled to milliseconds with
                                // Long arithmetic, so for example 95 becomes Date(95000) before
                                // formatting.
                                binding.duration.text = LanvovoUtils.newMinuteSecondsFormatter()
                                    .format(Date(duration.toLong() * 1000L))
                                // The bars are set before the wave is made visible, so it never
                                // shows stale samples.
                                binding.progressWave.setBars(samples)
                                binding.progressWave.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            // Failures are only logged, so the row stays empty.
                            Timber.d(e, "Error in retrieveAttachmentInfo()")
                        }
                    }
                }
                is FragmentAttachmentPdfBinding -> {
                    binding.image.loadImageWihPlaceholder(
                        item.uri,
                        R.drawable.ic_camera_white_48dp
                    )
                }
            }
        }
    }
}
