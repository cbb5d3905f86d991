/*
 * Adds an extension that puts together the menu item ids for a group participant and passes them,
 * with the contact's id as extras, to the shared bottom-sheet display.
 */
package com.lanvovo.android.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation

/** The menu of a group participant: chat and profile, and to an admin the admin items. */
class ContactInfoBottomSheetMenuFragment : BottomSheetMenuFragment()

/**
 * Shows the menu for [contact] under "CONTACT_INFO_BOTTOMSHEET_TAG", its items reporting the
 * contact_id: an admin may make a non-admin ([onlyAdmin]) an admin or dismiss an admin, and remove
 * either; [adminFirst] puts those items first.
 */
fun ContactInfoBottomSheetMenuFragment.showGroupInfoParticipantMenu(
    fragmentManager: FragmentManager,
    contact: ContactInformation,
    onlyAdmin: Boolean,
    adminFirst: Boolean,
    isUserAdmin: Boolean
) {
    val common = intArrayOf(R.id.bottomsheet_item_start_chat, R.id.bottomsheet_item_view_profile)
    val admin = when {
        // A viewer who is not an admin gets an empty array, so only the two common items are
        // shown.
        !isUserAdmin -> intArrayOf()
        onlyAdmin -> intArrayOf(R.id.bottomsheet_item_make_as_admin, R.id.bottomsheet_item_remove_participant)
        else -> intArrayOf(R.id.bottomsheet_item_dismiss_as_admin, R.id.bottomsheet_item_remove_participant)
    }
    /**
     * This replaces any earlier arguments; the contact id sits in a bundle nested under "extras".
     */
    arguments = bundleOf("extras" to bundleOf("contact_id" to contact.contactId))
    /**
     * Example: an admin viewer with onlyAdmin and adminFirst both true gets make admin, remove
     * participant, start chat, view profile.
     */
    fragmentManager.showBottomSheetMenuFragment(if (adminFirst) admin + common else common + admin, "CONTACT_INFO_BOTTOMSHEET_TAG", this)
}
