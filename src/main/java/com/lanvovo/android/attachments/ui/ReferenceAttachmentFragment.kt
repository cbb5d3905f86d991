/*
 * Shows the name, type and size of a file attachment, using info fetched in a coroutine on the
 * view lifecycle scope. When the fetch returns null, the fields keep their layout values.
 */
package com.lanvovo.android.attachments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentAttachmentReferenceBinding
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.util.AttachmentUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReferenceAttachmentFragment : Hilt_ReferenceAttachmentFragment() {

    var _binding: FragmentAttachmentReferenceBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttachmentReferenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.retrieveAttachmentInfo()
                ?.let { setupAttachmentInfo(it) }
        }
    }

    private fun setupAttachmentInfo(attachmentInfo: AttachmentInfo) {
        val mediaMetadata = attachmentInfo.mediaMetadata
        // A MIME type with no display name falls back to the localized unknown-type string.
        val fileType = AttachmentUtils.getMimeTypeDisplayName(mediaMetadata.mimeType)
            ?: resources.getString(R.string.unknown_mime_type)
        binding.apply {
            fileNameValue.text = mediaMetadata.name
            fileTypeValue.text =
                resources.getString(R.string.ref_file_info, fileType.uppercase(Locale.getDefault()))
            // The size is shown as the bare kilobyte number, without a unit.
            fileSizeValue.text = attachmentInfo.mediaMetadata.sizeInKb.toString()
        }
    }

}
