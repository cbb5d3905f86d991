package app.sdk.core.flow.screens.flowa.a8

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class A9ViewModel(
    val next: () -> Unit,
) : ViewModel()
