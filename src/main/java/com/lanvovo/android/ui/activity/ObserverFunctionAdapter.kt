/*
 * Lets a plain function act as a LiveData observer whose identity follows the wrapped function.
 */
package com.lanvovo.android.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function so it can be used as a LiveData observer.
class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Adapters wrapping equal functions are equal, so a fresh wrapper of the same function matches
     * one that is already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Derived from the same delegate as equals, which keeps equal adapters hashing alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
