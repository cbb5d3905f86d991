package com.brisatra.core

import sdk.common.shared.screens.navigation.KFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls Mo6ToA7 on the stored KFlowCoordinator each time it is
 * invoked.
 */
class AppViewModelFactoryCreate61 (
  receiver: KFlowCoordinator
): FunctionReferenceImpl(0, receiver, KFlowCoordinator::class.java, "Mo6ToA7", "Mo6ToA7${'$'}core_release()V", 0), (() -> Unit) {
  override fun invoke() {
    (receiver as KFlowCoordinator).Mo6ToA7()
  }
}
