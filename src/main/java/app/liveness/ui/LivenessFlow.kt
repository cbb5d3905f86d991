package app.liveness.ui

import com.brisatra.liveness.BrisatraLiveness

/** The flow controller of the running liveness session. */
fun getFlowController() = BrisatraLiveness.viewModelFactory.flowController
