package com.lanvovo.android.ui.util

/** What a web page may ask of the app through its JavaScript interface. */
interface LanvovoAppConnector {
    fun openInAppLink(link: String)
    fun openExternalLink(url: String)
    fun updateTitle(title: String)
    fun closeWebView()
    fun logEvent(type: Int, intParam: Long, doubleParam: Double, stringParam: String?, analyticsContext: String?)
    fun nativePerformAction(action: String, stringParams: Array<String>?, intParams: LongArray?, callbackFn: String)
    fun nativeOpenInAppLinkWithCallback(link: String, callbackFn: String)

    /**
     * Reports a JS function result back as a single status flag.
     */
    interface JsFunctionCallback {
        // Reports the result of a JS function callback
        fun submitJsFunctionCallbackResults(status: Boolean)
    }
}
