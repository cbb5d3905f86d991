package app.sdk.core.flow.screens.flowa.flowview

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class FlowViewModel(
    val cancel: () -> Unit,
) : ViewModel()
