/*
 * Base of a step screen inside ScanFlowFragment; proceed runs the onProceed callback, if one is
 * set.
 */
package sdk.core.impl.ui.flow.steps

import androidx.fragment.app.Fragment
import com.brisatra.core.utils.CycleTimer

/** A step screen inside the scan screen; proceed hands the flow to the step's next screen. */
abstract class StepFragment : Fragment() {
    var instruction: String? = null
    var onProceed: (() -> Unit)? = null
    val flipTimer by lazy { CycleTimer(this) }

    /**
     * Throws ClassCastException unless the parent fragment is a ScanFlowFragment.
     */
    fun flowFragment() = parentFragment as ScanFlowFragment

    fun proceed() {
        onProceed?.invoke()
    }
}
