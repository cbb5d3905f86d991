/*
 * Opens a case from the fragment's activity with the given contact, state, session ids and
 * confirmation flag.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle

import com.lanvovo.android.util.openCase

class OpenCaseAction(private val fragment: ChatFragment) : (Long, Int?, Bundle?, Boolean) -> Unit {
    override fun invoke(contactId: Long, patientState: Int?, sessionIds: Bundle?, showConfirmationDialog: Boolean) {
        // patientState must be non-null or the !! throws, unless the activity is already null,
        // because ?. then skips the call and its arguments.
        fragment.activity?.openCase(contactId, patientState!!, sessionIds, showConfirmationDialog)
    }
}
