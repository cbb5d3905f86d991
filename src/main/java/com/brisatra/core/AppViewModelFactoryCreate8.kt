package com.brisatra.core

import sdk.common.shared.screens.navigation.steps.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls A3_2ToA2 on the stored AFlowCoordinator every time it is
 * invoked.
 */
class AppViewModelFactoryCreate8 (
  receiver: AFlowCoordinator
): FunctionReferenceImpl(0, receiver, AFlowCoordinator::class.java, "A3_2ToA2", "A3_2ToA2${'$'}core_release()V", 0), (() -> Unit) {
  override fun invoke() {
    (receiver as AFlowCoordinator).A3_2ToA2()
  }
}
