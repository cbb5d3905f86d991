package app.sdk.core.flow.screens.flowa.scan

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class ScanViewModel(
    val nextA6: () -> Unit,
    val nextA7: () -> Unit,
    val nextA6_1: () -> Unit,
    val nextA6_2: () -> Unit,
    val nextA6_3: () -> Unit,
    val nextA6_4: () -> Unit,
    val nextA6_5: () -> Unit,
    val back: () -> Unit,
    val finish: () -> Unit,
) : ViewModel()
