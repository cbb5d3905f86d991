/*
 * Holds a single flag for whether the toolbar is shown.
 */
package com.ixsafen.workflow.internal.ui.model

internal class ToolbarState(val isVisible: Boolean)
