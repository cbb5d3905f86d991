/*
 * Shows the fallback screen after a failed NFC scan, with passport or ID-card texts and a looping
 * fallback video chosen by document type. The type comes in as a fragment argument from
 * newInstance and is read in onCreate. The texts and button listeners are set once per view in
 * onViewCreated, while the video restarts on every onResume. Cancel stops NFC and finishes the
 * host scan activity, while retry asks that activity to hide this hints screen.
 */
package com.brisatra.nfc.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brisatra.core.extensions.EMPTY
import com.brisatra.nfc.R
import com.brisatra.nfc.databinding.ScanFallbackBinding

class Mo7Fragment : AbstractNfcMoChildFragment() {
    private var documentType: String? = null
    private var binding: ScanFallbackBinding? = null

    private fun initializeOnclickListeners() {
        binding?.cancelButton?.setOnClickListener {
            activity?.let {
                (it as BrisatraNfcScanActivity).stopNfc(true)
                it.finish()
            }
        }
        // Retry leaves the activity open and only asks it to hide this hints screen.
        binding?.retryButton?.setOnClickListener {
            activity?.let {
                (it as BrisatraNfcScanActivity).hideHintsScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives an empty string, which falls into the ID-card branch like any
            // value other than "P".
            documentType = it.getString(ARG_DOCUMENT_TYPE) ?: String.EMPTY
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScanFallbackBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume because the base onPause stops playback. "P" in any case picks
        // the passport fallback video.
        loadAndStartVideo(
            if (documentType.equals("P", ignoreCase = true))
                R.raw.nfc_passport_scan_fallback_instruction_video
            else R.raw.nfc_id_card_scan_fallback_instruction_video
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeOnclickListeners()
        // The texts are set once per view here, not on resume. They reuse the O3 header and
        // instruction strings, so this screen shows the same texts as Mo3Fragment for the same
        // type.
        if (!documentType.equals("P", ignoreCase = true)) {
            binding?.headerTextView?.text = getString(R.string.SCREEN_O3_2_HEADER)
            binding?.instructionsTextView?.text = getString(R.string.SCREEN_O3_2_SCAN_INSTRUCTIONS)
        } else {
            binding?.headerTextView?.text = getString(R.string.SCREEN_O3_1_HEADER)
            binding?.instructionsTextView?.text = getString(R.string.SCREEN_O3_1_SCAN_INSTRUCTIONS)
        }
    }

    companion object {
        private const val ARG_DOCUMENT_TYPE = "documentType"

        @JvmStatic
        fun newInstance(documentType: String) =
            Mo7Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DOCUMENT_TYPE, documentType)
                }
            }
    }
}
