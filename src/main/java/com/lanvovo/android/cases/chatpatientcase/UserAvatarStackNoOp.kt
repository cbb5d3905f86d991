/*
 * Shared function object for callbacks that must do nothing when invoked.
 */
package com.lanvovo.android.cases.chatpatientcase

private object UserAvatarStackNoOp : () -> Unit {
    override fun invoke() = Unit
}
