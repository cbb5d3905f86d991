package app.sdk.core.flow.coordinators.flowh

import com.brisatra.core.flow.controller.AnimationDirection
import com.brisatra.core.flow.controller.FlowController
import com.brisatra.core.flow.controller.FragmentDefinition
import core.internal.shared.flow.base.FlowAContext

/** Steps of the H (help) screens. */
class FlowCoordinatorH(flowController: FlowController) : FlowAContext(flowController)
