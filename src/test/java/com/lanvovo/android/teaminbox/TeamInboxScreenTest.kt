/*
 * Walks the team inbox set-up from the main screen's profile tab: the backend allows the user one
 * association, two colleagues become contacts, and the create screen is opened from the profile.
 * Creating with an empty form must mark the three text fields mandatory; the test then adds both
 * colleagues through one search, confirms the unverified warning, fills the fields and creates.
 * The result is checked from Carol's own profile at the backend: association, texts and all three
 * members.
 */
package com.lanvovo.android.teaminbox

import android.view.View
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.dialog
import com.lanvovo.android.fragments
import com.lanvovo.android.laidOut
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.tap
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamActivity
import com.lanvovo.android.texts
import com.lanvovo.android.type
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto.User.Profile.TeamEnabledAssociation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A user whose organisation lets them make team inboxes sets one up from the profile tab with two colleagues as members. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, qualifiers = "h2000dp", shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class TeamInboxScreenTest : StandInTest() {
    @Test
    fun anInboxSetUpFromTheProfileTabReachesItsMembers() {
        val me = account.register("+31600000090", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        // The user may create teams for association 7; its name is what the create screen shows.
        server.backend.teamCreationAllowed[me] = listOf(TeamEnabledAssociation.newBuilder().setAssociationId(7).setAssociationName("Utrecht Hospital").build())
        val others = listOf(TestUser("+31600000091") to "Bob", TestUser("+31600000092") to "Carol").map { (u, name) ->
            account.registerOther(u, name).also {
                // Each colleague sends a chat request, which the user accepts, so both are
                // contacts that can be added.
                runBlocking { account.retrofitAs(it).create(ContactService::class.java).sendChatRequest(me) }
                assertTrue(account.client.contactControl.acceptContact(it.id))
            }
        }

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // OpeningActivity starts the next activity; its intent builds MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The profile tab is clicked on each try until a resumed MyProfileFragment is found.
        val profile = waitFor("the profile") {
            main.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId)!!.performClick()
            fragments(main.supportFragmentManager).filterIsInstance<MyProfileFragment>().firstOrNull { it.isResumed }
        }
        tap(profile.requireView(), app.getString(R.string.receive_all_requests_in_one_place))
        // Only the starting intent is recorded, so the create screen is built from it by hand.
        val opened = waitFor("the inbox screen") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == CreateInboxTeamActivity::class.java.name } }
        val activity = Robolectric.buildActivity(CreateInboxTeamActivity::class.java, opened).setup().get()
        val screen = activity.window.decorView

        // Create with an empty form: each field is marked mandatory
        waitFor("the organisation") { texts(laidOut(screen)).takeIf { "Utrecht Hospital" in it } }
        tap(screen, app.getString(R.string.create))
        // Exactly three mandatory markers, for name, location and description; the member list
        // adds none.
        waitFor("the mandatory fields") { texts(laidOut(screen)).takeIf { it.count { t -> t == app.getString(R.string.this_field_is_mandatory) } == 3 } }

        tap(screen, app.getString(R.string.btn_label_add_members))
        // "o" matches both Bob and Carol, so one search lists both.
        type(screen, "o")
        listOf("Bob", "Carol", app.getString(R.string.inbox_btn_add)).forEach { tap(screen, it) }
        tap(dialog(), app.getString(R.string.ok)) // both are unverified: the app asks first
        // The values go to the three text fields in order: name, location, description.
        listOf("Cardio", "Utrecht", "Heart team").forEachIndexed { i, text -> type(screen, text, i, 3) }
        tap(screen, app.getString(R.string.create))
        // The screen finishing marks the creation done.
        waitFor("the inbox made") { activity.isFinishing.takeIf { it } }

        // others[1] is Carol; her profile must hold exactly one team.
        val team = runBlocking { account.retrofitAs(others[1]).create(ProfileService::class.java).retrieveUserProfile() }.teamsList.single()
        assertEquals(listOf(7, "Cardio", "Utrecht", "Heart team"), listOf(team.associationId, team.name, team.location, team.description))
        // Members are the creator plus both colleagues.
        assertEquals(setOf(me) + others.map { it.id }, team.membersList.map { it.contactId }.toSet())
    }
}
