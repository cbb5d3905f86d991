package com.lanvovo.android.ui.compose

// Drops events that arrive within 300 ms of the previous one.
class MultipleEventsCutterImpl : MultipleEventsCutter {
    /**
     * Starting at zero lets the first event through.
     */
    private var lastEventTimeMs: Long = 0

    override fun processEvent(event: () -> Unit) {
        if (now - lastEventTimeMs >= 300L) {
            event.invoke()
        }
        // This also runs for dropped events, so steady taps under 300 ms apart keep every tap
        // after the first blocked.
        lastEventTimeMs = now
    }

    val now: Long
        get() = System.currentTimeMillis()
}
