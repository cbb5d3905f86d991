package com.lanvovo.android.ui.util

import com.google.android.material.snackbar.Snackbar

/**
 * Provides the snackbar callback to use.
 */
interface SnackbarCallbackHolder {

    /**
     * The callback the holder provides for its snackbars.
     */
    fun getSnackbarCallback(): Snackbar.Callback
}
