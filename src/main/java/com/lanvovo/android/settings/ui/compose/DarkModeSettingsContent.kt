/*
 * Builds the dark-mode settings screen in Compose. It shows a top bar with a back arrow and three
 * checkbox rows. Which row is checked comes only from the view model's `uiState.darkModePref`. A
 * click writes the new value to the `"PREF_NIGHT_MODE"` preference through `updatePreference` and
 * logs a `SETTING_CHANGE` analytics event. The checkmark moves only after the view model publishes
 * a new state; the screen keeps no selection of its own.
 */
package com.lanvovo.android.settings.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel
import com.lanvovo.android.ui.compose.PreferenceCheckbox
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos

/**
 * Settings screen for choosing dark mode: on, off or following the device setting.
 */
@Composable
fun DarkModeSettingsContent(viewModel: SettingsViewModel) {
    // Collects the state only while the lifecycle is at least STARTED, and recomposes on each new
    // value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Read here during composition because `LocalContext.current` cannot be read inside the click
    // lambdas that use it.
    val context: Context = LocalContext.current
    Scaffold(
        topBar = {
            val topAppBarColors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(id = R.color.secondaryUI)
            )
            TopAppBar(
                title = {},
                navigationIcon = {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(id = R.string.cd_back_button),
                        modifier = Modifier
                            .clickable {
                                // Navigation is left to the view model; the icon only reports the
                                // tap.
                                viewModel.navigateTo(SettingsActivity.SettingsDestinations.NavigateBack)
                            }
                            .padding(10.dp)
                    )
                },
                colors = topAppBarColors
            )
        }
    ) { innerPadding ->
        // 2 = on, 1 = off, -1 = follow device settings
        val currentDarkModeIntVal = uiState.darkModePref
        // `padding(innerPadding)` comes before `background`, so the background starts below the
        // top bar. The column scrolls if the rows outgrow the screen.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .background(colorResource(id = R.color.backgroundUI))
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Adds top margin; the column's `spacedBy(4.dp)` also puts 4dp between this spacer and
            // each row.
            Spacer(modifier = Modifier.height(8.dp))
            // Checked only when the stored value is exactly 2. If the value is outside {2, 1, -1},
            // none of the three rows is checked. The analytics value differs from the stored
            // value: storing 2 logs 1L.
            PreferenceCheckbox(
                preferenceTitle = stringResource(id = R.string.settings_dark_mode_on_title),
                isChecked = currentDarkModeIntVal == 2,
                onItemClicked = {
                    viewModel.updatePreference("PREF_NIGHT_MODE", 2)
                    AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                        context.applicationContext,
                        "darkmode",
                        1L
                    )
                }
            )

            // Storing 1 logs 0L, so analytics codes cannot be read as preference values.
            PreferenceCheckbox(
                preferenceTitle = stringResource(id = R.string.settings_dark_mode_off_title),
                isChecked = currentDarkModeIntVal == 1,
                onItemClicked = {
                    viewModel.updatePreference("PREF_NIGHT_MODE", 1)
                    AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                        context.applicationContext,
                        "darkmode",
                        0L
                    )
                }
            )

            // Storing -1 logs 2L, which is the same number the "on" row stores.
            PreferenceCheckbox(
                preferenceTitle = stringResource(id = R.string.settings_dark_mode_use_device_settings_title),
                isChecked = currentDarkModeIntVal == -1,
                onItemClicked = {
                    viewModel.updatePreference("PREF_NIGHT_MODE", -1)
                    AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                        context.applicationContext,
                        "darkmode",
                        2L
                    )
                }
            )
        }
    }
}
