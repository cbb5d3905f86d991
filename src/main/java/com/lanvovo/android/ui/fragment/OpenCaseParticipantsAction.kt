/*
 * Opens the participants screen for the current patient case. The id is null when no case state is
 * loaded, and requireActivity throws when the fragment is detached.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.util.openCaseParticipants

class OpenCaseParticipantsAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().openCaseParticipants(fragment.chatViewModel.chatPcState?.patientCaseId)
    }
}
