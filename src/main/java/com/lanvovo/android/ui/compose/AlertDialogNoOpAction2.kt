package com.lanvovo.android.ui.compose

/**
 * Stateless callback that does nothing, for a second dialog action that needs no handler.
 */
object AlertDialogNoOpAction2 : () -> Unit { override fun invoke() {} }
