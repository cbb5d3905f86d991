/*
 * Base screen holding a pair of toggle buttons, null until something assigns them.
 */
package app.liveness.ui.screen.view.actions.visibility

import app.liveness.ui.binding.ToggleButtons
import app.liveness.ui.screen.view.ScreenFragment

/** A screen whose first button gives way to its second (VisibilityRunnable). */
open class ToggleFragment : ScreenFragment() {
    @JvmField
    var buttons: ToggleButtons? = null
}
