/*
 * Launches OpeningActivity in the real application and follows every activity it starts until none
 * is left. It then writes the last screen's class name and texts to target/start/screen.txt, draws
 * its window into screen.png, and asserts that this screen is RegFlowActivity. NATIVE graphics
 * mode lets the draw produce real pixels. Its private texts differs from the shared one: an empty
 * TextView yields its hint, and a Compose node yields its editable text ahead of its Text.
 */
package com.lanvovo.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (build/start runs it): the launcher with the real application, followed through the
 * screens it opens; what the last one shows goes to target/start/screen.txt and screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class StartTest {

    /** The stand-in the app's first client started is this test's: stopped, so that no later test's client trusts another certificate than its server's. */
    @After
    fun stop() {
        // Safe call: no client may have started a server during the test, leaving it null.
        BackendHarness.server?.stop()
        BackendHarness.server = null
    }
    @Test
    fun newUserLandsOnRegistration() {
        // setup drives the activity through create, start and resume.
        var screen: Activity = Robolectric.buildActivity(OpeningActivity::class.java).setup().get()
        val main = shadowOf(Looper.getMainLooper())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The launcher waits for its bootstrap (off the main thread) before it opens the next screen.
        var next: Intent? = waitFor("the launcher's next screen", step = { main.idle() }) { app.nextStartedActivity }
        // Each started activity becomes the current screen; the loop ends with the first screen
        // that starts nothing more.
        while (next != null) {
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // Runs what the new screen posted while being set up, so any activity it starts is
            // queued before the check.
            main.idle()
            // nextStartedActivity removes the intent it returns, so each intent is followed only
            // once.
            next = app.nextStartedActivity
        }
        val decor = screen.window.decorView
        // Relative to the test run's working directory.
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText("${screen.javaClass.name}\n" + texts(decor).joinToString("\n") + "\n")
        // The size comes from the layout done during setup; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument has no effect.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The files are written before this assertion, so they exist even when it fails; the
        // message names the screen reached.
        assertTrue(screen.javaClass.name, screen is RegFlowActivity)
    }

    /** The texts a view shows: TextViews, and Compose's semantics tree. */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is RootForTest -> texts(v.semanticsOwner.unmergedRootSemanticsNode)
        // A blank text falls back to the hint, and a null hint gives an empty string that the
        // filter drops; unlike the shared texts, nothing is trimmed.
        v is TextView -> listOf(v.text.ifBlank { v.hint ?: "" }.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * For a text field the typed content wins over its Text, e.g. EditableText "abc" yields only
     * "abc".
     */
    private fun texts(n: SemanticsNode): List<String> =
        listOfNotNull((n.config.getOrNull(SemanticsProperties.EditableText) ?: n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "))?.toString())
            .filter { it.isNotBlank() } + n.children.flatMap { texts(it) }
}
