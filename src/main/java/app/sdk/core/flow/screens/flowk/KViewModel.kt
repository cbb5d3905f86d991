package app.sdk.core.flow.screens.flowk

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
open class KViewModel(
    val next: () -> Unit,
    val back: (() -> Unit)?,
) : ViewModel()
