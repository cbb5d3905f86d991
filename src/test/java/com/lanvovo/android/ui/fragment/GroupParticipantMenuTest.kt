/*
 * Reads which options ContactInfoBottomSheetMenuFragment stores in its arguments for a group
 * participant, and in what order, for three combinations of flags. menu() shows the sheet on a
 * fresh activity and returns the "options" int array. It also checks that the contact id ends up
 * in the "extras" bundle.
 */
package com.lanvovo.android.ui.fragment

import androidx.fragment.app.FragmentActivity
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A group participant's menu: everyone may chat or open the profile; only an admin manages admins and members. */
@RunWith(RobolectricTestRunner::class)
class GroupParticipantMenuTest {

    private fun menu(onlyAdmin: Boolean, adminFirst: Boolean, isUserAdmin: Boolean): List<Int> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val menu = ContactInfoBottomSheetMenuFragment()
        menu.showGroupInfoParticipantMenu(activity.supportFragmentManager, ContactInformation(contactId = 7), onlyAdmin, adminFirst, isUserAdmin)
        assertEquals(7L, menu.requireArguments().getBundle("extras")!!.getLong("contact_id"))
        // The list keeps the array's order, and the assertions compare whole lists, so reordering
        // the menu's rows fails the test.
        return menu.requireArguments().getIntArray("options")!!.toList()
    }

    @Test
    fun adminsManageMembersOthersOnlyChatOrView() {
        val chatAndProfile = listOf(R.id.bottomsheet_item_start_chat, R.id.bottomsheet_item_view_profile)
        assertEquals(chatAndProfile, menu(onlyAdmin = false, adminFirst = false, isUserAdmin = false))
        // With onlyAdmin and isUserAdmin true, the extra rows are make-as-admin and remove, and
        // they come after chat and profile.
        assertEquals(chatAndProfile + listOf(R.id.bottomsheet_item_make_as_admin, R.id.bottomsheet_item_remove_participant),
            menu(onlyAdmin = true, adminFirst = false, isUserAdmin = true))
        // With adminFirst true, the admin row becomes dismiss-as-admin, and the two management
        // rows lead the list ahead of chat and profile.
        assertEquals(listOf(R.id.bottomsheet_item_dismiss_as_admin, R.id.bottomsheet_item_remove_participant) + chatAndProfile,
            menu(onlyAdmin = false, adminFirst = true, isUserAdmin = true))
    }
}
