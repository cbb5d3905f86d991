/*
 * Renders the top-level settings screen as a scrollable list of category rows under an app bar
 * with a back arrow. State flows one way: the view model's uiState is collected into Compose state
 * and read only by the dark mode row, to pick its summary. Control flows the other way: every
 * click, including the back arrow, goes to viewModel.navigateTo with a
 * SettingsActivity.SettingsDestinations value, so no navigation logic lives here. The
 * notifications row also logs an analytics event.
 */
package com.lanvovo.android.settings.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.lanvovo.android.ui.compose.SettingsCategoryRow
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos

/**
 * Everything shown comes from resources plus uiState; the caller supplies the view model that
 * receives every navigation request.
 */
@Composable
fun SettingsListContent(viewModel: SettingsViewModel) {
    // Observed only while the host lifecycle is at least STARTED; each new uiState value
    // recomposes this function and may change the dark mode summary.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Captured during composition because the onClick lambdas run outside it, where LocalContext
    // can't be read; only its applicationContext reaches logging.
    val context = LocalContext.current

    // The paddingValues this Scaffold passes down reserve the app bar's height, so applying them
    // first on the Column keeps the first row out from under the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_title)) },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.cd_back_button),
                        modifier = Modifier
                            .clickable { viewModel.navigateTo(SettingsActivity.SettingsDestinations.FinishActivity) }
                            .padding(10.dp)
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.secondaryUI)
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(id = R.color.backgroundUI))
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // With the 4.dp spacedBy arrangement this leaves 12.dp above the first row, since
            // spacing is also inserted between the Spacer and that row.
            Spacer(Modifier.height(8.dp))

            // The only row whose summary depends on state: for example darkModePref 0 or 3 falls
            // to the else branch and shows the use-device-settings text.
            SettingsCategoryRow(
                icon = R.drawable.ic_dark_mode,
                title = stringResource(R.string.settings_dark_mode_title),
                // 1 = off, 2 = on, anything else follows the device setting
                summary = when (uiState.darkModePref) {
                    1 ->
                        stringResource(R.string.settings_dark_mode_off_title)
                    2 ->
                        stringResource(R.string.settings_dark_mode_on_title)
                    else ->
                        stringResource(R.string.settings_dark_mode_use_device_settings_title)
                },
                onClick = { viewModel.navigateTo(SettingsActivity.SettingsDestinations.DarkMode) }
            )

            // Navigation is requested before the SETTING_CHANGE event is logged, in the same
            // click, with the fixed label notifications and string parameter settings_opened.
            SettingsCategoryRow(
                icon = R.drawable.ic_notification2,
                title = stringResource(R.string.settings_notifications_title),
                summary = stringResource(R.string.settings_notifications_summary),
                onClick = {
                    viewModel.navigateTo(SettingsActivity.SettingsDestinations.Notifications)
                    AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                        context.applicationContext,
                        "notifications",
                        stringParam = "settings_opened"
                    )
                }
            )

            // This and the rows below have fixed summaries and differ only in icon, text resources
            // and the destination passed to navigateTo.
            SettingsCategoryRow(
                icon = R.drawable.ic_security,
                title = stringResource(R.string.settings_security_title),
                summary = stringResource(R.string.settings_security_summary),
                onClick = { viewModel.navigateTo(SettingsActivity.SettingsDestinations.Security) }
            )

            SettingsCategoryRow(
                icon = R.drawable.ic_privacy,
                title = stringResource(R.string.settings_privacy_title),
                summary = stringResource(R.string.settings_privacy_summary),
                onClick = { viewModel.navigateTo(SettingsActivity.SettingsDestinations.Privacy) }
            )

            SettingsCategoryRow(
                icon = R.drawable.ic_general,
                title = stringResource(R.string.settings_general_title),
                summary = stringResource(R.string.settings_general_summary),
                onClick = { viewModel.navigateTo(SettingsActivity.SettingsDestinations.General) }
            )

            // Its title comes from the spaces_support string rather than a settings_ string.
            SettingsCategoryRow(
                icon = R.drawable.ic_helpcenter,
                title = stringResource(R.string.spaces_support),
                summary = stringResource(R.string.settings_support_summary),
                onClick = { viewModel.navigateTo(SettingsActivity.SettingsDestinations.Support) }
            )
        }
    }
}
