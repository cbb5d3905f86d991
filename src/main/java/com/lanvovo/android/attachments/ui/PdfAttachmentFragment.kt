/*
 * Inflates a view binding, loads the attachment's URI from the view model into the image with
 * Glide, and passes the same URI, wrapped, to LanvovoUtils when the open icon is tapped.
 */
package com.lanvovo.android.attachments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvovo.android.databinding.FragmentAttachmentPdfBinding
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.util.glide.GlideApp
import dagger.hilt.android.AndroidEntryPoint

/** A PDF attachment's page: its first page as an image, opening the PDF in a viewer on a tap. */
@AndroidEntryPoint
class PdfAttachmentFragment : Hilt_PdfAttachmentFragment() {

    var _binding: FragmentAttachmentPdfBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may be used only while the
     * view exists.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentAttachmentPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself stays
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = viewModel.attachmentDetails.uri
        // DiskCacheStrategy.NONE keeps Glide from writing this image to its disk cache.
        GlideApp.with(requireContext()).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.image)
        binding.openIcon.setOnClickListener {
            LanvovoUtils.shareOrViewItem(requireActivity(), WrappedUri.parse(uri), false, null)
        }
    }
}
