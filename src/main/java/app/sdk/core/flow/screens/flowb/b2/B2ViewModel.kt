package app.sdk.core.flow.screens.flowb.b2

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class B2ViewModel(
    val next: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel()
