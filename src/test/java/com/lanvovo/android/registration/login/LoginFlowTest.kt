/*
 * Drives the registration flow activity as an existing user logging in on a new install, under
 * Robolectric with a test backend. Each test starts at the launcher through `openFlow`. It moves
 * between screens with `click` and `type`, which act on the current destination's view and idle
 * the main looper, and with `reach`, which waits until the nav controller is at a given
 * destination. `logIn` goes from Log in through the phone and its code to the restore step.
 * `pinAndFinish` goes through notifications, consent and the PIN, then hands the flow's result to
 * the launcher. The tests cover restoring with a security key, starting fresh, declining the terms
 * and the partner login's scanner.
 */
package com.lanvovo.android.registration.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.Worker
import com.google.protobuf.ByteString
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.fragments
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.qrcode.scanner.processor.QrCodeScanningProcessor
import com.lanvovo.android.registration.ui.CountryInputActivity
import com.lanvovo.android.registration.ui.LoginDLQRCodeActivity
import com.lanvovo.android.registration.ui.MaxFaxActivity
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.service.AccountService
import com.lanvovo.android.service.OldContactService
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.util.PinListView
import com.lanvovo.android.util.EncodingUtils
import com.lanvovo.android.waitFor
import com.lanvovo.android.worker
import com.lanvovo.android.workers.ContactsSyncWorker
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.host.AndroidKeyStoreProvider
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libsodium.jni.crypto.SecretBox
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Logging in to an existing account on a new install: the phone, its code, then a restore with the security key or a fresh start. */
@RunWith(RobolectricTestRunner::class)
// the registration workers instrumented as well: a sandbox of its own, where WorkManager is made for this test's application
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "com.lanvovo.android.registration.workers"])
class LoginFlowTest : StandInTest() {
    /**
     * Every UI step idles this looper, so posted work and navigation run before the next check.
     */
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * Both are set by openFlow, so every helper that reads them must run after it.
     */
    private lateinit var opening: OpeningActivity
    private lateinit var flow: RegFlowActivity
    /**
     * Read again on every use, since the primary fragment changes at each step. The !! fails if no
     * fragment is primary yet.
     */
    private val host get() = flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val screen get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun theAccountComesBackWithItsSecurityKey() {
        val anna = account.registerOther(TestUser("+447400123456"), "Anna Visser")
        val carla = account.registerOther(TestUser("+31600000071"), "Carla Jansen")
        // One account sends a chat request and the other accepts it over the old contact service.
        // A contact sync after login then has a name to show.
        runBlocking { account.retrofitAs(carla).create(ContactService::class.java).sendChatRequest(anna.id) }
        account.retrofitAs(anna).create(OldContactService::class.java).acceptContact(carla.id).execute()
        // Anna's web client made her security key: her keys sealed with it, kept by the server
        val key = "K7PQ2MX9RT4WZ8NB"
        // A 24-byte salt and a 24-byte nonce, random on each run.
        val salt = ByteArray(24).also(SecureRandom()::nextBytes)
        val nonce = ByteArray(24).also(SecureRandom()::nextBytes)
        // The sealing key is PBKDF2 with HMAC-SHA1 over the key text, using 1000 iterations and
        // 256 bits, which gives the 32 bytes the secret box takes.
        val sealing = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(PBEKeySpec(key.toCharArray(), salt, 1000, 256)).encoded
        // The bundle carries the account's private box key and a cloud key made of the bytes 0 to
        // 31.
        val bundle = Protos.Recovery.KeyBundleV2.newBuilder().setPrivateBoxKey(ByteString.copyFrom(anna.boxKeys.privateKey.toBytes()))
            .setCloudKey(ByteString.copyFrom(ByteArray(32) { it.toByte() })).build()
        // The server keeps the hex SHA-256 of the key, and a blob of salt, then nonce, then the
        // sealed bundle, so the ciphertext starts after 48 bytes.
        server.backend.login.keepKeyBackup(anna.id, EncodingUtils.convertToHex(EncodingUtils.sha256(key)), salt + nonce + SecretBox(sealing).encrypt(nonce, bundle.toByteArray()))

        // The number has no country code. Picking the country makes the expected phone +44
        // followed by the number.
        logIn("7400123456", pickCountry = "United Kingdom")
        click(R.id.button_done) // restore
        reach(R.id.fragment_regflow_security_key)
        // A key that has the right shape but the wrong value. Its error text must show before the
        // right key is tried.
        type(R.id.reg_security_key_input, "WRNG-KEY0-0000-0000")
        waitFor("the wrong key refused") { app.getString(R.string.regflow_wrong_security_key_text1).takeIf { it in texts(screen) } }
        // The right key in lower case still reaches the next step.
        type(R.id.reg_security_key_input, key.lowercase())
        reach(R.id.fragment_regflow_doctolib_welcome)
        click(R.id.button_done)
        pinAndFinish()

        val client = EntryPoints.get(app, ClientEntryPoint::class.java)
        assertEquals(anna.id, account.client.userId)
        // The server holds this install's public signing key for the account, so the login
        // registered the new keys.
        assertArrayEquals(account.security.getPublicSigningKey()!!.toBytes(), server.backend.signKey(anna.id))
        (worker(app, ContactsSyncWorker::class.java, Data.Builder().putBoolean("force", true).build()) as Worker).doWork()
        assertEquals("Carla Jansen", client.contactControl().getContactDisplayName(carla.id))
        // Built from the intent the launcher started after it received the flow's result in
        // pinAndFinish.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        home.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId).performClick()
        waitFor("Anna's name on her profile") { fragments(home.supportFragmentManager).firstOrNull { it is MyProfileFragment && it.isResumed && "Anna Visser" in texts(it.requireView()) } }
    }

