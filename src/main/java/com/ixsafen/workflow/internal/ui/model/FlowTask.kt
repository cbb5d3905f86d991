/*
 * WorkflowViewModel keeps one of these in flowTasks: Loading while a request runs, InteractiveTask
 * once the server answers.
 */
package com.ixsafen.workflow.internal.ui.model

import com.ixsafen.workflow.internal.workflow.WorkflowTask

/** The workflow's state: loading the next task, or a task waiting for the user. */
internal sealed class FlowTask {
    object Loading : FlowTask()

    class InteractiveTask(val workflowTask: WorkflowTask) : FlowTask()
}
