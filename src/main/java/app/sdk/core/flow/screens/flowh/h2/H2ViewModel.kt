package app.sdk.core.flow.screens.flowh.h2

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class H2ViewModel(
    val next: () -> Unit,
) : ViewModel()
