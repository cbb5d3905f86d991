/*
 * A Runnable that makes fragmentDefinition the flow controller's current one and gives onDismiss
 * to the fragment that is then current; it touches fragments, so it belongs on the UI thread.
 */
package sdk.core.session.navigation.actions

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition

/**
 * Makes a screen the current one on the UI thread; what runs when it finishes is kept with the
 * fragment on show.
 */
class ShowFragmentAction(
    private val flowController: FlowController,
    private val fragmentDefinition: FragmentDefinition,
    private val animationDirection: AnimationDirection,
    private val onDismiss: (() -> Unit)?,
    private val blockNewFragments: Boolean,
) : Runnable {
    override fun run() {
        flowController.currentDefinition = fragmentDefinition
        // Runs after the definition is set; when no fragment is current, onDismiss is dropped.
        flowController.getCurrentFragment()?.onDismiss = onDismiss
    }
}
