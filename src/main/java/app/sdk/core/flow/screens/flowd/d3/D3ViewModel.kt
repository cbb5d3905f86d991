package app.sdk.core.flow.screens.flowd.d3

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class D3ViewModel(
    val next: () -> Unit,
    val toJ: () -> Unit,
    val toK: () -> Unit,
    val toB3: () -> Unit,
    val back: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel()
