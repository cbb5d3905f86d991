/*
 * Callbacks for playback start, progress and stop, each keyed by media URI.
 */
package com.lanvovo.android.attachments.ui.util

interface AudioProgressListener {
    fun onAudioStopped(uri: String)
    fun onAudioProgressChanged(mediaUri: String, currentPosition: Int, totalSize: Int)
    fun onAudioStarted(uri: String)
}
