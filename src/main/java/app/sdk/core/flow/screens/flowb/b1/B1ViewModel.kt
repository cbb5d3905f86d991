package app.sdk.core.flow.screens.flowb.b1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class B1ViewModel(
    val next: () -> Unit,
) : ViewModel()
