/*
 * Drives a group's info screens in Robolectric against the backend harness. Each test registers
 * Anna and other users, and each of them sends Anna a chat request that she accepts. Bob then
 * creates "Ward 3" with Anna as its admin. The test opens the group chat, taps its toolbar, builds
 * GroupInfoActivity from the intent that tap started, and waits for GroupEditFragment to list a
 * member. The first test renames the group, changes its members and leaves it, checking each
 * result as Bob's client reads the group from the backend. The second follows the picture edit to
 * a system picker that returns no data. The helpers find list rows by their text across the
 * screen's RecyclerViews, drive the contact picker and hand its result back, and confirm dialogs.
 */
package com.lanvovo.android.profile.group

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.fragments
import com.lanvovo.android.profile.group.ui.adapter.viewholder.GroupProfileHeaderViewHolder
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.OldContactService
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.ContactsPickerActivity
import com.lanvovo.android.ui.activity.GroupInfoActivity
import com.lanvovo.android.ui.activity.ProfilePictureEditActivity
import com.lanvovo.android.ui.dialog.EditTextDialog
import com.lanvovo.android.ui.fragment.ChatFragment
import com.lanvovo.android.ui.fragment.ContactsPickerFragment
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An admin of a group opens its info from the group chat: renames it, adds one contact, removes one member, and leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, qualifiers = "h2000dp", shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class GroupInfoScreenTest : StandInTest() {
    /**
     * Every check reads the group through held(), Bob's fetch from the backend, so the test
     * asserts what the server stores and not Anna's local copy.
     */
    @Test
    fun aGroupIsRenamedChangedAndLeftFromItsInfo() {
        val me = account.register("+31600000100", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        // Each user sends Anna a chat request with their own Retrofit, and Anna accepts it.
        // assertTrue fails the test if accepting returns false. The three users are destructured
        // in list order.
        val (bob, carol, dan) = listOf(TestUser("+31600000101") to "Bob", TestUser("+31600000102") to "Carol", TestUser("+31600000103") to "Dan").map { (u, name) ->
            account.registerOther(u, name).also {
                runBlocking { account.retrofitAs(it).create(ContactService::class.java).sendChatRequest(me) }
                assertTrue(account.client.contactControl.acceptContact(it.id))
            }
        }
        // Bob made the group with Anna and Carol, Anna as its admin
        val groupId = account.retrofitAs(bob).create(OldContactService::class.java).groupCreate(ContactsProto.GroupMutation.Request.newBuilder()
            .setName("Ward 3").addAllParticipants(listOf(me, carol.id)).addAdmins(me).build()).execute().body()!!.groupId
        // Fetches the group by id as Bob and takes the first contact of the response. Inside
        // waitFor it fetches again on each look.
        fun held() = runBlocking { account.retrofitAs(bob).create(ContactService::class.java).contactById(groupId) }.getContacts(0)
        // Anna's client fetches the group by id before the chat is opened with that id.
        account.client.contactControl.retrieveById(groupId, true)

        // The contact_id extra names the group, so the chat opened is the group's.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", groupId)).setup().get()
        fragments(chat.supportFragmentManager).filterIsInstance<ChatFragment>().single().toolbar.performClick() // the chat's title
        // waitFor returns the intent once the toolbar tap has started it.
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        // The fragment counts as ready only once Carol shows, that is, once the member list has
        // loaded.
        val group = waitFor("the group's info") { fragments(info.supportFragmentManager).filterIsInstance<GroupEditFragment>().firstOrNull { "Carol" in texts(it.requireView()) } }
        val list = group.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // rename: an empty name is not sent, "Ward 4" is
        shadowOf(info).clickMenuItem(R.id.action_edit)
        // Each name goes through the same steps: tap the name row, wait for the dialog by tag,
        // type the name, confirm, and wait for the dialog to close.
        listOf(" ", "Ward 4").forEach { name ->
            row(list, app.getString(R.string.group_info_name)).performClick()
            val dialog = waitFor { group.childFragmentManager.findFragmentByTag("name_edit_dialog") as EditTextDialog? }
            dialog.editText.setText(name)
            positive(dialog)
            // Waiting until the dialog is no longer added stops the next round's findFragmentByTag
            // from returning the same closed dialog.
            waitFor<Any> { dialog.takeIf { !it.isAdded } }
        }
        // Only the backend's name is checked, and it must reach "Ward 4".
        waitFor("the new name") { held().name.takeIf { it == "Ward 4" } }
        // Done is clicked only after the backend holds the new name.
        shadowOf(info).clickMenuItem(R.id.action_done)

        // add Dan, remove Carol, each picked in the contact picker
        pick(info, list, app.getString(R.string.search_the_network), "Dan")
        // Carol is removed only after Dan's addition shows on the backend, so the two changes
        // don't overlap.
        waitFor("Dan added") { held().participantsList.takeIf { dan.id in it } }
        pick(info, list, app.getString(R.string.group_remove_participants), "Carol")
        // A removal needs a confirmation, which is a dialog tagged confirm_remove_participants.
        positive(waitFor { group.childFragmentManager.findFragmentByTag("confirm_remove_participants") as DialogFragment? })
        waitFor("Carol removed") { held().participantsList.takeIf { carol.id !in it } }
        // Bob appears in the participants even though the request listed only Anna and Carol, so
        // the creator counts as a member.
        assertEquals(setOf(me, bob.id, dan.id), held().participantsList.toSet())

        row(list, app.getString(R.string.group_leave)).performClick()
        // Leaving also asks for confirmation, in a dialog tagged confirm_leave_group.
        positive(waitFor { group.childFragmentManager.findFragmentByTag("confirm_leave_group") as DialogFragment? })
        // The info activity finishing marks the leave as done. The set that follows must then be
        // without Anna.
        waitFor("the info closed") { info.isFinishing.takeIf { it } }
        assertEquals(setOf(bob.id, dan.id), held().participantsList.toSet())
    }

    /**
     * Builds a group of Anna and Bob. Picking a gallery image that the system picker answers with
     * an empty result must not open the picture editor, and the info screen must stay open.
     */
    @Test
    fun aGalleryThatAnswersNoPictureLeavesTheGroupInfoOpen() {
        val me = account.register("+31600000110", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val bob = account.registerOther(TestUser("+31600000111"), "Bob").also {
            runBlocking { account.retrofitAs(it).create(ContactService::class.java).sendChatRequest(me) }
            assertTrue(account.client.contactControl.acceptContact(it.id))
        }
        val groupId = account.retrofitAs(bob).create(OldContactService::class.java).groupCreate(ContactsProto.GroupMutation.Request.newBuilder()
            .setName("Ward 3").addAllParticipants(listOf(me)).addAdmins(me).build()).execute().body()!!.groupId
        account.client.contactControl.retrieveById(groupId, true)
        // Before the screens open, the client is marked as polling, with a successful poll at the
        // current time.
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()
        // READ_MEDIA_IMAGES is granted before the gallery option is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", groupId)).setup().get()
        fragments(chat.supportFragmentManager).filterIsInstance<ChatFragment>().single().toolbar.performClick()
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val group = waitFor("the group's info") { fragments(info.supportFragmentManager).filterIsInstance<GroupEditFragment>().firstOrNull { "Bob" in texts(it.requireView()) } }
        val list = group.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // edit → the group's picture → the sheet's gallery → the system picker, which answers no picture
        shadowOf(info).clickMenuItem(R.id.action_edit)
        // The header row is accepted only once it has a click listener, so the tap waits until the
        // edit mode has made the picture tappable.
        waitFor("the picture to tap") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is GroupProfileHeaderViewHolder && it.hasOnClickListeners() } }.performClick()
        val sheet = waitFor("the picture's sheet") { group.childFragmentManager.findFragmentByTag("AVATAR_OPTIONS_BOTTOMSHEET_TAG") as DialogFragment? }
        sheet.requireView().findViewById<View>(R.id.media_bottomsheet_item_gallery).performClick()
        // nextStartedActivityForResult stays null until the gallery option starts the picker.
        val picker = waitFor("the picker") { shadowOf(info).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // RESULT_OK with an empty Intent carries no picked document.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, Intent())

        // nothing to edit: no editor opens and the info stays
        assertFalse(generateSequence { shadowOf(info).nextStartedActivityForResult }.any { it.intent.component?.className == ProfilePictureEditActivity::class.java.name })
        // After the empty answer, the group info must not be finishing.
        assertFalse(info.isFinishing)
    }

    /** Taps the row [action], picks [name] in the contact picker it opens, and hands the picker's answer back. */
    private fun pick(info: Activity, list: RecyclerView, action: String, name: String) {
        // The row opens the contact picker for a result. The intent is asserted to target
        // ContactsPickerActivity before it is built.
        row(list, action).performClick()
        val started = waitFor { shadowOf(info).nextStartedActivityForResult }
        assertEquals(ContactsPickerActivity::class.java.name, started.intent.component?.className)
        // The picker is built from the same intent the info screen started, so it receives that
        // request's extras.
        val picker = Robolectric.buildActivity(ContactsPickerActivity::class.java, started.intent).setup().get()
        val fragment = waitFor(name) { fragments(picker.supportFragmentManager).filterIsInstance<ContactsPickerFragment>().firstOrNull { name in texts(it.requireView()) } }
        // Tapping the row with the name selects that contact, and the toolbar action confirms the
        // choice.
        row(fragment.requireView(), name).performClick()
        fragment.requireView().findViewById<View>(R.id.toolbar_action).performClick()
        // Only a finished picker has its final result code and intent.
        waitFor { picker.isFinishing.takeIf { it } }
        // The picker's result code and intent are handed back to the info screen as the answer to
        // the intent it started.
        shadowOf(info).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * Casts the dialog to androidx's AlertDialog, so a dialog of another type throws here.
     */
    private fun positive(dialog: DialogFragment) = (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** The list row (a RecyclerView's child) that shows [text]; the screen is tall enough for every row. */
    private fun row(v: View, text: String): View = waitFor(text) { lists(v).flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }.firstOrNull { text in texts(it) } }

    /**
     * Collects every RecyclerView by walking child views depth-first. It does not look inside a
     * found RecyclerView, so lists nested in a row are not returned.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }
}
