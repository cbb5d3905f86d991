/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.lanvovo.android.ui.compose

object PermissionHandlerNoOpAction2 : () -> Unit { override fun invoke() {} }
