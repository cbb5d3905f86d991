/*
 * Runs once: delays on the controller's timer with 500, cancels itself, then refreshes the view
 * model.
 */
package flow.screen.timer

import java.util.TimerTask

class DelayedViewModelTask(val controller: ScreenController) : TimerTask() {
    override fun run() {
        controller.timer().delay(500L)
        cancel()
        controller.viewModel.refresh()
    }
}
