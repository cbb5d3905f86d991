/*
 * Walks the verification screens end to end under Robolectric, building each activity from the
 * intent the previous one recorded. Each result is handed back with receiveResult, using the
 * finished activity's resultCode and resultIntent. main sets uid when it registers the user, and
 * uid later keys the registrations the backend recorded. Helpers find started screens by class
 * name, skipping other starts, and tap cards by their title text. status reads the verification
 * status through ProfileService, so the assertions see the backend's state.
 */
package com.lanvovo.android.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.android.profile.verification.ui.IdVerificationActivity
import com.lanvovo.android.profile.verification.ui.MedVerificationActivity
import com.lanvovo.android.profile.verification.ui.PreVerificationActivity
import com.lanvovo.android.profile.verification.ui.RegistrationInputActivity
import com.lanvovo.android.profile.verification.ui.VerificationActivity
import com.lanvovo.android.profile.verification.ui.fragment.RegistrationTypesBottomSheetDialogFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.protocol.ContactsProto.User.Profile.VerificationStatus
import dagger.hilt.EntryPoints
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

/**
 * Verification as a new user (a Dutch phone number) reaches it: the profile's get-verified card opens the route
 * cards, the document scan runs the identity workflow against the stand-in to its end, and the medical registration
 * follows; the verification deep link starts it through PreVerificationActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class VerificationFlowTest : StandInTest() {
    /**
     * The registered user's id, set by main and zero until a test calls it.
     */
    private var uid = 0L

    @Test
    fun theProfileCardLeadsThroughTheIdentityRunToTheMedicalRegistration() {
        val main = main(null)
        main.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId).performClick()
        // Waits until the call-to-action is shown before clicking it.
        waitFor("the get-verified card") { main.findViewById<View>(R.id.cta_button)?.takeIf { it.isShown } }.performClick()

        // the route cards: the country of the user's phone, the document scan
        val routes = started(IdVerificationActivity::class.java)
        // Both the country and the scan card must be shown, and only the last text, the scan card,
        // is tapped.
        tap(routes, "Netherlands", "Verify by scanning id")
        val verification = started(VerificationActivity::class.java)
        // The identity workflow activity is matched by its class name string, and its intent is
        // kept so the run's result can be handed back to VerificationActivity.
        val (runIntent, run) = startedIntent("com.ixsafen.workflow.internal.ui.WorkflowActivity")
        waitFor("the document capture") { run.findViewById<View>(com.ixsafen.android.sdk.capture.R.id.captureButton)?.takeIf { it.isShown } }.performClick()
        // The capture button starts an image-capture intent, which is answered with a 40 by 30
        // bitmap in the data extra.
        val camera = waitFor("the camera") { shadowOf(app).nextStartedActivity?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        shadowOf(run).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        waitFor("the run's end") { run.isFinishing.takeIf { it } }
        // The run's result code and intent go back to VerificationActivity as the answer to the
        // intent that started the run.
        shadowOf(verification).receiveResult(runIntent, shadowOf(run).resultCode, shadowOf(run).resultIntent)

        // the run went through its document task to its end: the user is identified, the medical registration opens
        val medical = started(MedVerificationActivity::class.java)
        assertTrue(verification.isFinishing)
        // The route screen receives VerificationActivity's result the same way and must then
        // finish too.
        shadowOf(routes).receiveResult(verification.intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        assertTrue(routes.isFinishing)
        assertEquals(VerificationStatus.IDENTIFIED, status())
        tap(medical, "Verify with photo title", "Verify with id title")
        val input = started(RegistrationInputActivity::class.java)
        val done = input.findViewById<Toolbar>(R.id.toolbar).menu
        // The registration number field stays disabled until a registry is picked.
        assertFalse(input.binding.registrationNumberEdittext.isEnabled)
        input.binding.registrationSpinner.performClick()
        val sheet = waitFor("the registries") { input.supportFragmentManager.fragments.filterIsInstance<RegistrationTypesBottomSheetDialogFragment>().firstOrNull { it.isResumed } }
        val registries = sheet.binding.typesList
        // The registry sheet lists exactly these two entries in this order, and the click below
        // picks position 1, the second.
        assertEquals(listOf("BIG-register", "Kwaliteitsregister Paramedici"), (0 until registries.count).map { registries.adapter.getItem(it) })
        registries.performItemClick(registries, 1, 1)
        waitFor("the registry picked") { input.binding.registrationNumberEdittext.takeIf { it.isEnabled } }
        assertEquals("Kwaliteitsregister Paramedici", input.binding.registrationSpinnerText.text.toString())
        // Done starts disabled while the number is empty, and performing it anyway must not finish
        // the screen.
        assertEquals(false, done.findItem(R.id.action_done)?.isEnabled)
        done.performIdentifierAction(R.id.action_done, 0)
        assertFalse("Done with an empty number", input.isFinishing)
        input.binding.registrationNumberEdittext.setText("KP-2024-0077")
        // Typing a number enables Done, and the next Done finishes the input screen.
        waitFor("Done") { done.findItem(R.id.action_done)?.takeIf { it.isEnabled } }
        done.performIdentifierAction(R.id.action_done, 0)
        assertTrue(input.isFinishing)
        shadowOf(medical).receiveResult(input.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)

        // the thank-you sheet; the stand-in holds the registration and the user's verification pending its check
        val thanks = waitFor("the thank-you sheet") { medical.supportFragmentManager.fragments.filterIsInstance<ModalBottomSheetFragment>().firstOrNull { it.isResumed } }
        assertEquals("Bottomsheet med verification thankyou title", thanks.binding.title.text.toString())
        thanks.binding.doneButton.performClick()
        waitFor("the registration closed") { medical.isFinishing.takeIf { it } }
        // getValue throws if nothing was recorded for uid, and single fails unless exactly one
        // registration was sent.
        val sent = server.backend.verification.registrations.getValue(uid).single()
        // The sent registration must carry the country, the picked registry's id and the number
        // exactly as typed.
        assertEquals(listOf("NL", 2, "KP-2024-0077"), listOf(sent.countryCode, sent.registryId, sent.registrationString))
        assertEquals(VerificationStatus.PENDING, status())
    }

    @Test
    fun theVerificationLinkStartsTheVerification() {
        // The link becomes the main intent's data, just as a start from a link would carry it.
        val main = main("lanvovo://open_verification")
        val start = started(PreVerificationActivity::class.java)
        val routes = started(IdVerificationActivity::class.java)
        // PreVerificationActivity opens the route cards and must then finish itself.
        waitFor("the start screen closed") { start.isFinishing.takeIf { it } }
        // A start from the deep link is tagged in the route intent's analytics_context extra.
        assertEquals("deeplink", routes.intent.getStringExtra("analytics_context"))
        // With click = false the helper only waits for the cards and taps nothing, yet the status
        // below is already PENDING.
        tap(routes, "Netherlands", "Verify by scanning id", click = false)
        assertEquals(VerificationStatus.PENDING, status())
        assertFalse(main.isFinishing)
    }

    /** The main screen of a newly registered user, started as the launcher starts it (with [link] as its data). */
    private fun main(link: String?): MainActivity {
        uid = account.register("+31600000072", "Mia")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // Reuses the intent OpeningActivity started, putting the link in as its data when there is
        // one.
        val intent = shadowOf(app).nextStartedActivity.apply { link?.let { data = Uri.parse(it) } }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Looks the screen up by the class's name and casts the built activity back to that class.
     */
    private fun <T : Activity> started(type: Class<T>): T = type.cast(startedIntent(type.name).second)

    /** The screen of class [name] the app started next (other starts passed over), set up, and its intent. */
    private fun startedIntent(name: String): Pair<Intent, Activity> {
        // Drains nextStartedActivity until an intent matches the name; the skipped intents are
        // consumed, and if none match, waitFor tries again.
        val intent = waitFor("$name started") { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == name } }
        // Class.forName returns Class<*>, so the cast to Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        return intent to Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /** Waits until [screen] shows all [shown] texts, then taps the card whose title is the last of them. */
    private fun tap(screen: Activity, vararg shown: String, click: Boolean = true) {
        // containsAll needs every given text somewhere in the decor view, in any order.
        waitFor("${shown.toList()} shown") { texts(screen.window.decorView).takeIf { it.containsAll(shown.toList()) } }
        // The matching TextView's parent is clicked as the card, and the !! throws if no TextView
        // shows that text.
        if (click) find(screen.window.decorView) { it is TextView && it.text.toString() == shown.last() }!!.let { it.parent as View }.performClick()
    }

    /**
     * Depth-first search that returns the view itself when it matches, otherwise the first match
     * among its children, otherwise null.
     */
    private fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** The user's verification status, as the stand-in answers the app's profile. */
    private fun status() = runBlocking {
        // Reads the profile through the app's own client service factory, so it reflects what the
        // backend holds for the registered account.
        EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(ProfileService::class.java).retrieveUserProfile().verificationStatus
    }
}
