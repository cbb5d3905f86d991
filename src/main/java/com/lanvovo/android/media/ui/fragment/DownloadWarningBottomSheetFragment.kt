/*
 * Shows a bottom sheet warning before a download, with one button that goes back and another that
 * runs the given callback and then closes the sheet. The view binding exists only between
 * onCreateView and onDestroyView. Content descriptions are set from string resources once the view
 * is created.
 */
package com.lanvovo.android.media.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.android.R
import com.lanvovo.android.databinding.FragmentBottomsheetDownloadWarningBinding

/**
 * The download callback is held as a constructor argument. A fragment that the system recreates
 * through its no-argument constructor does not have it, and its download only closes the sheet.
 */
class DownloadWarningBottomSheetFragment(
    private val onDownload: Runnable
) : Hilt_DownloadWarningBottomSheetFragment() {

    /**
     * Used by the system when it recreates the fragment. The empty Runnable leaves dismissal as
     * the download button's only effect.
     */
    constructor() : this(Runnable {})

    private var _binding: FragmentBottomsheetDownloadWarningBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomsheetDownloadWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the old view hierarchy while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.downloadWarningButtonGoBack.setOnClickListener {
            dismiss()
        }

        binding.downloadWarningButtonDownload.setOnClickListener {
            // The callback runs before dismiss, while the sheet is still shown.
            onDownload.run()
            dismiss()
        }

        // accessibility stuff
        setupContentDescriptions()
    }

    private fun setupContentDescriptions() {
        binding.downloadWarningTitle.contentDescription = resources.getString(R.string.download_warning_title)
        binding.downloadWarningText.contentDescription = resources.getString(R.string.download_warning_text)
        binding.downloadWarningButtonDownload.contentDescription = resources.getString(R.string.download_warning_download_anyway)
        binding.downloadWarningButtonGoBack.contentDescription = resources.getString(R.string.download_warning_cancel)
    }
}
