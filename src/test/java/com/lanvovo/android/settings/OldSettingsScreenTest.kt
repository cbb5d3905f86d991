/*
 * Opens the old settings screen from an in-app link, checks the fragment it hosts, then finds rows
 * by title in its RecyclerView, opens the privacy category and flips the read-receipts switch. The
 * switch's new value must be both shown and written to the client's shared preferences.
 */
package com.lanvovo.android.settings

import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.settings.ui.OldSettingsDetailActivity
import com.lanvovo.android.settings.ui.fragment.OldSettingsFragment
import com.lanvovo.android.util.openInAppLink
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An in-app settings link opens the old settings screen (OldSettingsFragment): its categories, and a privacy switch stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class OldSettingsScreenTest : StandInTest() {
    @Test
    fun settingsLinkOpensTheOldSettingsAndStoresASwitch() {
        val main = AppSettings.main(app, AppAccount(app, server), "+31600000077", "Noa")
        main.openInAppLink("lanvovo://open_settings", "chat")
        val screen = AppSettings.started(main, OldSettingsDetailActivity::class.java)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) is OldSettingsFragment)
        // Only children currently laid out are searched; row() below scrolls half a list height
        // down per miss, or back to the top once the end is reached, and returns null so waitFor
        // tries again.
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // a row of the list by its title, scrolled to
        fun row(title: String) = waitFor("the row '$title'") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> listOf(R.id.title, R.id.switchbutton).any { r.findViewById<TextView>(it)?.text?.toString() == title } }
                ?: null.also { if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollToPosition(0) }
        }
        // The security row only has to be present, confirming the categories are listed.
        row(app.getString(R.string.settings_security_title))
        // Clicking privacy shows its settings in the same list, where the read-receipts row is
        // then found.
        row(app.getString(R.string.settings_privacy_title)).performClick()
        val readReceipts = row(app.getString(R.string.settings_read_receipts_title)).findViewById<CompoundButton>(R.id.switchbutton)
        // The starting state isn't fixed, so the checks compare against its opposite.
        val before = readReceipts.isChecked
        readReceipts.performClick()
        // The default passed to getBoolean is the old value, so the assertion fails if the key was
        // never written.
        assertEquals(!before, main.client.sharedPreferences.getBoolean("privacy_read_receipts", before))
        assertEquals(!before, readReceipts.isChecked)
    }
}
