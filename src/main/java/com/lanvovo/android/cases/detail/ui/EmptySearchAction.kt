package com.lanvovo.android.cases.detail.ui

object EmptySearchAction : () -> Unit {
    // Intentionally does nothing
    override fun invoke() {}
}
