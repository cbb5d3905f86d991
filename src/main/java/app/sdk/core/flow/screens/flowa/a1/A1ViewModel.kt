package app.sdk.core.flow.screens.flowa.a1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class A1ViewModel(
    val proceed: () -> Unit,
    val next: () -> Unit,
    val back: () -> Unit,
) : ViewModel()
