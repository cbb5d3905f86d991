/*
 * Shows a video attachment as a still image that Glide loads from the attachment's URI, and starts
 * VideoPlayerActivity with that same URI when the image is tapped. The view binding exists only
 * between onCreateView and onDestroyView, so binding may be read only while the view is alive.
 */
package com.lanvovo.android.attachments.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.android.databinding.FragmentAttachmentVideoBinding
import com.lanvovo.android.media.ui.activity.VideoPlayerActivity
import com.lanvovo.android.util.glide.GlideApp
import dagger.hilt.android.AndroidEntryPoint

/** A video attachment's page: its first frame, opening the player on a tap. */
@AndroidEntryPoint
class VideoAttachmentFragment : Hilt_VideoAttachmentFragment() {

    var _binding: FragmentAttachmentVideoBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside the view's lifetime.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAttachmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // object lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = viewModel.attachmentDetails.uri
        GlideApp.with(requireContext()).load(uri).into(binding.image)
        binding.image.setOnClickListener {
            // The URI is passed under the "media_uri" extra key.
            startActivity(Intent(requireActivity(), VideoPlayerActivity::class.java).putExtra("media_uri", uri))
        }
    }
}
