/*
 * Lets a snackbar callback act on the snackbar before display.
 */
package com.lanvovo.android.ui.util

import com.google.android.material.snackbar.Snackbar

abstract class ExtendedSnackbarCallback : Snackbar.Callback() {

    open fun beforeShow(snackbar: Snackbar) {}
}
