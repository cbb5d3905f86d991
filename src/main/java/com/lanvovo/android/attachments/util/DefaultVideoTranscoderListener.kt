/*
 * Logs every transcoder callback through Timber and does nothing else: progress, completion and
 * cancellation at debug level, failures at error level with the throwable. The class is open, so a
 * subclass can override only the callbacks it needs.
 */
package com.lanvovo.android.attachments.util

import com.otaliastudios.transcoder.TranscoderListener
import timber.log.Timber

open class DefaultVideoTranscoderListener : TranscoderListener {
  override fun onTranscodeProgress(progress: Double) {
    Timber.d("onTranscodeProgress() called...progress:$progress")
  }

  override fun onTranscodeCompleted(successCode: Int) {
    Timber.d("onTranscodeCompleted() called")
  }

  override fun onTranscodeCanceled() {
    Timber.d("onTranscodeCanceled() called")
  }

  override fun onTranscodeFailed(exception: Throwable) {
    Timber.e(exception, "onTranscodeFailed() called with exception:$exception")
  }
}
