package app.sdk.core.flow.screens.flowa.a2

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class A2ViewModel(
    val proceed: () -> Unit,
    val next: () -> Unit,
    val cancel: () -> Unit,
    val back: () -> Unit,
) : ViewModel()
