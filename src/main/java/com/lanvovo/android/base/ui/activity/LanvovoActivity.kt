/*
 * Tracks whether the screen is between onPause and onResume. Subclasses may also supply their own
 * handler for in-app open requests.
 */
package com.lanvovo.android.base.ui.activity

import com.lanvovo.android.ui.helper.OpenRequestHandler

/** A [NucleusActivity] that knows whether it is paused and may handle in-app open requests. */
abstract class LanvovoActivity : NucleusActivity() {

    var isPaused = false

    /** Handles in-app open requests in place; null falls back to the default handler. */
    open val openRequestHandler: OpenRequestHandler? get() = null

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        // Set before super.onPause, which posts the PAUSED event, so listeners already read true.
        isPaused = true
        super.onPause()
    }
}
