/*
 * Looks up the NFC scan screen's views once, at construction, and exposes them as typed
 * properties. inflate creates the root view and wraps it.
 */
package com.brisatra.nfc.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brisatra.core.flow.views.uiComponents.errorBanner.ErrorBanner
import com.brisatra.nfc.R

/** View binding of layout/activity_nfc_scan. */
internal class ActivityNfcScanBinding(val root: View) {
    /**
     * The lookups run eagerly, so an id missing from the layout throws NullPointerException at
     * construction.
     */
    val cancelButton: View = root.findViewById(R.id.cancel_button)
    val brisatraNfcProgress: ProgressBar = root.findViewById(R.id.brisatra_nfc_progress)
    val nfcBottomTitle: TextView = root.findViewById(R.id.nfc_bottom_title)
    val nfcBottomDescription: TextView = root.findViewById(R.id.nfc_bottom_description)
    val hintBanner: ErrorBanner = root.findViewById(R.id.hint_banner)

    companion object {
        // Inflated with a null parent, so the root's XML layout params are not applied here.
        fun inflate(inflater: LayoutInflater) = ActivityNfcScanBinding(inflater.inflate(R.layout.activity_nfc_scan, null))
    }
}
