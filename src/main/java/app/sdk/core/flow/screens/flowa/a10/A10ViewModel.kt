package app.sdk.core.flow.screens.flowa.a10

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class A10ViewModel(
    val next: () -> Unit,
) : ViewModel()
