package com.brisatra.core

import sdk.common.shared.screens.navigation.KFlowCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument callable that calls closeScreen on the stored KFlowCoordinator every time it
 * is invoked.
 */
class AppViewModelFactoryCreate63 (
  receiver: KFlowCoordinator
): FunctionReferenceImpl(0, receiver, KFlowCoordinator::class.java, "closeScreen", "closeScreen${'$'}core_release()V", 0), (() -> Unit) {
  override fun invoke() {
    (receiver as KFlowCoordinator).closeScreen()
  }
}
