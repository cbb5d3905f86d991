/*
 * Tries to start audio recording, then switches the send-button UI to recording on success or back
 * to idle on failure.
 */
package com.lanvovo.android.cases.ui

internal class StartRecordingRunnable(private val handler: CaseDetailFragment.SendButtonHandler) : Runnable {

    override fun run() {
        if (handler.fragment.audioRecorderHelper.startRecording()) {
            handler.setupRecordingInProgressUi()
        } else {
            handler.setupIdleUi()
        }
    }

}
