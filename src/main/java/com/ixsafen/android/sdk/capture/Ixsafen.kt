/*
 * Tells whether the current process is the SDK's own, judged by its name.
 */
package com.ixsafen.android.sdk.capture

import android.app.Application
import android.content.Context

object Ixsafen {
    /** The SDK's screens run in the process that the manifest names with this suffix. */
    private const val PROCESS_SUFFIX = ":ixsafen"

    /**
     * A null process name reads as empty, so the result is false.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isIxsafenProcess(context: Context) = Application.getProcessName().orEmpty().endsWith(PROCESS_SUFFIX)
}
