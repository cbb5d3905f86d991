package com.lanvovo.android.patientcases.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData observer so that removal by an equal wrapper works.
 */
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
    fun equals(o: Any?): Boolean {
        // Two observers are equal when both wrap the same function delegate, regardless of wrapper
        // identity.
        if (o is Observer<*> && o is FunctionAdapter
        ) return getFunctionDelegate() == (o as FunctionAdapter).getFunctionDelegate() else return false
    }

    override
    fun hashCode(): Int {
        // Hash follows the delegate so it stays consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
