package com.lanvovo.android.settings

import android.webkit.WebView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.ui.activity.HelpCenterActivity
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.BackendSupport
import com.lanvovo.backend.ShadowRetrofitUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings -> Support opens the help centre, whose web view loads the stand-in's page of the articles it holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class HelpCenterScreenTest : StandInTest() {
    @Test
    fun supportOpensTheHelpCentresArticles() {
        // The second article's &, < and > test the page's escaping.
        server.backend.support.articles = listOf(BackendSupport.Article("calls", "Video calls", "Tap the camera in a chat."),
            BackendSupport.Article("cases", "Posting a case", "Open the cases tab & tap <new>."))
        val settings = AppSettings.settings(AppSettings.main(app, AppAccount(app, server), "+31600000071", "Hana"))
        AppSettings.tap(settings, app.getString(R.string.spaces_support))
        val help = AppSettings.started(settings, HelpCenterActivity::class.java)
        // lastLoadedUrl stays null until the web view is asked to load, so waitFor retries until
        // then.
        val url = waitFor("the help centre's page") { shadowOf(help.findViewById<WebView>(R.id.webview)).lastLoadedUrl }
        assertEquals("https://localhost/api/1/knowledge_article?dark=false", url)

        // the page as the web view gets it (unsigned, from the app's host)
        val page = OkHttpClient.Builder().addInterceptor(BackendHarness.route(app, server)).build().newCall(Request.Builder().url(url).build()).execute()
        // Status and content type are compared as one pair so a failure shows both.
        assertEquals(200 to "text/html; charset=utf-8", page.code to page.header("Content-Type"))
        // Non-greedy groups match each h2/p pair separately; drop(1) removes the whole-match
        // group, leaving title and body.
        val articles = Regex("<h2>(.*?)</h2><p>(.*?)</p>").findAll(page.body!!.string()).map { it.groupValues.drop(1) }.toList()
        assertEquals(listOf(listOf("Video calls", "Tap the camera in a chat."), listOf("Posting a case", "Open the cases tab &amp; tap &lt;new&gt;.")), articles)
    }
}
