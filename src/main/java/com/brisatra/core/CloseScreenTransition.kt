/*
 * Lets a KFlowCoordinator's closeScreen be stored and fired as a Function0. Its invoke is declared
 * to return Unit rather than Any?, which still satisfies Function0<Any?>.
 */
package com.brisatra.core

import app.sdk.core.flow.coordinators.KFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls closeScreen on the stored KFlowCoordinator every time it
 * is invoked.
 */
class CloseScreenTransition (
  receiver: KFlowCoordinator
): FunctionReferenceImpl(0, receiver, KFlowCoordinator::class.java, "closeScreen", "closeScreen${'$'}core_release()V", 0), Function0<Any?> {
  override fun invoke() {
    (receiver as KFlowCoordinator).closeScreen()
  }
}
