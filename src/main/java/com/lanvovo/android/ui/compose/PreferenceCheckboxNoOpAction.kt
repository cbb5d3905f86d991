/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.lanvovo.android.ui.compose

object PreferenceCheckboxNoOpAction : () -> Unit { override fun invoke() {} }
