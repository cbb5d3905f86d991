/*
 * A Robolectric test of the patient case screens against the test backend. The backend turns
 * patient cases on for the app user's account, and three other users become contacts.
 * BootstrapWorker is run by hand, and the new-case item is then found in the main screen's speed
 * dial. The test steps through the participants, the patient-details form (Compose semantics drive
 * its fields and date picker) and the case form. After creation it checks that the case's chat
 * opens and that both chosen colleagues have access. It then opens the participants screen from
 * the chat's header, adds the third user, and opens the extras sheet's edit action. Each activity
 * is built from the intent the previous screen started, so the steps must run in this order.
 */
package com.lanvovo.android.patientcases

import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.patientcases.service.PatientCasesService
import com.lanvovo.android.patientcases.ui.CaseParticipantsActivity
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.dialog
import com.lanvovo.android.laidOut
import com.lanvovo.android.nodes
import com.lanvovo.android.tap
import com.lanvovo.android.texts
import com.lanvovo.android.type
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.waitFor
import com.lanvovo.android.worker
import com.lanvovo.android.workers.BootstrapWorker
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import com.leinardi.android.speeddial.FabWithLabelView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A user whose account has patient cases on starts one from the main screen's speed dial with two colleagues and the patient's details; the case's chat opens, and its participants screen adds a third. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class PatientCaseScreenTest : StandInTest() {
    @Test
    fun aPatientCaseFromTheSpeedDialOpensItsChatAndTakesAColleagueLater() {
        val me = account.register("+31600000080", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        // The backend enables patient cases for this account only. The setting reaches the app
        // when BootstrapWorker runs.
        server.backend.accountFeatures[me] = Protos.Bootstrap.Response.Features.newBuilder().setCreatePatientCaseEnabled(true).build()
        // Each user sends the app user a chat request, and the app accepts it. `assertTrue` fails
        // if an acceptance returns false. This makes all three users pickable as participants.
        val others = listOf(TestUser("+31600000081") to "Bob", TestUser("+31600000082") to "Carol", TestUser("+31600000083") to "Dan").map { (u, name) ->
            account.registerOther(u, name).also {
                runBlocking { account.retrofitAs(it).create(ContactService::class.java).sendChatRequest(me) }
                assertTrue(account.client.contactControl.acceptContact(it.id))
            }
        }

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        (worker(app, BootstrapWorker::class.java) as BootstrapWorker).doWork()
        // Each look opens the speed dial and searches for the new-case item. The inner fab of the
        // found view is then clicked.
        waitFor("the speed dial's patient case") { main.fab.open(); main.fab.findViewById<FabWithLabelView>(R.id.fab_new_patient_case) }.fab.performClick()
        // Built from the intent that the speed-dial click started.
        val create = Robolectric.buildActivity(CreatePatientCaseActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = create.window.decorView

        // Next without anyone picked stays on the participants step
        tap(screen, app.getString(R.string.button_next))
        waitFor("Bob and Carol") { texts(laidOut(screen)).takeIf { "Bob" in it && "Carol" in it } }
        // The Create label is absent, which shows that pressing Next with no one picked stayed on
        // the participants step.
        assertTrue(app.getString(R.string.create) !in texts(screen))
        // Picks the first two users, then presses Next.
        listOf("Bob", "Carol", app.getString(R.string.button_next)).forEach { tap(screen, it) }
        tap(dialog(), app.getString(R.string.ok)) // both are unverified: the app asks first
        // The case form has been reached once the Next label is gone.
        waitFor("the case form") { app.getString(R.string.button_next).takeIf { it !in texts(laidOut(screen)) } }
        // the patient's details: description, names and birth date (the picker's first day of this month), saved back to the case form
        tap(screen, app.getString(R.string.add_patient_information))
        waitFor("the patient details") { app.getString(R.string.create).takeIf { it !in texts(laidOut(screen)) } }
        // The texts go into the editable nodes by position. Index 0 gets the description, 1 the
        // first name and 2 the last name. A change in field order would put text into the wrong
        // field.
        listOf("Chest pain since noon", "Eva", "Meyer").forEachIndexed { i, t -> nodes(screen).filter { SemanticsActions.SetText in it.config }[i].config[SemanticsActions.SetText].action!!(AnnotatedString(t)) }
        tap(screen, app.getString(R.string.patient_dob))
        val picker = dialog()
        // Clicks a selected day that is not disabled, through its semantic OnClick action. OK then
        // confirms the date.
        nodes(picker).first { SemanticsProperties.Selected in it.config && SemanticsProperties.Disabled !in it.config }.config[SemanticsActions.OnClick].action!!()
        tap(picker, app.getString(R.string.ok))
        tap(screen, app.getString(R.string.save))
        // The names appear joined as "Eva Meyer" somewhere in a laid-out text, matched as a
        // substring.
        waitFor("the case form with the patient") { texts(laidOut(screen)).takeIf { app.getString(R.string.create) in it && it.any { t -> "Eva Meyer" in t } } }
        // This title is what the edit screen later shows as the case's editable text.
        type(screen, "Chest pain")
        tap(screen, app.getString(R.string.create))

        // Polls the started intents. `takeIf` discards any intent that is not for ChatActivity.
        val chat = waitFor("the case's chat") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name } }
        // `single()` asserts that the first colleague sees exactly one case.
        val case = runBlocking { account.retrofitAs(others[0]).create(PatientCasesService::class.java).getPatientCaseHeaders() }.body()!!.headersList.single()
        // A missing `contact_id` extra reads as 0 and fails the comparison.
        assertEquals(case.chatContactId, chat.getLongExtra("contact_id", 0))
        others.take(2).forEach { other ->
            val view = runBlocking { account.retrofitAs(other).create(PatientCasesService::class.java).retrieveCaseView(case.caseId) }
            // Both picked colleagues see the same three participants, and the third user is not
            // yet among them.
            assertEquals(setOf(me, others[0].id, others[1].id), view.accessOverview.accessEntriesList.map { it.contact.contactId }.toSet())
        }

        // later, the case's chat: its header (in place of the chat's toolbar) shows the case; its avatar stack opens the participants screen, whose add button picks Dan
        val chatScreen = Robolectric.buildActivity(ChatActivity::class.java, chat).setup().get().window.decorView
        waitFor("the case's header") { texts(laidOut(chatScreen)).takeIf { "Chest pain" in it } }
        assertEquals(View.GONE, chatScreen.findViewById<View>(R.id.toolbar).visibility)
        // The avatar stack is the first clickable node that carries CollectionInfo.
        nodes(chatScreen).first { SemanticsActions.OnClick in it.config && SemanticsProperties.CollectionInfo in it.config }.config[SemanticsActions.OnClick].action!!()
        val participants = Robolectric.buildActivity(CaseParticipantsActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get().window.decorView
        waitFor("the participants") { texts(laidOut(participants)).takeIf { "Carol" in it } }
        // The add button is the first node with the Button role and no Text.
        nodes(participants).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config }
            .config[SemanticsActions.OnClick].action!!()
        val edit = Robolectric.buildActivity(CreatePatientCaseActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        listOf("Dan", app.getString(R.string.button_done)).forEach { tap(edit.window.decorView, it) }
        // The third user is also unverified, so the confirmation dialog appears again.
        tap(dialog(), app.getString(R.string.ok))
        // `takeIf { it }` yields null until the activity is finishing, which marks the addition as
        // done.
        waitFor("Dan added") { edit.isFinishing.takeIf { it } }
        val added = runBlocking { account.retrofitAs(others[2]).create(PatientCasesService::class.java).retrieveCaseView(case.caseId) }
        // All four users now appear in the access overview read as the third user.
        assertEquals(setOf(me) + others.map { it.id }, added.accessOverview.accessEntriesList.map { it.contact.contactId }.toSet())

        // the header's extras sheet: edit opens the case's form in edit mode
        nodes(chatScreen).first { app.getString(R.string.cd_extras_button) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.config[SemanticsActions.OnClick].action!!()
        tap(dialog(), app.getString(R.string.pc_extra_edit_title))
        val editCase = waitFor { shadowOf(app).nextStartedActivity }
        // A single assertion checks the edit intent's activity class, its `EDIT_PC_DETAILS` mode
        // extra and the case id.
        assertEquals(listOf(CreatePatientCaseActivity::class.java.name, "EDIT_PC_DETAILS", case.caseId), listOf(editCase.component?.className, editCase.getStringExtra("edit_specific_patient_case_detail"), editCase.getStringExtra("edit_specific_patient_case_id")))
        val editScreen = Robolectric.buildActivity(CreatePatientCaseActivity::class.java, editCase).setup().get().window.decorView
        // The edit screen must load the case and show "Chest pain" as editable text.
        waitFor("the case's title to edit") { nodes(editScreen).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Chest pain" } }
    }
}
