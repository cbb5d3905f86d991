/*
 * Turns any Throwable into a WorkflowException by reading its HTTP error body. A non-empty body is
 * decoded as JSON and sorted by its type field, while a null or empty body yields an unknown
 * exception that keeps the original message.
 */
package com.ixsafen.android.sdk.workflow.internal.workflow

import com.ixsafen.android.sdk.capture.utils.httpErrorBodyString
import com.ixsafen.android.sdk.capture.utils.isNotNullOrEmpty
import com.ixsafen.android.sdk.capture.utils.mapper.Mapper
import com.ixsafen.android.sdk.workflow.internal.network.IxsafenHttpException
import com.ixsafen.workflow.IxsafenWorkflow.WorkflowException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val VERSION_NOT_SUPPORTED = "unsupported_sdk_version"

internal class WorkflowHttpExceptionMapper(private val jsonParser: Json) :
    Mapper<Throwable, WorkflowException> {

    override fun map(input: Throwable): WorkflowException {
        val errorBody = input.httpErrorBodyString()
        return if (errorBody.isNotNullOrEmpty()) {
            // The !! holds because the check above excludes null; a body that cannot be decoded
            // throws out of map instead of being mapped.
            val error = jsonParser.decodeFromString<IxsafenHttpException>(errorBody!!)
            if (error.type == VERSION_NOT_SUPPORTED) {
                // Unlike the generic HTTP case, this exception gets only the server message, not
                // the original throwable.
                WorkflowException.WorkflowInsufficientVersionException(error.message)
            } else {
                WorkflowException.WorkflowHttpException(error.message, input)
            }
        } else {
            // orEmpty gives an empty message when the throwable carries none.
            WorkflowException.WorkflowUnknownException(input.message.orEmpty(), input)
        }
    }
}
