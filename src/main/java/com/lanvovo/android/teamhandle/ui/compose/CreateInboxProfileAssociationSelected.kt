/*
 * Handles picking an association by index: it first closes the change sheet, then asks the view
 * model to load that association.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.runtime.MutableState

import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel

internal class CreateInboxProfileAssociationSelected(
    private val showChangeBottomSheet: MutableState<Boolean>,
    private val viewModel: CreateInboxTeamViewModel?
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        showChangeBottomSheet.value = false
        // With a null view model, only the sheet closes.
        viewModel?.retrieveAssociation(index)
    }

}
