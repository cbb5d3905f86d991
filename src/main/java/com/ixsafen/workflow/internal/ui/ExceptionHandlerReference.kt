/*
 * Wraps a WorkflowViewModel as a one-argument function, so each Throwable passed to invoke goes to
 * its handleExceptions method.
 */
package com.ixsafen.workflow.internal.ui

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WorkflowViewModel::handleExceptions
class ExceptionHandlerReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    WorkflowViewModel::class.java,
    "handleExceptions",
    "handleExceptions(Ljava/lang/Throwable;)V",
    0
), Function1<Throwable, Any?> {
    /**
     * Casts the receiver, so anything other than a WorkflowViewModel makes this throw
     * ClassCastException.
     */
    override fun invoke(throwable: Throwable) {
        (receiver as WorkflowViewModel).handleExceptions(throwable)
    }
}
