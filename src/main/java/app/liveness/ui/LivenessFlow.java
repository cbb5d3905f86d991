/*
 * Static Java entry point returning the flow controller from LivenessFlowKt.getFlowController.
 */
package app.liveness.ui;

import com.brisatra.liveness.flow.controller.FlowController;

public final class LivenessFlow {

    public static final FlowController getFlowController() {
        return LivenessFlowKt.getFlowController();
    }
}