    @Test
    fun startingFreshKeepsTheAccountsName() {
        val anna = account.registerOther(TestUser("+31612345670"), "Anna Visser")
        logIn("612345670")
        // At the restore step, this skips the security key. The rest follows the same PIN path.
        click(R.id.button_no)
        pinAndFinish()
        // the app, signed in to Anna's account with its new keys, gets her name back
        assertEquals(anna.id, account.client.userId)
        val profile = EntryPoints.get(app, RegistrationControlEntryPoint::class.java).clientServiceFactory().getService(AccountService::class.java)
        // The name is read from the server over the client service the app uses after login.
        assertEquals("Anna Visser", profile.retrieveUserProfile().execute().body()!!.displayName)
    }

    /** Declining the terms opens the screen for those who aren't care professionals, with the support number the stand-in's bootstrap gave. */
    @Test
    fun decliningTheTermsShowsTheSupportScreen() {
        openFlow()
        click(R.id.button_new_user)
        reach(R.id.fragment_regflow_terms)
        click(R.id.button_no_disagree)
        val intent = shadowOf(app).nextStartedActivity
        // Class name and support number are checked together, with the number taken from the
        // harness's login backend.
        assertEquals(MaxFaxActivity::class.java.name to server.backend.login.supportNumber, intent.component!!.className to intent.getStringExtra("support_number"))
        val maxFax = Robolectric.buildActivity(MaxFaxActivity::class.java, intent).setup().get()
        maxFax.findViewById<View>(R.id.content_holder).performClick()
        // Some text on the screen must start with the body string. The shown text may carry more
        // after it.
        waitFor("the typed text") { app.getString(R.string.regflow_maxfax_body).takeIf { body -> texts(maxFax.window.decorView).any { it.startsWith(body) } } }
    }

    /** An email another account holds leads to the partner login, which opens its scanner; a code that is no recovery code is refused. */
    @Test
    fun thePartnerLoginScansARecoveryCode() {
        val other = account.registerOther(TestUser("+31687654321"))
        // Another account holds this email, set through its own account update, so typing the same
        // email in the flow makes it a duplicate.
        account.retrofitAs(other).create(AccountService::class.java).update(Protos.Registration.UpdateRequest.newBuilder().setEmail("anna@example.org").build()).execute()
        openFlow()
        // Goes straight to the email step, skipping the steps before it.
        host.navController.navigate(R.id.fragment_regflow_regflow_email)
        reach(R.id.fragment_regflow_regflow_email)
        type(R.id.reg_email, "anna@example.org")
        click(R.id.button_done)
        reach(R.id.fragment_regflow_duplicated_doctolib)
        click(R.id.button_done)
        reach(R.id.fragment_regflow_doctolib_login)
        click(R.id.button_done)
        // Done on the partner login screen starts the scanner for a result. The scanner is built
        // from the recorded intent.
        val scan = shadowOf(flow).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(LoginDLQRCodeActivity::class.java, scan.intent).setup().get()
        assertTrue(app.getString(R.string.reg_flow_qr_scanner_doctolib) in texts(scanner.window.decorView))
        (scanner.createVisionProcessor() as QrCodeScanningProcessor).handleQRCode("bm90IGEgY29kZQ==")
        shadowOf(flow).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        main.idle()
        assertEquals(app.getString(R.string.qr_code_scan_expired), ShadowToast.getTextOfLatestToast())
    }

