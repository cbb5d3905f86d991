/*
 * Adapts a plain function into a LiveData Observer whose onChanged calls it. Equality and hashCode
 * follow the wrapped function, so two adapters around one function count as the same observer.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
