package app.sdk.core.flow.screens.flowh.h1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class H1ViewModel(
    val next: () -> Unit,
    val back: () -> Unit,
) : ViewModel()
