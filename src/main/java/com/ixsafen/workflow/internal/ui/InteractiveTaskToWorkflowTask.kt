/*
 * Mapper that unwraps a FlowTask.InteractiveTask into the WorkflowTask it wraps, via its
 * workflowTask property.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.FlowTask
import com.ixsafen.workflow.internal.workflow.WorkflowTask

internal object InteractiveTaskToWorkflowTask : (FlowTask.InteractiveTask) -> WorkflowTask {
    override fun invoke(task: FlowTask.InteractiveTask): WorkflowTask = task.workflowTask
}
