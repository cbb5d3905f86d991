/*
 * Passes only ProofOfAddressTask, so WorkflowViewModel's cast that follows succeeds before the
 * task reaches PoaFlowProcessor.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.WorkflowTask
import io.reactivex.rxjava3.functions.Predicate

/**
 * Selects proof of address tasks from the interactive task stream.
 */
internal object PoaTaskFilter : Predicate<Any> {
  override fun test(data: Any): Boolean = data is WorkflowTask.ProofOfAddressTask
}
