/*
 * Can be called any number of times; its body is empty and the Context is unused.
 */
package com.brisatra.nfc.internal.invoker

import android.content.Context

/** Prepares the NFC module before a scan; the chip is read by the module's own Kotlin code, so nothing native is loaded. */
internal object NfcLibraryLoader {
    fun loadLibrary(context: Context) {}
}
