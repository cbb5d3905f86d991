/*
 * Adapts A2ToD1 into a Function0 bound to one coordinator.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.flowa.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls A2ToD1 on the stored AFlowCoordinator each time it is
 * invoked.
 */
class A2ToD1Transition (
  receiver: AFlowCoordinator
): FunctionReferenceImpl(0, receiver, AFlowCoordinator::class.java, "A2ToD1", "A2ToD1${'$'}core_release()V", 0), Function0<Any?> {
  /**
   * Each call records A2 as the back target and shows D1 through AFlowCoordinator.go, returning
   * Unit.
   */
  override fun invoke() {
    (receiver as AFlowCoordinator).A2ToD1()
  }
}
