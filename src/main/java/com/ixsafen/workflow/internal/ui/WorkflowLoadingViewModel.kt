/*
 * Holds the loading screen's state: a bare progress indicator at first, then waiting messages once
 * a timer running between onResume and onPause reaches its delay. viewState exposes the state
 * read-only.
 */
package com.ixsafen.workflow.internal.ui

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsafen.android.sdk.capture.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Example: resumed at 0 ms, the messages appear at 3000 ms unless onPause comes first.
 */
private const val WAITING_MESSAGES_DELAY_MS = 3_000L

/** While the next task loads: a progress indicator, then after a while messages asking to wait. */
internal class WorkflowLoadingViewModel : ViewModel() {

    private val state = MutableStateFlow<ViewState>(ViewState.ShowProgressOnly)
    val viewState: StateFlow<ViewState> = state
    private var waitingTimer: Job? = null

    fun onResume() {
        // A pause before the delay cancels the job, and the next resume waits the full delay
        // again; once set, the messages stay.
        waitingTimer = viewModelScope.launch {
            delay(WAITING_MESSAGES_DELAY_MS)
            state.value = ViewState.ShowWaitingMessages(R.string.ixsafen_workflow_loading_title, R.string.ixsafen_workflow_loading_subtitle)
        }
    }

    fun onPause() {
        waitingTimer?.cancel()
    }

    sealed class ViewState {
        object ShowProgressOnly : ViewState()

        class ShowWaitingMessages(@StringRes val titleId: Int, @StringRes val subTitleId: Int) : ViewState()
    }
}

/**
 * Starts fully transparent and animates alpha to 1, so each new text fades in.
 */
internal fun TextView.setTextWithAnimation(@StringRes textId: Int) {
    alpha = 0f
    setText(textId)
    animate().alpha(1f)
}
