/*
 * Packages Mo6toA13 on a KFlowCoordinator as a Function0 with no arguments. Each invoke forwards
 * straight to the method and returns Unit.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.KFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls Mo6toA13 on the stored KFlowCoordinator each time it is
 * invoked.
 */
class Mo6toA13Transition (
  receiver: KFlowCoordinator
): FunctionReferenceImpl(0, receiver, KFlowCoordinator::class.java, "Mo6toA13", "Mo6toA13${'$'}core_release()V", 0), Function0<Any?> {
  override fun invoke() {
    (receiver as KFlowCoordinator).Mo6toA13()
  }
}
