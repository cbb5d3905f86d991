/*
 * Maps every Boolean, true or false alike, to the constant 0.
 */
package com.lanvovo.android.ui.fragment

internal object ComposeBooleanToZero : Function1<Boolean, Int> {
    override fun invoke(it: Boolean): Int {
        return 0
    }
}
