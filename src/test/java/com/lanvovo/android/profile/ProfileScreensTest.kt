/*
 * Starts real activities under Robolectric against the test backend, reached through StandInTest's
 * app, account and server. Each test registers an account and shapes the backend data, such as
 * contacts or associations. It then walks the screens by building each activity from the intent
 * the previous one recorded, and checks what the screen shows or what ProfileService reads back.
 * The private helpers find things by what they show: Compose rows through the semantics tree of
 * every RootForTest in the view hierarchy, and RecyclerView rows by their label. Both are polled
 * with waitFor until they appear.
 */
package com.lanvovo.android.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.fragments
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.android.profile.user.ui.activity.MyProfileEditActivity
import com.lanvovo.android.profile.user.ui.activity.OrganisationEditActivity
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivity
import com.lanvovo.android.profile.user.ui.fragment.OrganisationEditFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.dialog.EditTextDialog
import com.lanvovo.android.ui.dialog.MultiEntryDialog
import com.lanvovo.android.ui.fragment.ChatFragment
import com.lanvovo.android.ui.fragment.OpenContactProfileAction
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.BackendProfiles
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto.User.AssociationView.Item
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile screens as the user reaches them: another user's profile from a chat, the own profile's edit and an organisation's items from the profile tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class ProfileScreensTest : StandInTest() {
    /**
     * Resolved on first use, and reads go through the app's client service factory, so they return
     * what the backend stored for the registered account.
     */
    private val profiles by lazy { EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(ProfileService::class.java) }

    @Test
    fun aChatOpensTheOtherUsersProfileWithTheirNameAndProfession() {
        val me = account.register("+31600000080", "Anna")
        val bob = account.registerOther(TestUser("+31600000081"), "Bob", profession = 12)
        // Bob sends the chat request through his own Retrofit client and Anna's client accepts it,
        // so the two are contacts before the chat opens.
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        // Sets the client's polling flags as if a poll had just succeeded, before the chat screen
        // is built.
        account.client.pollingRunning = true
        account.client.lastSuccessfulPoll = System.currentTimeMillis()

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
        // the chat rows' open-profile callback (a tap on the sender)
        OpenContactProfileAction(fragments(chat.supportFragmentManager).filterIsInstance<ChatFragment>().single())(bob.id)
        // The callback starts the profile activity from the chat activity, so its intent is
        // recorded on the chat's shadow, and waitFor polls until it appears.
        val started = waitFor("the profile's intent") { shadowOf(chat).nextStartedActivity }
        assertEquals(UserProfileActivity::class.java.name, started.component?.className)
        // The recorded intent is built into the real profile activity, carrying whatever extras
        // the callback put in it.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, started).setup().get()
        // Passes once the decor view's texts contain both Bob's name and the profession text the
        // app shows for his registered profession.
        waitFor("Bob's name and profession") { texts(profile.window.decorView).takeIf { "Bob" in it && "Cardiologist" in it } }
    }

    @Test
    fun theProfileTabsEditScreenSavesTwoTypedFields() {
        account.register("+31600000082", "Anna", headline = "Cardiology")
        val main = mainOnProfileTab()
        // The profile tab's own row shows the user's name, and tapping it starts the edit screen
        // for a result, hence nextStartedActivityForResult.
        tapComposeRow(main, "Anna")
        val edit = Robolectric.buildActivity(MyProfileEditActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        for ((label, value) in listOf(R.string.title to "Dr", R.string.headline to "Cardiologist")) {
            // Each row is found by its label string, and clicking it must reveal its inline
            // EditText (asserted with isShown) before the value is typed.
            val row = row(edit, app.getString(label))
            row.performClick()
            row.findViewById<EditText>(R.id.profile_item_value_edit).apply { assertTrue(isShown) }.setText(value)
        }
        // Done in the options menu saves, and the screen finishing is what the wait below takes as
        // the save having completed.
        shadowOf(edit).clickMenuItem(R.id.action_done)
        waitFor("the edit screen to close") { edit.isFinishing.takeIf { it } }
        val stored = runBlocking { profiles.retrieveUserProfile() }
        assertEquals(listOf("Dr", "Cardiologist"), listOf(stored.title, stored.headline))
    }

    @Test
    fun anOrganisationsEditableItemIsChangedFromTheProfileTab() {
        val me = account.register("+31600000083", "Anna")
        fun item(id: Int, title: String, editable: Boolean, value: String) =
            Item.newBuilder().setItemId(id).setType(Item.Type.TEXT).setTitle(title).setEditable(editable).addValue(value).build()
        // Adds association 21 with one editable and one read-only item and makes the account a
        // member, so the profile tab lists it.
        server.backend.profiles.addAssociation(21, "St Mary Hospital", listOf(item(1, "Department", true, "Surgery"), item(2, "Staff number", false, "S-17")), listOf(me))
        val main = mainOnProfileTab()
        tapComposeRow(main, "St Mary Hospital")
        val screen = Robolectric.buildActivity(OrganisationEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Only waits until the read-only row is shown, without tapping it.
        row(screen, "Staff number")
        row(screen, "Department").performClick()
        val fragment = fragments(screen.supportFragmentManager).filterIsInstance<OrganisationEditFragment>().single()
        // The editable row opens an EditTextDialog in the fragment's child manager under this tag,
        // and a missing lookup or a different dialog type keeps waitFor polling.
        val dialog = waitFor("the item's dialog") { fragment.childFragmentManager.findFragmentByTag("association_item_edit_dialog") as? EditTextDialog }
        dialog.editText.setText("Cardiology")
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the row shows the new value, the backend must hold it while the read-only item
        // keeps its original value.
        waitFor("the new value on screen") { row(screen, "Department").takeIf { "Cardiology" in texts(it) } }
        // The organisation comes back as the single extended profile, mapped to title and
        // value-list pairs in stored order.
        val held = runBlocking { profiles.retrieveUserProfile() }.extendedProfileList.single().itemList.map { it.title to it.valueList }
        assertEquals(listOf("Department" to listOf("Cardiology"), "Staff number" to listOf("S-17")), held)
    }

    @Test
    fun anOrganisationWithoutALogoColourOpensFromTheProfileTab() {
        val me = account.register("+31600000084", "Anna")
        // addAssociation returns the stored association, whose view and values are copied below
        // into a replacement with the logo colour cleared.
        val held = server.backend.profiles.addAssociation(22, "City Clinic", emptyList(), listOf(me))
        // the logo colour is left unset, so the app reads it as ""
        server.backend.profiles.associations[22] = BackendProfiles.Association(held.view.toBuilder().clearLogoBgColour().build()).apply { values.putAll(held.values) }
        val main = mainOnProfileTab()
        tapComposeRow(main, "City Clinic")
        val screen = Robolectric.buildActivity(OrganisationEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Passes when the header's name view shows the organisation, which needs the screen to
        // have set up without a colour value.
        waitFor("the organisation's header") { screen.findViewById<TextView>(R.id.name)?.text?.toString()?.takeIf { it == "City Clinic" } }
    }

    @Test
    fun anOrganisationsListItemCancelledAtOnceLeavesItsScreenOpen() {
        val me = account.register("+31600000084", "Anna")
        // An editable multiple-value item with two values, so its row opens a MultiEntryDialog
        // rather than a single-text dialog.
        val languages = Item.newBuilder().setItemId(3).setType(Item.Type.TEXT).setTitle("Languages").setEditable(true).setMultiple(true).addValue("Dutch").addValue("English").build()
        server.backend.profiles.addAssociation(22, "St Mary Hospital", listOf(languages), listOf(me))
        val main = mainOnProfileTab()
        tapComposeRow(main, "St Mary Hospital")
        val screen = Robolectric.buildActivity(OrganisationEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        row(screen, "Languages").performClick()
        val fragment = fragments(screen.supportFragmentManager).filterIsInstance<OrganisationEditFragment>().single()
        val looper = shadowOf(Looper.getMainLooper())
        // Idling the main looper on each try lets the dialog's show run before the lookup.
        val dialog = waitFor("the item's dialog", step = { looper.idle() }) { fragment.childFragmentManager.findFragmentByTag("association_item_edit_dialog") as? MultiEntryDialog }
        // cancelled before the keyboard comes up (300 ms after the dialog shows)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Moves the clock past the delayed keyboard step, so work posted for it runs after the
        // dialog is already dismissed.
        looper.idleFor(Duration.ofMillis(500))
        // The dialog fragment no longer holds a dialog, and the organisation screen is not
        // finishing.
        assertEquals(null to false, dialog.dialog to screen.isFinishing)
    }

    private fun mainOnProfileTab(): MainActivity {
        // A PIN is set before OpeningActivity runs, the main screen is built from the intent
        // OpeningActivity starts, and the profile tab is chosen by clicking its bottom-navigation
        // item.
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { it.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId).performClick() }
    }

    /** Taps the profile tab's clickable Compose row that shows [text]. */
    private fun tapComposeRow(main: MainActivity, text: String) {
        // Matches a clickable node whose Text values include one equal to text after trimming, and
        // the first match in tree order wins.
        val row = waitFor("a row showing $text") { clickable(main.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.trim() == text } } }
        // Invokes the node's OnClick semantics action directly instead of dispatching touches, and
        // throws if the action carries no lambda.
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The row of [screen]'s list whose label reads [label], once it shows. */
    private fun row(screen: Activity, label: String): View = waitFor("a row $label") {
        // Only attached children of the list are searched, so a row scrolled out of view is not
        // found, and a missing list or label keeps waitFor trying.
        screen.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.profile_item_label)?.text?.toString() == label }
    }

    /**
     * Walks the view tree and, at each Compose root, collects every semantics node that has an
     * OnClick action; other leaf views contribute nothing.
     */
    private fun clickable(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> nodes(v.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
        is ViewGroup -> (0 until v.childCount).flatMap { clickable(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order list of a node followed by all of its descendants.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
}
