/*
 * Adapts a Kotlin function to a LiveData Observer by calling the function with each changed value.
 * Equality and hash code follow the wrapped function, so a second wrapper around the same function
 * instance matches the first wherever observers are compared by equality.
 */
package com.lanvovo.android.ui.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any other Observer that is also a FunctionAdapter counts as equal when its delegate equals
     * this one, whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
