package app.sdk.core.flow.screens.flowd.d1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class D1ViewModel(
    val next: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel()
