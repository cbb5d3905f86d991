package app.sdk.core.flow.screens.flowd.d2

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class D2ViewModel(
    val next: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel()
