package app.sdk.core.flow.screens.flowa.a5

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class A5ViewModel(
    val finish: () -> Unit,
    val next: () -> Unit,
    val back: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel()
