package com.lanvovo.android.ui.util

interface LanvovoAppConnector {

    /**
     * Reports a JS function result back as a single status flag.
     */
    interface JsFunctionCallback {
        // Reports the result of a JS function callback
        fun submitJsFunctionCallbackResults(status: Boolean)
    }
}
