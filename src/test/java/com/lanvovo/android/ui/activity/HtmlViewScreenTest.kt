/*
 * Drives an in-app web link from start to finish. The test backend is seeded with one page, keyed
 * by section and name, and the main activity follows a link from a chat message. The
 * HtmlViewActivity it starts is then checked for its toolbar title and for the HTML it loads into
 * its WebView. A second link names a page the backend doesn't hold, so the same activity shows its
 * not-found view instead of the no-internet one, and that view's button finishes the activity.
 */
package com.lanvovo.android.ui.activity

import android.view.View
import android.webkit.WebView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.settings.AppSettings
import com.lanvovo.android.util.openInAppLink
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.BackendSupport
import com.lanvovo.backend.ShadowRetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An in-app web link opens the server's HTML view: its title and content shown; a page the server doesn't hold shows "not found". */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class HtmlViewScreenTest : StandInTest() {
    @Test
    fun webLinkShowsTheServersPageOrNotFound() {
        // The key pair matches the link's last two path segments, news and rounds. Each string in
        // the body list becomes one p element in the HTML asserted below, after an h2 made from
        // the title.
        server.backend.support.pages["news" to "rounds"] = BackendSupport.Page("Ward rounds", listOf("Rounds start at 8:00.", "Bring the patient lists."))
        val main = AppSettings.main(app, AppAccount(app, server), "+31600000072", "Ines")

        // a link in a message: lanvovo://open_web/news/rounds
        main.openInAppLink("lanvovo://open_web/news/rounds", "chat")
        val page = AppSettings.started(main, HtmlViewActivity::class.java)
        waitFor("the page's title") { page.toolbar?.title?.toString()?.takeIf { it == "Ward rounds" } }
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so the generated
        // HTML can be read without anything being rendered.
        val content = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(content, "<body><h2>Ward rounds</h2><p>Rounds start at 8:00.</p><p>Bring the patient lists.</p></body>" in content)

        main.openInAppLink("lanvovo://open_web/news/holidays", "chat")
        val missing = AppSettings.started(main, HtmlViewActivity::class.java)
        val notFound = waitFor("the not-found view") { missing.findViewById<View>(R.id.error_not_found).takeIf { it.isShown } }
        // A page the server answered as missing must not look like a failed connection, so the
        // no-internet view stays GONE while the not-found view shows.
        assertEquals(View.GONE, missing.findViewById<View>(R.id.error_no_internet).visibility)
        notFound.findViewById<View>(R.id.button).performClick()
        assertTrue(missing.isFinishing)
    }
}
