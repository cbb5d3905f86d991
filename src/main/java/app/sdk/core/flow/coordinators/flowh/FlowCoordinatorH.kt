package app.sdk.core.flow.coordinators.flowh

import com.brisatra.core.flow.controller.FlowController
import core.internal.shared.flow.base.FlowAContext

/** Steps of the H (help) screens. */
class FlowCoordinatorH(flowController: FlowController) : FlowAContext(flowController)
