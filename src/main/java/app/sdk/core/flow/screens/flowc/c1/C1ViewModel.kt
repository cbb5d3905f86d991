package app.sdk.core.flow.screens.flowc.c1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class C1ViewModel(
    val next: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel()
