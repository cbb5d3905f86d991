/*
 * Reaches the flow controller through the view-model factory and posts instructions to a scan
 * screen.
 */
package sdk.internal.flow

import com.brisatra.core.Brisatra
import sdk.core.impl.ui.flow.steps.ScanFlowFragment

/** The one flow controller, owned by the scanner's view-model factory. */
object FlowControllerProvider {
    /**
     * A getter, so it asks the factory again on every read instead of caching the controller.
     */
    val instance get() = Brisatra.getViewModelFactory().flowController

    fun getController() = instance

    /** Shows an instruction on the scan screen for this many milliseconds. */
    fun showInstruction(fragment: ScanFlowFragment, instruction: String?, duration: Long) = fragment.instruction.postValue(instruction to duration)
}
