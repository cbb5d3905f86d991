/*
 * Typed view lookups for the scan fallback layout: a header, instructions text, a cancel button
 * and a retry button.
 */
package com.brisatra.nfc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brisatra.nfc.R

/** View binding of layout/scan_fallback. */
class ScanFallbackBinding(val root: View) {
    val headerTextView: TextView = root.findViewById(R.id.header_text_view)
    val instructionsTextView: TextView = root.findViewById(R.id.instructions_text_view)
    val cancelButton: View = root.findViewById(R.id.cancel_button)
    val retryButton: View = root.findViewById(R.id.retry_button)

    companion object {
        // attachToRoot is false, so parent only supplies layout params and the caller adds root
        // itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = ScanFallbackBinding(inflater.inflate(R.layout.scan_fallback, parent, false))
    }
}
