/*
 * Holds a preformatted waveform sample string and duration text, both null until loaded.
 */
package com.lanvovo.android.ui.helper

data class AudioAttachmentInfoUI(
    val samples: String? = null,
    val duration: String? = null
)
