package app.sdk.core.flow.screens.flowe.e1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class E1ViewModel(
    val cancel: () -> Unit,
) : ViewModel()
