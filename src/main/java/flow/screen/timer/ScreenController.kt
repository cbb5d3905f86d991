/*
 * A liveness screen fragment with its view model and a blocking delay.
 */
package flow.screen.timer

import androidx.fragment.app.viewModels
import app.liveness.ui.screen.view.ScreenFragment
import app.liveness.ui.screen.view.actions.ScreenViewModel
import com.brisatra.liveness.BrisatraLiveness

/** The screen of one liveness check; its view model is refreshed on a timer. */
class ScreenController : ScreenFragment() {
    /**
     * Created lazily on first access by the liveness factory and scoped to this fragment.
     */
    val viewModel: ScreenViewModel by viewModels { BrisatraLiveness.viewModelFactory }

    fun timer() = this
    /**
     * Sleeps the calling thread, so on the main thread the UI stalls for the whole delay.
     */
    fun delay(millis: Long) = Thread.sleep(millis)
}
