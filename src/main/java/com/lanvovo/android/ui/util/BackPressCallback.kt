/*
 * A contract through which a part of a screen can consume the back press.
 */
package com.lanvovo.android.ui.util

/** A screen part that may handle the back press; true when it did. */
interface BackPressCallback {
    fun onBackPressed(): Boolean
}
