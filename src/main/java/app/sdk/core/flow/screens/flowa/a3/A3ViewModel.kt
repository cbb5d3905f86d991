package app.sdk.core.flow.screens.flowa.a3

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class A3ViewModel(
    val next: () -> Unit,
    val back: () -> Unit,
) : ViewModel()
