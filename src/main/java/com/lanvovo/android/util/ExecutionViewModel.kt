package com.lanvovo.android.util


import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Viewmodel which exposes the state of asynchronous executions.
 *
 * Useful for interacting with the views, i.e: showing a blocking progress bar while some async
 * action is taking place, enabling/disabling a button, etc.
 */
class ExecutionViewModel : ViewModel() {

    /**
     * Represents possible states of async commands.
     */
    enum class ExecutionState {
        IDLE, IN_PROGRESS, ERROR
    }

    /**
     * Holds the block that failed last, so a view can offer to run it again.
     */
    private val lastCommandRef = AtomicReference<(suspend () -> Unit)?>()

    private val _executionStateEvent = MutableLiveData<Event<ExecutionState>>()


    /**
     * Null unless the most recent state was set with a command.
     */
    fun getLastCommand(): (suspend () -> Unit)? = lastCommandRef.get()

    fun getExecutionStateEvent(): LiveData<Event<ExecutionState>> = _executionStateEvent

    /**
     * Sets the state of the viewmodel to IDLE, IN_PROGRESS or ERROR
     *
     * This is what views should observe in order to show progress, errors, etc.
     */
    fun setState(
        state: ExecutionState,
        command: (suspend () -> Unit)? = null
    ) {
        // Each state change replaces the stored command, so any state other than ERROR from
        // launchExecute clears it.
        lastCommandRef.set(command)
        // Setting value requires the main thread; viewModelScope dispatches on Main, so
        // launchExecute meets this.
        _executionStateEvent.value = Event(state)
    }

    /**
     * Sets the state of the viewmodel to IN_PROGRESS
     *
     * This is what views should observe in order to show progress
     * Updates the progress until the execution block finishes
     */
    fun launchExecute(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                // Observers see IN_PROGRESS before the block starts and IDLE only after it returns
                // normally.
                setState(ExecutionState.IN_PROGRESS)
                block()
                setState(ExecutionState.IDLE)
            } catch (ex: CancellationException) {
                setState(ExecutionState.IDLE)
                throw ex
            } catch (ex: Exception) {
                Timber.e(ex, "error invoking block")
                // The failed block is kept with ERROR so a retry can pass it straight back to
                // launchExecute.
                setState(ExecutionState.ERROR, block)
            }
        }
    }
}
