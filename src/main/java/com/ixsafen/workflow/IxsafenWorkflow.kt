/*
 * Creates the intent that opens WorkflowActivity with a run's config and turns the activity's
 * result back into one of three listener calls. The result code is checked first, then a
 * serialized exception extra, then an exit-code extra. toWorkflowException returns a
 * WorkflowException unchanged. Anything else goes through WorkflowHttpExceptionMapper, and if that
 * throws, it is wrapped as an unknown exception with its message, or with an empty one.
 */
package com.ixsafen.workflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.workflow.internal.workflow.WorkflowHttpExceptionMapper
import com.ixsafen.api.client.jsonParserInstance
import com.ixsafen.workflow.internal.ui.WorkflowActivity

/** Starts a workflow run on its own screen and reads how it ended. */
class IxsafenWorkflow private constructor(private val context: Context) {

    /**
     * WorkflowConfig is Serializable, so it travels as an intent extra.
     */
    fun createIntent(workflowConfig: WorkflowConfig): Intent =
        Intent(context, WorkflowActivity::class.java).putExtra(EXTRA_CONFIG, workflowConfig)

    fun handleActivityResult(resultCode: Int, intent: Intent?, resultListener: ResultListener) {
        val exception = intent?.let { IntentCompat.getSerializableExtra(it, EXTRA_EXCEPTION, WorkflowException::class.java) }
        when {
            // RESULT_OK wins even when an exception extra is present. Any other code without an
            // exception counts as the user exiting; for example, a cancel with no intent gives
            // USER_LEFT_ACTIVITY.
            resultCode == Activity.RESULT_OK -> resultListener.onUserCompleted()
            exception != null -> resultListener.onException(exception)
            else -> resultListener.onUserExited(intent?.let { IntentCompat.getSerializableExtra(it, EXTRA_EXIT_CODE, ExitCode::class.java) } ?: ExitCode.USER_LEFT_ACTIVITY)
        }
    }

    interface ResultListener {
        fun onUserCompleted()

        fun onUserExited(exitCode: ExitCode)

        fun onException(exception: WorkflowException)
    }

    /**
     * Sealed, so callers can match every kind; as an Exception it is Serializable and fits in an
     * intent extra.
     */
    sealed class WorkflowException(message: String, cause: Throwable?) : Exception(message, cause) {
        class WorkflowInsufficientVersionException(message: String) : WorkflowException(message, null)

        class WorkflowHttpException(message: String, cause: Throwable) : WorkflowException(message, cause)

        class WorkflowUnknownException(message: String, cause: Throwable? = null) : WorkflowException(message, cause)
    }

    companion object {
        internal const val EXTRA_CONFIG = "ixsafen_workflow_config"
        internal const val EXTRA_EXCEPTION = "ixsafen_workflow_exception"
        internal const val EXTRA_EXIT_CODE = "ixsafen_workflow_exit_code"

        /**
         * The activity serves as the context for building intents.
         */
        fun create(activity: Activity) = IxsafenWorkflow(activity)
    }
}

/** A failure as the workflow reports it; a server's error body names its kind. */
internal fun Throwable.toWorkflowException() = this as? IxsafenWorkflow.WorkflowException
    ?: runCatching { WorkflowHttpExceptionMapper(jsonParserInstance).map(this) }
        .getOrElse { IxsafenWorkflow.WorkflowException.WorkflowUnknownException(message.orEmpty(), this) }
