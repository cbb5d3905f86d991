/*
 * Holds the KFlowCoordinator as the bound receiver so that Mo6ToA7 can be triggered later as a
 * plain Function0. All navigation lives in that coordinator method.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.KFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls Mo6ToA7 on the stored KFlowCoordinator each time it is
 * invoked.
 */
class Mo6ToA7Transition (
  receiver: KFlowCoordinator
): FunctionReferenceImpl(0, receiver, KFlowCoordinator::class.java, "Mo6ToA7", "Mo6ToA7${'$'}core_release()V", 0), Function0<Any?> {
  override fun invoke() {
    (receiver as KFlowCoordinator).Mo6ToA7()
  }
}
