package app.sdk.core.flow.coordinators.flowe

import com.brisatra.core.flow.controller.FlowController
import core.internal.shared.flow.base.FlowAContext

/** Steps of the F screens. */
class EFlowCoordinator(flowController: FlowController) : FlowAContext(flowController)
