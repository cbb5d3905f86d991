package app.sdk.core.flow.screens.flowa.a4

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class A4ViewModel(
    val finish: (Boolean) -> Unit,
    val showH1: () -> Unit,
    val showH2: () -> Unit,
    val retry: () -> Unit,
) : ViewModel()
