/*
 * Runs CreateCaseMainViewModel as Hilt builds it inside the real application, against the
 * BackendHarness server, so cases and drafts are read back through the app's own cases repository.
 * Tests that reach the server call signIn first. signIn generates keys and registers a phone user
 * with the code the harness reports. It then stores the user id and key version and unlocks the
 * database. viewModel builds a fresh ViewModel component with the given saved-state arguments and
 * takes the view model from Hilt's factory map. awaitResult idles the main looper until a Resource
 * LiveData leaves LOADING.
 */
package com.lanvovo.android.cases.create

import com.lanvovo.android.waitFor
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.google.protobuf.ByteString
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.cases.create.ui.MinAttachmentsWarningBottomSheetFragment
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel
import com.lanvovo.android.cases.create.ui.viewmodel.models.CreatePatientCaseError
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.cases.data.model.NetworkInfo
import com.lanvovo.android.cases.data.model.TopicSection
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.injection.entrypoints.util.ReactionsHelperEntryPoint
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.service.RegistrationService
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.ui.activity.HtmlViewActivity
import com.lanvovo.android.util.Resource
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The create-case flow of the real app (its Hilt component) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class CreateCaseFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendHarness.server ?: BackendHarness.start(app) // the one the app's clients were routed to
    /**
     * Gives signIn the security repository, the client service factory and the client.
     */
    private val core = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java)

    /**
     * Clearing BackendHarness.server means the next test starts a new server instead of reusing
     * this stopped one.
     */
    @After
    fun stop() = server.stop().also { BackendHarness.server = null }

    /**
     * Builds one "Specialties" section from the given topics, on network 7. The drafts flag sets
     * draftsEnabled, which decides the lone-topic preselection.
     */
    private fun template(vararg topics: CreateCaseTopic, drafts: Boolean = false) = CreateCaseTemplate(true,
        listOf(TopicSection("Specialties", topics.toList())), null, shareAsContactId = null, draftsEnabled = drafts,
        networkInfo = NetworkInfo(7, "Ward", ""), disabledMessage = null)

    /** The view model as Hilt makes it for a screen whose arguments are [args]. */
    private fun viewModel(vararg args: Pair<String, Any?>): CreateCaseMainViewModel {
        // The activity is created but never set up; it is only there to supply the activity entry
        // point.
        val activity = Robolectric.buildActivity(HtmlViewActivity::class.java).get()
        // Each call gets a new SavedStateHandle built from args and a new retained lifecycle, so
        // no two view models share state.
        val component = EntryPoints.get(activity, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint::class.java)
            .viewModelComponentBuilder.savedStateHandle(SavedStateHandle(mapOf(*args))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        // The factory map is keyed by the view model's class name; !! throws if that class is not
        // bound.
        return EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
            .hiltViewModelMap[CreateCaseMainViewModel::class.java.name]!!.get() as CreateCaseMainViewModel
    }

    /** The app signed in as a new user of the stand-in: keys made, the account registered with them, the session unlocked. */
    private fun signIn() {
        // Keys come first because registration sends the public box and signing keys.
        val security = core.securityRepository().apply { generateKeys() }
        val registration = core.clientServiceFactory().getService(RegistrationService::class.java)
        val phone = "+31600000001"
        // This request makes the harness record a code for the phone number, which codeFor then
        // reads back as the secret.
        registration.requestVerificationCode(Protos.Registration.VerificationCodeRequest.newBuilder().setPhoneNumber(phone).build()).execute()
        val auth = registration.authenticate(Protos.MultiFactorAuth.Request.newBuilder().setContext(Protos.MultiFactorAuth.Context.PHONE_REGISTRATION)
            .setId(phone).setSecret(server.backend.codeFor(phone)).build()).execute().body()!!
        // The authToken returned by authenticate serves as the registration token.
        val account = registration.register(Protos.Registration.Request.newBuilder().setRegistrationToken(auth.authToken).setFirstName("Ann")
            .setPublicBoxKey(ByteString.copyFrom(security.getPublicKey()!!.toBytes()))
            .setPublicSignKey(ByteString.copyFrom(security.getPublicSigningKey()!!.toBytes()))
            .setClientType(Protos.ClientType.ANDROID_LIVE).build()).execute().body()!!
        // commit writes synchronously, so the user id and key version are stored before the client
        // is unlocked below.
        EntryPoints.get(app, BaseApplicationEntryPoint::class.java).sharedPreferences().edit()
            .putLong("PREF_USERID", account.userId).putLong("PREF_KEYVERSION", account.keyVersion).commit()
        // the database key as the PIN screen hands it over (the AndroidKeyStore that would keep it is not on this host)
        val databaseKey = "database-key".toCharArray()
        core.client().apply { setCachedDatabaseKey(databaseKey); unlockDatabaseAccess(databaseKey) }
        // If signing in failed, the test stops here rather than at some later call to the server.
        assertTrue(core.client().isSessionActive)
    }

    private fun <T> LiveData<Resource<T>>.awaitResult(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        // Each step idles the main looper so posted values reach the observer. The first value
        // that is not LOADING, success or error, is returned.
        return waitFor("a result", step = { shadowOf(Looper.getMainLooper()).idle() }) { last?.takeIf { it.status != Resource.Status.LOADING } }
    }

    @Test
    fun aNewCaseReachesTheServerWithItsTrimmedTextAndChosenTopic() {
        signIn()
        val model = viewModel("create_case_template" to template(CreateCaseTopic(11, "Cardiology"), CreateCaseTopic(12, "Neurology")), "tile_id" to 5L)
        model.setSelectedTopics(setOf(12L, 99L)) // 99 is not in the template
        // The title and description carry stray spaces and a newline; the stored case is expected
        // to have them trimmed.
        model.setTitle("  Chest pain ")
        model.setDescription("Since Monday\n")

        // data!! throws if the result was an error.
        val created: CreateCaseResponse = model.createCase(app.contentResolver).awaitResult().data!!
        assertEquals(5L, created.addedToTileId)
        val stored = runBlocking { EntryPoints.get(app, ReactionsHelperEntryPoint::class.java).casesRepository().retrieveCaseHeader(created.caseId) }
        assertEquals(listOf("Chest pain", "Since Monday"), listOf(stored.title, stored.description))
        // Only topic 12 is stored: id 99, which is not in the template, is dropped.
        assertEquals(listOf(12L), stored.topic.map { it.topicId })
    }

    @Test
    fun sendingAReopenedDraftReplacesItOnTheServer() {
        signIn()
        val cases = EntryPoints.get(app, ReactionsHelperEntryPoint::class.java).casesRepository()
        val drafting = viewModel("create_case_template" to template(CreateCaseTopic(11, "Cardiology")), "tile_id" to 5L)
        drafting.setTitle("Chest")
        // createDraft returns a flow; the first value that is not LOADING is the saved draft.
        val draft = runBlocking { drafting.createDraft(app.contentResolver, false).first { it.status != Resource.Status.LOADING } }.data!!
        assertEquals("Chest", runBlocking { cases.retrieveCaseHeader(draft.caseId) }.title)

        // The reopened screen gets the draft's case id, title and an empty description under
        // "draft_template".
        val reopened = viewModel("create_case_template" to template(CreateCaseTopic(11, "Cardiology")), "tile_id" to 5L,
            "draft_template" to DraftTemplate(draft.caseId, "Chest", ""))
        // Syncing the saved draft before editing lets the sent case keep the title "Chest", even
        // though setTitle is never called on this model.
        reopened.syncSavedDraftTemplate()
        reopened.setDescription("Since Monday")
        val sent = reopened.createCase(app.contentResolver).awaitResult().data!!
        assertEquals("Chest" to "Since Monday", runBlocking { cases.retrieveCaseHeader(sent.caseId) }.let { it.title to it.description })
        // After sending, the draft's header can no longer be retrieved: the retrieval throws.
        assertTrue(runCatching { runBlocking { cases.retrieveCaseHeader(draft.caseId) } }.isFailure)
    }

    @Test
    fun aDraftSavedWhileAPhotoCannotBeUploadedKeepsThePhotoInTheForm() {
        signIn()
        val model = viewModel("create_case_template" to template(CreateCaseTopic(11, "Cardiology")), "tile_id" to 5L)
        model.setTitle("Chest")
        // a photo picked for the case, then gone from the device before the draft is saved: its upload fails
        val photo = WrappedUri.Builder(Uri.fromFile(File(app.cacheDir, "ward.png")), MediaMetadata(name = "ward.png", mimeType = "image/png")).build().asString()!!
        // Attachments are WrappedUri strings; this one points at a file that was never written.
        model.setAttachments(listOf(photo))
        // The draft is expected to save, with non-null data, even though the photo's upload fails.
        assertTrue(runBlocking { model.createDraft(app.contentResolver, false).first { it.status != Resource.Status.LOADING } }.data != null)
        assertEquals(listOf(photo), model.getAttachments())
    }

    @Test
    fun aCaseIsSendableOnlyOnceItHasATitleAndADescription() {
        // This model never sends anything, so the test needs no signIn and uses a template without
        // topics.
        val model = viewModel("create_case_template" to template())
        var sendable: Boolean? = null
        model.formFilledLiveData.observeForever { sendable = it }
        // Types both fields, idles the main looper, and returns the latest formFilled value.
        fun typed(title: String, description: String): Boolean? {
            model.setTitle(title)
            model.setDescription(description)
            shadowOf(Looper.getMainLooper()).idle()
            return sendable
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Before anything is typed, the form already reports that it is not filled.
        assertEquals(false, sendable)
        // nothing typed: nothing to keep, nothing to ask about on leaving
        assertNull(model.getCaseDetails())
        assertFalse(model.hasFormChanges())

        // A title made only of a space doesn't count as filled.
        assertEquals(false, typed(" ", "Since Monday"))
        assertEquals(false, typed("Chest pain", ""))
        // a blank description still lets the case go, though the form marks it as not filled in
        assertEquals(true, typed("Chest pain", " "))
        val notFilledIn = CreatePatientCaseError(titleCompleted = true, descriptionCompleted = false)
        // Passing an empty step means each look only reads the current error value and does not
        // idle.
        waitFor("the form's error", step = {}) { model.createPatientCaseError.value?.takeIf { it == notFilledIn } }
    }

    @Test
    fun aLoneTopicIsChosenForTheUserUnlessDraftsAreOnOrTheReopenedDraftChoseOtherwise() {
        val lone = template(CreateCaseTopic(11, "Cardiology"))
        // A template with a single topic preselects it: [11].
        assertEquals(listOf(11L), viewModel("create_case_template" to lone).selectedTopics.map { it.topicId })
        // With draftsEnabled on, even a lone topic is left unselected.
        assertEquals(emptyList<CreateCaseTopic>(), viewModel("create_case_template" to template(CreateCaseTopic(11, "Cardiology"), drafts = true)).selectedTopics)
        // An empty "preselected_ids" array keeps the lone topic unselected.
        assertEquals(emptyList<CreateCaseTopic>(), viewModel("create_case_template" to lone, "preselected_ids" to longArrayOf()).selectedTopics)
    }

    @Test
    fun theMinAttachmentsWarningIsShownAgainAfterARotation() {
        signIn()
        // the warning as the case screen shows it, in a screen of the app that is then rotated
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // The sheet gets a title, a message, a count of 1 and two callbacks that do nothing.
        MinAttachmentsWarningBottomSheetFragment.newModal("No photo yet", "Add a photo to your case", 1, {}, {})
            .show(screen.get().supportFragmentManager, "min_attachments")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and builds a new one; the sheet is then found by its tag
        // in the new fragment manager.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("min_attachments")!!
        // After recreation, the restored sheet still shows the title it was given.
        assertEquals("No photo yet", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
