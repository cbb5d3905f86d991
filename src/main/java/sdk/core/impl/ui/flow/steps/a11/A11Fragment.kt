package sdk.core.impl.ui.flow.steps.a11

import sdk.core.impl.ui.flow.steps.StepFragment

/** The A11 step: the document is turned over. */
class A11Fragment : StepFragment()
