/*
 * Adapts a one-argument lambda into a lifecycle Observer, passing each value to it.
 */
package com.lanvovo.android.patientcases.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionToObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override
    fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override
    fun getFunctionDelegate(): Function<*>  {
        return function
    }

    override
    fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares by delegate, so two wrappers of one
        // function are equal; hashCode matches this.
        if (other is Observer<*> && other is FunctionAdapter
        ) return getFunctionDelegate() == other.getFunctionDelegate() else return false
    }

    override
    fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
