/*
 * Shows a streaming video attachment's thumbnail and opens StreamingVideoPlayerActivity when the
 * thumbnail is tapped. The attachment is parsed from the view model's URI. While it is still
 * optimising, the fragment shows the optimizing indicator and hides the play icon, and no click
 * handler is attached.
 */
package com.lanvovo.android.attachments.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvovo.android.databinding.FragmentAttachmentStreamingVideoBinding
import com.lanvovo.android.media.ui.activity.StreamingVideoPlayerActivity
import com.lanvovo.android.media.util.AttachmentProtoUtils
import com.lanvovo.android.util.glide.GlideApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StreamingVideoAttachmentFragment : Hilt_StreamingVideoAttachmentFragment() {

    var _binding: FragmentAttachmentStreamingVideoBinding? = null

    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttachmentStreamingVideoBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = viewModel.attachmentDetails.uri
        // This may return null. The thumbnail URL is then null, and the video counts as not
        // optimising.
        val attachment = AttachmentProtoUtils.fromUri(uri)
        val thumbnailUrl = attachment?.thumbnailUrl
        GlideApp.with(requireContext())
            .load(thumbnailUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.image)
        // The comparison with true treats a null attachment or flag as not optimising.
        val isOptimizing = attachment?.optimising == true
        if (!isOptimizing) {
            binding.image.setOnClickListener {
                val intent = Intent(requireActivity(), StreamingVideoPlayerActivity::class.java)
                // Only the first attachment URL is passed, and the extra is null when the list is
                // empty or missing.
                intent.putExtra("media_uri", attachment?.attachmentUrlsList?.firstOrNull())
                startActivity(intent)
            }
        }
        // The indicator and the play icon are always in opposite visibility states.
        binding.optimizingVideo.visibility = if (isOptimizing) View.VISIBLE else View.GONE
        binding.playIcon.visibility = if (!isOptimizing) View.VISIBLE else View.GONE
    }

}
