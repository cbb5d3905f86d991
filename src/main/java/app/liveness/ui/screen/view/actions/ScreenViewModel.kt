/*
 * Check screen state with two flow callbacks and a redraw signal.
 */
package app.liveness.ui.screen.view.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of a check screen: [onDone] and [onSkip] move the flow on; [refresh] tells observers to redraw. */
class ScreenViewModel(val onDone: () -> Unit, val onSkip: () -> Unit) : ViewModel() {
    /**
     * postValue lets refresh run from any thread, and each call emits Unit to observers.
     */
    val refreshes = MutableLiveData<Unit>()

    fun refresh() = refreshes.postValue(Unit)
}
