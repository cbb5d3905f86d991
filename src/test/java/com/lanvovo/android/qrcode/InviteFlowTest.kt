/*
 * Drives the invite and QR screens in Robolectric against the backend harness. mainScreen
 * registers Anna and launches the main screen. started waits for the next started intent of a
 * given activity class. Each screen is then built by Robolectric from that intent, so a user's
 * taps are chained into activities step by step. One test goes from the QR info to Anna's code and
 * then to the scanner, where Carla's code leads to her profile and an unknown code is refused.
 * Another finds the profile's Compose invite row through semantics nodes and checks the shared
 * text. The last stops the server and checks the send-my-link sheet's error and retry.
 */
package com.lanvovo.android.qrcode

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.fragments
import com.lanvovo.android.injection.entrypoints.control.RegistrationControlEntryPoint
import com.lanvovo.android.profile.service.ProfileService
import com.lanvovo.android.profile.user.ui.activity.UserProfileActivity
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.qrcode.scanner.processor.QrCodeScanningProcessor
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity
import com.lanvovo.android.search.ui.fragment.SendMyLinkBottomSheetFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.InviteActivity
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.ui.activity.QRCodeInfoActivity
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.openQrCodeInfo
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.ContactsProto.QRCode
import dagger.hilt.EntryPoints
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The user's own QR code and share link (both from the stand-in), and a colleague's code scanned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class InviteFlowTest : StandInTest() {
    /** The main screen's "connect with a colleague" opens the QR info; "my QR code" shows the user's code; its scan opens a colleague's profile, an unknown code is refused. */
    @Test
    fun aColleaguesScannedCodeOpensTheirProfile() {
        // Anna is registered and on the main screen before Carla exists, so Carla is not yet her
        // contact.
        val home = mainScreen()
        val carla = account.registerOther(TestUser("+31600000091"), "Carla Jansen")
        // Carla's code is fetched with her own Retrofit and later fed to the scanner in place of a
        // camera read.
        val hers = runBlocking { account.retrofitAs(carla).create(ProfileService::class.java).retrieveMyContactQRCode() }

        home.openQrCodeInfo(null, "fab")
        // started discards intents of other classes, so only the QR info's intent builds this
        // activity.
        val info = Robolectric.buildActivity(QRCodeInfoActivity::class.java, started(QRCodeInfoActivity::class.java)).setup().get()
        info.findViewById<View>(R.id.my_qr_code).performClick()
        val invite = Robolectric.buildActivity(InviteActivity::class.java, started(InviteActivity::class.java)).setup().get()
        // The invite screen is ready once it shows Anna's name and its QR image has a drawable.
        waitFor("my code") { invite.takeIf { "Anna" in texts(it.window.decorView) && it.findViewById<ImageView>(R.id.qr_code_image).drawable != null } }
        assertTrue(app.getString(R.string.my_qr_code) in texts(invite.findViewById(R.id.toolbar)))

        // the code's "scan" link opens the scanner; Carla's code, as the scanner reads it, opens her profile through the launcher
        invite.findViewById<View>(R.id.footer_link).performClick()
        // The footer link must start the scanner. It is built only to obtain its vision processor.
        val scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java, started(QRCodeScannerActivity::class.java)).setup().get()
        (scanner.createVisionProcessor() as QrCodeScanningProcessor).handleQRCode(hers.code)
        // Handling the code starts OpeningActivity, which then starts MainActivity, which starts
        // UserProfileActivity. Each is built in turn so that the chain goes on.
        Robolectric.buildActivity(OpeningActivity::class.java, started(OpeningActivity::class.java)).setup()
        Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup()
        val profile = started(UserProfileActivity::class.java)
        // The default -1 makes a missing contact_id fail the check.
        assertEquals(carla.id, profile.getLongExtra("contact_id", -1))

        // a code no user holds
        val unknown = Base64.getEncoder().encodeToString(QRCode.newBuilder().setType(QRCode.Type.INVITE_CONTACT).setToken("nobody").build().toByteArray())
        // A fresh scanner is built from a plain intent, independent of the first scan.
        val again = Robolectric.buildActivity(QRCodeScannerActivity::class.java, Intent(app, QRCodeScannerActivity::class.java)).setup().get()
        (again.createVisionProcessor() as QrCodeScanningProcessor).handleQRCode(unknown)
        // The scanner finishes on an unknown code, and the toast then gives the reason.
        waitFor("the refusal") { again.takeIf { it.isFinishing } }
        assertEquals("This QR code is not valid", ShadowToast.getTextOfLatestToast())
    }

    /** The profile's "Invite colleagues" opens the invite screen, whose share button shares the user's link from the stand-in. */
    @Test
    fun invitingColleaguesSharesTheLink() {
        val home = mainScreen()
        // The profile tab is clicked once, and waitFor then waits for a resumed MyProfileFragment.
        home.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId).performClick()
        // The profile is drawn with Compose, so the row is found among clickable semantics nodes.
        // Its text list must equal exactly the invite_colleagues string.
        val row = waitFor("the invite row") {
            fragments(home.supportFragmentManager).filterIsInstance<MyProfileFragment>().firstOrNull { it.isResumed }?.view?.let(::clickable)
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(app.getString(R.string.invite_colleagues)) }
        }
        // The node's OnClick action is invoked directly, without a touch event.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val invite = Robolectric.buildActivity(InviteActivity::class.java, started(InviteActivity::class.java)).setup().get()
        assertTrue(app.getString(R.string.invite_title) in texts(invite.findViewById(R.id.toolbar)))

        // Anna's expected link is fetched through the app's own client service, so it comes from
        // the same account the invite screen shows.
        val mine = runBlocking { EntryPoints.get(app, RegistrationControlEntryPoint::class.java).clientServiceFactory().getService(ProfileService::class.java).retrieveMyContactQRCode() }
        // The share button is clicked on every look until a started intent is an ACTION_SEND.
        // Other started intents are consumed on the way.
        val shared = waitFor("the share") {
            invite.findViewById<View>(R.id.link_share_button).performClick()
            shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND }
        }
        // The shared text must equal the sharing body formatted with the fetched url.
        assertEquals(app.getString(R.string.qr_contact_link_sharing_body, mine.url), shared.getStringExtra(Intent.EXTRA_TEXT))
        // A non-empty url keeps the comparison above from passing with no link at all.
        assertTrue(mine.url.isNotEmpty())
    }

    /** The "send my link" sheet whose link doesn't load (the stand-in out of reach) stays open, showing the network error; its retry tries again. */
    @Test
    fun theSendMyLinkSheetStaysOpenWithTheErrorOfALinkThatDidNotLoad() {
        val home = mainScreen()
        val carla = account.registerOther(TestUser("+31600000091"), "Carla Jansen")
        // The server stops after Carla is registered and before the sheet asks for the link, so
        // the link cannot load.
        server.stop()
        SendMyLinkBottomSheetFragment().apply { arguments = bundleOf("contact_id" to carla.id) }.show(home.supportFragmentManager, null)
        // Gives the decor view of a sheet whose dialog is showing, or null. Each call reads it
        // again.
        val sheet = { fragments(home.supportFragmentManager).filterIsInstance<SendMyLinkBottomSheetFragment>().firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView }
        // The error counts only when its text and a visible retry button are both on the sheet.
        val retry = waitFor("the network error on the open sheet, with its retry") {
            sheet()?.takeIf { app.getString(R.string.network_error) in texts(it) }?.findViewById<View>(R.id.btn_retry_snackbar)?.takeIf { it.isShown }
        }
        retry.performClick()
        // After the retry, a visible retry that is a different view than the one clicked shows
        // that a new error was displayed.
        waitFor("the retried link's network error") { sheet()?.findViewById<View>(R.id.btn_retry_snackbar)?.takeIf { it !== retry && it.isShown } }
    }

    /** The app registered as Anna, the launcher opening the main screen. */
    private fun mainScreen(): MainActivity {
        // Registers Anna and sets a PIN before OpeningActivity is built. The main screen is then
        // built from the intent OpeningActivity started.
        account.register("+31600000090", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        return Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
    }

    /**
     * Pops started intents one at a time and keeps waiting until one targets the given class.
     * Intents for other classes are dropped.
     */
    private fun started(screen: Class<*>): Intent = waitFor(screen.simpleName) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name } }

    /**
     * Recurses through views and reads each Compose root's semantics tree. It keeps only nodes
     * with an OnClick action. The RootForTest branch comes before ViewGroup so that a Compose root
     * is read through its semantics.
     */
    private fun clickable(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> nodes(v.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
        is ViewGroup -> (0 until v.childCount).flatMap { clickable(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the semantics tree in pre-order, with a node before its children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
}
