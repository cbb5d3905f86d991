/*
 * Starts patient case editing by passing the given edit mode string to the fragment unchanged.
 */
package com.lanvovo.android.ui.fragment

class EditPatientCaseAction(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(targetEditPcMode: String) {
        fragment.navigateToEditPatientCase(targetEditPcMode)
    }

}
