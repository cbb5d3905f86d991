/*
 * Same pattern as the fallback binding but without a retry button; properties resolve from root at
 * construction.
 */
package com.brisatra.nfc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brisatra.nfc.R

/** View binding of layout/scan_instruction. */
class ScanInstructionBinding(val root: View) {
    val headerTextView: TextView = root.findViewById(R.id.header_text_view)
    val instructionsTextView: TextView = root.findViewById(R.id.instructions_text_view)
    val cancelButton: View = root.findViewById(R.id.cancel_button)

    companion object {
        // parent may be null, and with attachToRoot false the view is never added to it here.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = ScanInstructionBinding(inflater.inflate(R.layout.scan_instruction, parent, false))
    }
}
