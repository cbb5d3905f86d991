package app.sdk.core.flow.screens.flowg.g1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class G1ViewModel(
    val next: () -> Unit,
    val back: () -> Unit,
) : ViewModel()
