/*
 * DocumentCaptureScreen builds a new fragment on each call and passes its fields as arguments.
 */
package com.ixsafen.android.sdk.capture.ui

import androidx.fragment.app.Fragment

/** A screen the flow can show. */
interface Screen {
    fun createFragment(): Fragment
}
