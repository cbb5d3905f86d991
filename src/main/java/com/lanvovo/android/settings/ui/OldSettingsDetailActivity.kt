/*
 * Shows the settings detail layout with an options menu inflated from the settings detail
 * resource, and opens the diagnostics screen when its diagnostics item is chosen. Item visibility
 * is set in the prepare step, which runs before the menu is shown.
 */
package com.lanvovo.android.settings.ui

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel

class OldSettingsDetailActivity : DefaultLanvovoActivity(R.layout.activity_settings_detail) {

    /**
     * Created on first access and kept across configuration changes by the activity's view model
     * store.
     */
    val viewModel: OldSettingsViewModel by viewModels()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.settings_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val diagnosticsItem = menu.findItem(R.id.action_diagnostics)
        viewModel.mode
        // The diagnostics entry is always hidden
        diagnosticsItem.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_diagnostics -> {
                startActivity(Intent(this, DiagnosticsActivity::class.java))
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
