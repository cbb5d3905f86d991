/*
 * Drives the data export end to end: a new user receives one message from each of two other
 * registered users, opens Settings -> General -> Export your data and confirms. The test then
 * waits for the chooser the export screen starts, checks the wrapped share intent's type and
 * content URI, and reads the zip straight from the app's files directory, extracting each PDF
 * entry's text with PDFBox. Each extracted text must hold exactly one sender's name and message
 * and none of the other chat's, so messages can't end up in the wrong chat's file.
 */
package com.lanvovo.android.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.export.ui.ExportActivity
import com.lanvovo.android.poll
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import java.io.File
import java.util.zip.ZipFile
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings -> General -> Export your data: the export runs to its end and shares the archive, one PDF per chat with its messages. */
@RunWith(RobolectricTestRunner::class)
// androidx.work and the export package instrumented as well: a sandbox of its own (not SettingsUpdateTest's), where WorkManager is made for this test's application
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "androidx.work", "com.lanvovo.android.export"])
class ExportScreenTest : StandInTest() {
    @Test
    fun exportSharesOnePdfPerChat() {
        // Robolectric leaves the main process's name unset, where Android gives it the package's (WorkManager checks it)
        app.applicationInfo.processName = app.packageName
        val account = AppAccount(app, server)
        // The setup block gets the new user's id as me; each sender is registered under its name
        // and sends one message to me, built with the user's public key, and the block polls once
        // after both sends.
        val main = AppSettings.main(app, account, "+31600000074", "Kim") { me ->
            for ((phone, name, text) in listOf(Triple("+31600000075", "Lea", "Lab results are in"), Triple("+31600000076", "Max", "See you at the ward round"))) {
                val other = account.registerOther(TestUser(phone), name)
                account.retrofitAs(other).create(ConversationService::class.java)
                    .sendMessage(AppAccount.content(other, me, account.security.getPublicKey()!!.toBytes(), 1, text)).execute()
            }
            poll(app)
        }
        val settings = AppSettings.settings(main)
        AppSettings.tap(settings, app.getString(R.string.settings_general_title))
        AppSettings.tap(settings, app.getString(R.string.chat_export_title))
        val export = AppSettings.started(settings, ExportActivity::class.java)
        // The export screen's toolbar shows General's title, not the export's.
        assertEquals(app.getString(R.string.settings_general_title), export.toolbar.title.toString())
        // waitFor retries until the block returns a view; clicking button_done on the explanation
        // starts the export.
        waitFor("the export's explanation") { export.findViewById<View>(R.id.button_done) }.performClick()

        // the finished export is shared as the archive
        val chooser = waitFor("the share panel", seconds = 120) { shadowOf(export).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // The chooser carries the actual share intent in EXTRA_INTENT; !! fails the test if it is
        // missing.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/zip", share.type)
        // The content URI's path, shared/Lanvovo_conversations.zip, names the same file that is
        // opened under filesDir below.
        assertEquals(Uri.parse("content://com.lanvovo.android.provider/shared/Lanvovo_conversations.zip"), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        ZipFile(File(app.filesDir, "shared/Lanvovo_conversations.zip")).use { zip ->
            val texts = zip.entries().toList().map { e -> zip.getInputStream(e).use { PDDocument.load(it).use { pdf -> PDFTextStripper().getText(pdf) } } }
            // Two chats give two entries.
            assertEquals(2, texts.size)
            // texts.toString() as the failure message prints every PDF's text; "See you" must be
            // absent so Max's message hasn't landed in Lea's file.
            assertTrue(texts.toString(), texts.any { "Lea" in it && "Lab results are in" in it && "See you" !in it })
            assertTrue(texts.toString(), texts.any { "Max" in it && "See you at the ward round" in it && "Lab results" !in it })
        }
    }
}
