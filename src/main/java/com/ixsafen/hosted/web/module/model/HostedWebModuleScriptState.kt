/*
 * Enum of three script evaluation states; ordinals follow declaration order.
 */
package com.ixsafen.hosted.web.module.model

internal enum class HostedWebModuleScriptState {
    NOT_EVALUATED,
    SHOULD_EVALUATE,
    EVALUATED
}
