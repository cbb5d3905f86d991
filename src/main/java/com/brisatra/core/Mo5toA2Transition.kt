/*
 * Wraps KFlowCoordinator's Mo5toA2 as a Function0. The cast in invoke works because the
 * constructor's argument is the bound receiver, and all navigation happens in the coordinator
 * method.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.KFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls Mo5toA2 on the stored KFlowCoordinator each time it is
 * invoked.
 */
class Mo5toA2Transition (
  receiver: KFlowCoordinator
): FunctionReferenceImpl(0, receiver, KFlowCoordinator::class.java, "Mo5toA2", "Mo5toA2${'$'}core_release()V", 0), Function0<Any?> {
  override fun invoke() {
    (receiver as KFlowCoordinator).Mo5toA2()
  }
}
