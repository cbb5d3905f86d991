/*
 * Drives the app's entry points for a registered user with a PIN: each test builds the launcher
 * with an intent, takes the intent it starts, and builds the main screen from that so the main
 * screen handles the request, then follows the screens started after it. Covered are the app's own
 * links and app links against a foreign host, a scoped contact search, a survey link answered in
 * its sheet, the service desk chat, a directory link choosing the feed tab, a QR claim from the
 * speed dial and a verification result modal. Where the app writes to the test backend, the
 * backend's state is checked.
 */
package com.lanvovo.android.links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.actions.OpenAction
import com.lanvovo.android.actions.OpenRequest
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.chat.ui.SurveyBottomSheetFragment
import com.lanvovo.android.dlclaim.ui.DlClaimDialogFragment
import com.lanvovo.android.fragments
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.poll
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.android.profile.verification.data.repository.VerificationRemoteRepositoryImpl
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity
import com.lanvovo.android.search.ui.ContactSearchFragment
import com.lanvovo.android.search.ui.activity.ContactSearchActivity
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.MiscProto.Surveys.SurveyData
import com.lanvovo.protocol.MiscProto.Surveys.SurveyData.Question
import com.lanvovo.protocol.Protos
import com.leinardi.android.speeddial.FabWithLabelView
import android.util.Base64
import com.google.protobuf.ByteString
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Links into the app and the screens they open for a registered user: the launcher given a link, the main screen's request handler, the speed dial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class LinkFlowTest : StandInTest() {
    /**
     * A getter, so each use reads the app links of the backend current at that moment.
     */
    private val links get() = server.backend.appLinks

    /**
     * Registers the account and sets its PIN; also returns register's value, the new user's id.
     */
    private fun signIn(phone: String, name: String): Long = account.register(phone, name).also { ScreenGuardian.getInstance(app).setPin(null, "13579") }

    /** The launcher given [link]: the intent it starts next. */
    private fun launch(link: Intent): Intent {
        // setup() takes the launcher through create, start and resume; what it starts is then
        // taken from the application's started-activity queue, which removes it.
        Robolectric.buildActivity(OpeningActivity::class.java, link).setup()
        return shadowOf(app).nextStartedActivity
    }

    /** The main screen the launcher opened, resumed, its request handled. */
    private fun main(link: Intent): MainActivity = Robolectric.buildActivity(MainActivity::class.java, launch(link)).setup().get()

    /**
     * Same polling as in the other tests: intents of other types taken from the queue while
     * waiting are lost.
     */
    private fun <T : Activity> started(type: Class<T>): Intent = waitFor(type.simpleName) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }

    /**
     * Lists the activities the package manager resolves for a VIEW intent on the URI, following
     * the manifest's intent filters; the tests expect the launcher alone or nothing.
     */
    private fun ours(uri: Uri) = app.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0).map { it.activityInfo.name }

    @Test
    fun theAppsOwnLinksAndAppLinksOnItsHostReachTheirScreensAForeignHostIsDropped() {
        signIn("+31600000070", "Anna")
        val carla = account.registerOther(TestUser("+31600000071"), "Carla Jansen")

        // the app's own link, as a notification builds it: the launcher hands it to the main screen, which opens the chat
        val own = OpenRequest(action = OpenAction.OPEN_CHAT, data = bundleOf("contact_id" to carla.id)).toIntent(app)
        // The link built by OpenRequest.toIntent must resolve to the launcher and nothing else.
        assertEquals(listOf(OpeningActivity::class.java.name), ours(own.data!!))
        main(own)
        assertEquals(carla.id, started(ChatActivity::class.java).getLongExtra("contact_id", -1))

        // an app link on the app link host opens the launcher, which hands it on to the main screen
        val appLink = Uri.parse("https://${app.getString(R.string.app_link_host)}/invite?from=mail")
        assertEquals(listOf(OpeningActivity::class.java.name), ours(appLink))
        // The launcher must pass the app link on unchanged as the data of the intent it starts.
        assertEquals(appLink, launch(Intent(Intent.ACTION_VIEW, appLink)).data)

        // another host's link is not the app's, and the launcher drops it
        val foreign = Uri.parse("https://colleagues.example.org/invite?from=mail")
        assertEquals(emptyList<String>(), ours(foreign))
        // setClass targets the launcher explicitly although no filter matches the host; the
        // launcher must still start the main screen, but without data, so the link goes no
        // further.
        val next = launch(Intent(Intent.ACTION_VIEW, foreign).setClass(app, OpeningActivity::class.java))
        assertEquals(MainActivity::class.java.name to null, next.component?.className to next.data)
    }

    @Test
    fun aScopedContactSearchFindsTheMatchingColleaguesAndAnEmptyQueryNone() {
        signIn("+31600000072", "Anna")
        account.registerOther(TestUser("+31600000073"), "Carla Jansen")
        account.registerOther(TestUser("+31600000074"), "Piet Janssen")
        account.registerOther(TestUser("+31600000075"), "Bob Visser")

        main(OpenRequest(action = OpenAction.OPEN_CONTACT_SEARCH_WITH_SCOPE, data = bundleOf("search_scope_name" to "LANVOVO_NETWORK")).toIntent(app))
        val screen = Robolectric.buildActivity(ContactSearchActivity::class.java, started(ContactSearchActivity::class.java)).setup().get()
        // Waits for a resumed search fragment before its views are looked up.
        val search = waitFor("the search") { fragments(screen.supportFragmentManager).filterIsInstance<ContactSearchFragment>().firstOrNull { it.isResumed } }
        val list = search.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val field = search.requireView().findViewById<EditText>(R.id.search_edit_field)

        field.performClick()
        // A partial lower-case query must list both users whose surnames contain it, one of them
        // with a double s, and not the third.
        field.setText("jans")
        waitFor("the two Jansens") { texts(list).takeIf { "Carla Jansen" in it && "Piet Janssen" in it } }
        assertTrue(texts(list).toString(), "Bob Visser" !in texts(list))
        // Clearing the field must leave no list text containing the fragment, so an empty query
        // shows none of them.
        field.setText("")
        waitFor("no colleague for an empty query") { texts(list).takeIf { it.none { t -> "Jans" in t } } }
    }

    @Test
    fun aSurveyLinkOpensTheSurveyInItsSheetAndTheAnswerReachesTheServer() {
        val me = signIn("+31600000076", "Anna")
        // The backend stores a survey with one single-choice question of two options and one open
        // question, and returns it with the id the link then names.
        val survey = links.addSurvey(SurveyData.newBuilder().setTitle("Your week on call").setSubmitText("Send")
            .addQuestion(Question.newBuilder().setQuestionId("load").setType(Question.QuestionType.SINGLE_CHOICE_BUTTONS)
                .addAnswerOption(Question.AnswerOption.newBuilder().setKey("calm").setText("Calm"))
                .addAnswerOption(Question.AnswerOption.newBuilder().setKey("busy").setText("Busy")))
            .addQuestion(Question.newBuilder().setQuestionId("remark").setType(Question.QuestionType.OPEN_QUESTION).setPlaceholder("Anything else?")))

        // a survey link as a message carries it: the survey and the answer it picks
        val screen = main(Intent(Intent.ACTION_VIEW, Uri.parse("lanvovo://open_survey?survey_id=${survey.surveyId}&load=busy")))
        val sheet = waitFor("the survey sheet") { screen.supportFragmentManager.fragments.filterIsInstance<SurveyBottomSheetFragment>().firstOrNull { it.view != null } }
        waitFor("the survey") { texts(sheet.requireView()).takeIf { "Your week on call" in it && "Busy" in it } }
        // Submits without touching any option, so only the answer preset by the link's load
        // parameter can be sent.
        sheet.requireView().findViewById<View>(R.id.btn_submit_survey).performClick()

        // The backend's record of this user's answer must hold exactly the preset choice; the open
        // question, left blank, is not in the answer list.
        val answer = waitFor("the answer at the server") { links.answersOf(survey.surveyId, me) }
        assertEquals(listOf("load" to listOf("busy")), answer.answerList.map { it.questionId to it.answerValueList })
    }

    @Test
    fun theServiceDeskLinkOpensAChatWithTheServiceDesk() {
        val me = signIn("+31600000077", "Anna")
        account.client.accountControl.bootstrap(null) // the app's bootstrap names the service desk

        main(Intent(Intent.ACTION_VIEW, Uri.parse("lanvovo://open_servicedesk")))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
        // The chat must open on the contact id the backend holds for the service desk.
        assertEquals(links.serviceDesk.id, chat.intent.getLongExtra("contact_id", -1))
        waitFor("the service desk's name") { texts(chat.window.decorView).takeIf { "Service desk" in it } }

        // a question typed there reaches the service desk's inbox at the stand-in
        poll(app) // the main screen's foreground poll: the app is online
        chat.findViewById<EditText>(R.id.chat_text_input).setText("My PIN is blocked")
        val send = chat.findViewById<View>(R.id.chat_send_button)
        // Dispatches a down event and then an up event at the button's origin, which together make
        // a tap on the send button.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { send.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, 0f, 0f, 0)) }
        // runCatching turns a failed read of the inbox into null so waitFor keeps polling; only
        // CONTENT envelopes count as the sent message.
        val sent = waitFor("the message at the service desk") { runCatching { links.serviceDesk.inbox.toList() }.getOrNull()?.firstOrNull { it.type == Protos.Envelope.Type.CONTENT } }
        // The envelope's sender must be this user and its first payload's recipient the service
        // desk.
        assertEquals(me to links.serviceDesk.id, sent.senderId to sent.getPayload(0).recipient)
    }

    @Test
    fun aNetworkDirectoryLinkOpensTheFeedTab() {
        signIn("+31600000080", "Anna")
        // a link to an entry of the network directory that names no tab: the action implies the feed
        val screen = main(Intent(Intent.ACTION_VIEW, Uri.parse("lanvovo://open_network_directory?entry_id=entry-1")))
        waitFor("the feed tab") { screen.currentTab.takeIf { it == MainTab.NETWORK_FEED } }
    }

    @Test
    fun aDlClaimCodeScannedFromTheSpeedDialClaimsTheWebSession() {
        val me = signIn("+31600000078", "Anna")
        val session = server.backend.cloud.open("Chrome on Windows", 1).sessionId // a browser's page, showing its QR code
        // A DL_CLAIM QRCode carrying the session id and a fixed 32-byte exchange key, serialized
        // and Base64-encoded without line breaks, as the scanner's raw data.
        val code = Base64.encodeToString(ContactsProto.QRCode.newBuilder().setType(ContactsProto.QRCode.Type.DL_CLAIM).setSessionId(session)
            .setExchangeKey(ByteString.copyFrom(ByteArray(32) { it.toByte() })).build().toByteArray(), Base64.NO_WRAP)

        // An explicit launcher intent with no link, so the main screen opens without a request to
        // handle.
        val screen = main(Intent(app, OpeningActivity::class.java))
        screen.fab.open()
        screen.fab.findViewById<FabWithLabelView>(R.id.fab_scan_qr_code).fab.performClick()
        // the scanner answers what its processor makes of a DL_CLAIM code (claimScanned)
        shadowOf(screen).receiveResult(started(QRCodeScannerActivity::class.java), Activity.RESULT_OK, Intent().putExtra("raw_data", code).putExtra("claim_qr", true))
        val sheet = waitFor("the claim sheet") { screen.supportFragmentManager.fragments.filterIsInstance<DlClaimDialogFragment>().firstOrNull { it.view != null } }
        sheet.requireView().findViewById<View>(R.id.btn_cta).performClick()

        // Waits until the backend's cloud session shows the claim by this user before checking the
        // sheet.
        waitFor("the claim at the server") { server.backend.cloud.session(me, session) }
        fun shows(id: Int) = sheet.requireView().findViewById<View>(id).visibility == View.VISIBLE
        // The sheet must end showing only its success content, with the initial content and the
        // progress view hidden; takeIf turns false into null so waitFor keeps waiting.
        waitFor("the claim's success") { (shows(R.id.content_success) && !shows(R.id.content) && !shows(R.id.claim_progress)).takeIf { it } }
    }

    @Test
    fun aCompletedIdentityVerificationShowsItsModalOnTheMainScreen() {
        signIn("+31600000079", "Anna")
        // Sets the backend's verification task list to empty before the run starts.
        server.backend.verificationTasks = emptyList()
        val screen = main(Intent(app, OpeningActivity::class.java))

        // the verification screen's run: started at the app's server, its result sent when the module finishes
        val services = EntryPoints.get(app, RegistrationControlEntryPoint::class.java).clientServiceFactory()
        val service = services.getService(ProfileService::class.java) as ProfileService
        // Starts a verification at the backend offering only the IXSAFEN flow and reads the
        // workflow run id from the response body; the two false flags are passed as they stand.
        val run = runBlocking { service.startVerification(Protos.Verification.StartRequest.newBuilder().addSupportedFlows(Protos.Verification.VerificationFlow.IXSAFEN).build(), false, false) }
            .body()!!.ixsafenWorkflowRunId
        // Posting a SUCCESS result for that run must report true.
        assertTrue(runBlocking { VerificationRemoteRepositoryImpl(services).postResults(run, Protos.Verification.IxsafenResult.ResultState.SUCCESS, false) })

        // After a poll the main screen must show a modal bottom sheet with the verified title and
        // the message addressed to this user.
        poll(app)
        val modal = waitFor("the modal") { screen.supportFragmentManager.fragments.filterIsInstance<ModalBottomSheetFragment>().firstOrNull { it.view != null } }
        val shown = texts(modal.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.msg_modal_title_user_verified), "Your identity is verified, Anna: colleagues now see you as identified.")))
    }
}
