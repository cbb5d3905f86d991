package app.sdk.core.flow.coordinators.flowc

import com.brisatra.core.flow.controller.FlowController
import core.internal.shared.flow.base.FlowAContext

/** Steps of the D screens. */
class CFlowCoordinator(flowController: FlowController) : FlowAContext(flowController)
