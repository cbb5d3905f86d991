/*
 * Reads the bundle stored under ARG_EXTRAS in a dialog's arguments. The renamed functions give
 * Java the same lookup under names that do not clash with the property's getter.
 */
@file:JvmName("DialogFragmentExtensionsKt")

package com.lanvovo.android.util

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The extras a dialog builder stored under "ARG_EXTRAS", or null.
 */
val DialogFragment.dialogExtras: Bundle?
    get() = arguments?.getBundle("ARG_EXTRAS")

@JvmName("dialogExtrasOf")
fun DialogFragment.getDialogExtras(): Bundle? = dialogExtras

@JvmName("dialogExtrasFor")
fun getDialogExtras(dialog: DialogFragment): Bundle? = dialog.dialogExtras
