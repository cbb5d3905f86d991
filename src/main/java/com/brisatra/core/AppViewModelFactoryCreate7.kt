package com.brisatra.core

import sdk.common.shared.screens.navigation.steps.AFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls A2ToA7 on the stored AFlowCoordinator each time it is
 * invoked.
 */
class AppViewModelFactoryCreate7 (
  receiver: AFlowCoordinator
): FunctionReferenceImpl(0, receiver, AFlowCoordinator::class.java, "A2ToA7", "A2ToA7${'$'}core_release()V", 0), (() -> Unit) {
  override fun invoke() {
    (receiver as AFlowCoordinator).A2ToA7()
  }
}
