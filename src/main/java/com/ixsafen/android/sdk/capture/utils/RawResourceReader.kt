/*
 * Reads a raw resource into one UTF-8 string and closes the reader even when reading fails.
 */
package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import androidx.annotation.RawRes

internal class RawResourceReader(private val context: Context) {
    fun read(@RawRes id: Int) = context.resources.openRawResource(id).bufferedReader().use { it.readText() }
}
