package app.sdk.core.flow.screens.flowb.b3

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class B3ViewModel(
    val next: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel()
