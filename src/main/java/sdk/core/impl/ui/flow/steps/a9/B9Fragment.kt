package sdk.core.impl.ui.flow.steps.a9

import sdk.core.impl.ui.flow.steps.StepFragment

/** The A9 step: the document is turned over. */
class B9Fragment : StepFragment()
