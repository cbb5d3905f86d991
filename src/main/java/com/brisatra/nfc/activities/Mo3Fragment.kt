/*
 * Shows the NFC scan instruction screen, choosing passport or ID-card header, instructions and
 * video by document type. The type comes in as a fragment argument from newInstance and is read in
 * onCreate. The texts and video are set on every onResume, after onCreateView has made the
 * binding. The cancel button stops NFC on the host scan activity and then finishes it.
 */
package com.brisatra.nfc.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brisatra.nfc.R
import com.brisatra.nfc.databinding.ScanInstructionBinding

class Mo3Fragment : AbstractNfcMoChildFragment() {
    /**
     * Stays null when no arguments are set. Null, or any value other than "P" in any case, selects
     * the ID-card texts and video.
     */
    private var documentType: String? = null
    private var binding: ScanInstructionBinding? = null

    private fun startInstructionVideo() {
        // "P" or "p" picks the passport strings, and the same test below picks the passport video.
        if (documentType.equals("P", ignoreCase = true)) {
            binding?.headerTextView?.text = getString(R.string.SCREEN_O3_1_HEADER)
            binding?.instructionsTextView?.text = getString(R.string.SCREEN_O3_1_SCAN_INSTRUCTIONS)
        } else {
            binding?.headerTextView?.text = getString(R.string.SCREEN_O3_2_HEADER)
            binding?.instructionsTextView?.text = getString(R.string.SCREEN_O3_2_SCAN_INSTRUCTIONS)
        }
        loadAndStartVideo(
            if (documentType.equals("P", ignoreCase = true))
                R.raw.nfc_passport_scan_instruction_video
            else R.raw.nfc_id_card_scan_instruction_video
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            documentType = it.getString(ARG_DOCUMENT_TYPE).orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScanInstructionBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed. Every use goes
        // through ?. and does nothing while it is null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because onPause in the base class hides and stops the video.
        startInstructionVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cancelButton?.setOnClickListener {
            // The host must be BrisatraNfcScanActivity or the cast throws. NFC is stopped with
            // true before the activity finishes.
            activity?.let {
                (it as BrisatraNfcScanActivity).stopNfc(true)
                it.finish()
            }
        }
    }

    companion object {
        private const val ARG_DOCUMENT_TYPE = "documentType"

        @JvmStatic
        fun newInstance(documentType: String) =
            Mo3Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DOCUMENT_TYPE, documentType)
                }
            }
    }

}
