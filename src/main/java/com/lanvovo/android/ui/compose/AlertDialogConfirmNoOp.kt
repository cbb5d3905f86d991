/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.lanvovo.android.ui.compose

object AlertDialogConfirmNoOp : () -> Unit { override fun invoke() {} }
