/*
 * Adapts A3_2ToA7 into a Function0 bound to one coordinator.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls A3_2ToA7 on the stored AFlowCoordinator every time it is
 * invoked.
 */
class A3_2ToA7Transition (
  receiver: AFlowCoordinator
): FunctionReferenceImpl(0, receiver, AFlowCoordinator::class.java, "A3_2ToA7", "A3_2ToA7${'$'}core_release()V", 0), Function0<Any?> {
  /**
   * Each call records A3_2 as the back target and shows A7 through AFlowCoordinator.go, returning
   * Unit.
   */
  override fun invoke() {
    (receiver as AFlowCoordinator).A3_2ToA7()
  }
}
