/*
 * Passes only FaceMotionTask; WorkflowViewModel answers such a task by pushing MotionHostScreen,
 * with no processor in between.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.WorkflowTask
import io.reactivex.rxjava3.functions.Predicate

/**
 * Selects face motion tasks from the interactive task stream.
 */
internal object MotionTaskFilter : Predicate<Any> {
  override fun test(data: Any): Boolean = data is WorkflowTask.FaceMotionTask
}