    /** From the launcher to the flow's "Log in", the phone (its country picked), the code: the stand-in knows the phone, the restore step follows. */
    private fun logIn(number: String, pickCountry: String? = null) {
        openFlow()
        click(R.id.button_existing_user)
        reach(R.id.fragment_regflow_phoneinput)
        // Without a picked country, the expected phone is +31 followed by the typed number.
        var phone = "+31$number"
        if (pickCountry != null) {
            val field = screen.findViewById<View>(R.id.reg_country_text)
            // A single ACTION_UP at 0,0 is dispatched instead of a click. It is this touch that
            // starts the country picker.
            field.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
            val pick = shadowOf(flow).nextStartedActivityForResult
            assertEquals(CountryInputActivity::class.java.name, pick.intent.component!!.className)
            val picker = Robolectric.buildActivity(CountryInputActivity::class.java, pick.intent).setup().get()
            val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
            // Only rows laid out in the picker's list are searched. Clicking the matching row sets
            // the picker's result.
            waitFor("$pickCountry in the list") { (0 until list.childCount).map(list::getChildAt).firstOrNull { pickCountry in texts(it) } }.performClick()
            shadowOf(flow).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            phone = "+44$number"
        }
        type(R.id.reg_phonenumber, number)
        // The field shows the country code in front of what was typed, so 123 typed reads +31123.
        assertEquals(phone, screen.findViewById<EditText>(R.id.reg_phonenumber).text.toString())
        click(R.id.button_done)
        reach(R.id.fragment_regflow_verification_code)
        // Waits until the backend has recorded a code for the full number, then types it.
        type(R.id.reg_verification_code, waitFor("the code") { server.backend.codeFor(phone) })
        click(R.id.button_done)
        reach(R.id.fragment_regflow_backup_restore)
    }

    /** Notifications, consent, the PIN twice: the flow answers RESULT_OK. */
    private fun pinAndFinish() {
        reach(R.id.fragment_regflow_notifications)
        click(R.id.option_secure)
        click(R.id.button_done)
        reach(R.id.fragment_regflow_consent)
        click(R.id.button_done)
        reach(R.id.fragment_regflow_pin_def)
        val keyboard = screen.findViewById<PinListView>(R.id.pin_bullets).onCreateInputConnection(EditorInfo())
        // The PIN is typed twice, once to define it and once to confirm it, digit by digit through
        // the view's input connection. The looper is idled after each digit so it is handled
        // before the next one.
        repeat(2) { "13579".forEach { keyboard.commitText(it.toString(), 1); main.idle() } }
        waitFor("the flow's end") { flow.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        // Robolectric does not deliver results, so the flow's result is handed to the launcher by
        // hand. The launcher then starts the main screen.
        shadowOf(opening).receiveResult(flow.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
    }

    private fun openFlow() {
        // Installed before the launcher starts, so the keys the flow makes have a key store.
        AndroidKeyStoreProvider.install()
        opening = Robolectric.buildActivity(OpeningActivity::class.java).setup().get()
        // The launcher starts the flow, and its recorded intent is built into the flow activity.
        flow = Robolectric.buildActivity(RegFlowActivity::class.java, waitFor("the flow") { shadowOf(app).nextStartedActivity }).setup().get()
        reach(R.id.fragment_regflow_join_or_login)
    }

    private fun click(id: Int) {
        screen.findViewById<View>(id).performClick()
        main.idle()
    }

    private fun type(id: Int, text: String) {
        screen.findViewById<EditText>(id).setText(text)
        main.idle()
    }

    private fun reach(destination: Int) {
        // The destination's entry name labels the wait. takeIf turns a false match into null, so
        // the wait goes on until the destination is current.
        waitFor(flow.resources.getResourceEntryName(destination)) { (host.navController.currentDestination?.id == destination).takeIf { it } }
    }
}
