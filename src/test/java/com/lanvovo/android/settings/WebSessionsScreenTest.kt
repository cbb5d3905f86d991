package com.lanvovo.android.settings

import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.ui.activity.WebSessionsActivity
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings -> Security -> Web sessions lists the two web sessions the user logged in (each web page's code
 * scanned, as the app's QR scanner hands it to CloudControl), and logging one out ends it at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class WebSessionsScreenTest : StandInTest() {
    @Test
    fun twoWebSessionsListedAndOneLoggedOut() {
        val main = AppSettings.main(app, AppAccount(app, server), "+31600000073", "Jon")
        val cloud = EntryPoints.get(app, ClientEntryPoint::class.java).cloudControl()
        // Each opened session gives a code; its sessionId is used below to look the session up.
        val codes = listOf("Chrome on Windows" to 1, "Firefox on Linux" to 2).map { (description, browser) -> server.backend.cloud.open(description, browser) }
        // Each code's bytes are Base64-encoded without line breaks before authorising, and the
        // result's data must be true.
        for (code in codes) assertEquals(true, cloud.authorizeCloudSession(Base64.encodeToString(code.toByteArray(), Base64.NO_WRAP)).data)

        val settings = AppSettings.settings(main)
        AppSettings.tap(settings, app.getString(R.string.settings_security_title))
        AppSettings.tap(settings, app.getString(R.string.settings_web_sessions_title))
        val screen = AppSettings.started(settings, WebSessionsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows without a text_description are skipped, keeping only session rows.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.text_description) != null }
        fun shown() = rows().map { it.findViewById<TextView>(R.id.text_description).text.toString() }
        // Sorted because the list's order isn't asserted.
        waitFor("two sessions") { shown().takeIf { it.size == 2 } }.let { assertEquals(listOf("Chrome on Windows", "Firefox on Linux"), it.sorted()) }

        rows().first { it.findViewById<TextView>(R.id.text_description).text.toString() == "Firefox on Linux" }.findViewById<View>(R.id.cloud_logout_button).performClick()
        assertEquals(listOf("Chrome on Windows"), waitFor("one session left") { shown().takeIf { it.size == 1 } })
        val uid = main.client.userId
        // The first session is still held for the user; the second is gone.
        assertNotNull(server.backend.cloud.session(uid, codes[0].sessionId))
        assertNull(server.backend.cloud.session(uid, codes[1].sessionId))
    }
}
