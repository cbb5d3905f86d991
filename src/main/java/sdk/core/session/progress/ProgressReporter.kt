/*
 * Writes a scan's end state to the debug log under the tag Brisatra.
 */
package sdk.core.session.progress

import android.util.Log

/** Tells the log where a scan ended: finished or not, and the phase it was in. */
object ProgressReporter {
    fun report(finished: Boolean, phase: Int) {
        Log.d("Brisatra", "finished=$finished phase=$phase")
    }
}
