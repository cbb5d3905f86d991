package com.ixsafen.workflow.internal.ui

// Adapts a Kotlin function to an RxJava Function
class RxFunctionAdapter<T : Any, R : Any>(val function: (T) -> R) : io.reactivex.rxjava3.functions.Function<T, R> {
    /**
     * Delegates directly, so exceptions from the function reach the Rx chain as errors.
     */
    override fun apply(t: T): R = function.invoke(t)
}
