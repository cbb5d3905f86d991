/*
 * Built only through its Builder, since the constructor is private; being Serializable lets it
 * ride in an intent extra.
 */
package com.ixsafen.workflow

import com.ixsafen.android.sdk.capture.IxsafenTheme
import java.io.Serializable

/** A workflow run to start: the SDK token, the run's id, and the theme (the device's when null). */
class WorkflowConfig private constructor(
    val sdkToken: String,
    val workflowRunId: String,
    val theme: IxsafenTheme?,
) : Serializable {

    class Builder(private val sdkToken: String, private val workflowRunId: String) {
        private var theme: IxsafenTheme? = null

        /**
         * Returns the builder for chaining; if this is never called, the theme stays null.
         */
        fun withTheme(theme: IxsafenTheme) = apply { this.theme = theme }

        fun build() = WorkflowConfig(sdkToken, workflowRunId, theme)
    }
}
