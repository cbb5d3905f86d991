/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.lanvovo.android.ui.compose

object PreferenceSimpleNoOpAction : () -> Unit { override fun invoke() {} }
