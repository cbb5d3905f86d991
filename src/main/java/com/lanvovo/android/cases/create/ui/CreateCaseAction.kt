/*
 * Wraps the fragment's createCase call as a no-argument function for use as a callback.
 */
package com.lanvovo.android.cases.create.ui

class CreateCaseAction(private val fragment: CreateCaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.createCase()
    }
}
