/*
 * J1 screen state: three fixed flow steps plus three optional callbacks that stay null until
 * assigned.
 */
package app.sdk.core.flow.screens.flowj.j1

import androidx.lifecycle.ViewModel

/** Holds the flow steps its screen may take; the coordinators build them. */
class J1ViewModel(
    val next: () -> Unit,
    val back: () -> Unit,
    val cancel: () -> Unit,
) : ViewModel() {
    /**
     * Because these are nullable, callers must check them before invoking.
     */
    var onNfcRequired: ((Boolean) -> Unit)? = null
    var onCroppingChecked: ((singleSided: Boolean) -> Unit)? = null
    var onManualEnabled: (() -> Unit)? = null
}
