/*
 * Renders the privacy settings screen as a top bar with a back icon over a scrolling column of
 * preference toggles, all driven by the settings view model. Two view-model flows feed the UI: the
 * UI state supplies each toggle's current value, and the bootstrap response decides whether the
 * consent toggle appears. Each toggle's change handler computes the flipped value and sends it to
 * the view model under a fixed preference key. It then logs a SETTING_CHANGE analytic in the
 * "privacy" category, with 1 or 0 for the new value and a label for the setting. Back navigation
 * is also routed through the view model rather than handled here.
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
import com.lanvovo.android.ui.compose.PreferenceToggle
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos

@Composable
fun PrivacySettingsContent(
    viewModel: SettingsViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // the screen so the toggles show current values.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Read once during composition so the click handlers can pass its application context to
    // logEvent.
    val context = LocalContext.current

    // This value may be null, for example before any response has arrived; the consent check below
    // treats null the same as not hidden.
    val bootstrapResponse by viewModel.bootstrapResponseFlow.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(id = R.string.cd_back_button),
                        modifier = Modifier
                            .clickable {
                                // The modifier applies clickable before padding, so the tappable
                                // area includes the 10dp padding around the icon.
                                viewModel.navigateTo(SettingsActivity.SettingsDestinations.NavigateBack)
                            }
                            .padding(10.dp),
                    )
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(id = R.color.secondaryUI),
                    ),
            )
        },
        content = { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .padding(paddingValues)
                        .background(colorResource(R.color.backgroundUI))
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // With the column's 4dp spacing, the first toggle starts 12dp below the top: 8dp
                // from this spacer plus one 4dp gap.
                Spacer(modifier = Modifier.height(8.dp))

                // The handler ignores the value the toggle reports and negates the state read at
                // click time. If anonymousReportingPref is false, newValue is true,
                // "privacy_crash_reporting" is written as true, and the analytic gets intParam 1.
                PreferenceToggle(
                    titleResId = stringResource(id = R.string.settings_crash_reporting_title),
                    summaryResId = stringResource(id = R.string.settings_crash_reporting_summary),
                    value = uiState.anonymousReportingPref,
                    onValueChange = {
                        val newValue = !uiState.anonymousReportingPref
                        viewModel.updatePreference("privacy_crash_reporting", newValue)
                        AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                            context.applicationContext,
                            "privacy",
                            intParam = if (newValue) 1L else 0L,
                            stringParam = "anonymous_reporting",
                        )
                    },
                )
                // Same flip, save and log pattern, with key "privacy_last_seen_online" and
                // analytic label "last_seen". The new value comes from lastSeenOnlinePref as it
                // was when tapped.
                PreferenceToggle(
                    titleResId = stringResource(id = R.string.settings_last_seen_online_title),
                    summaryResId = stringResource(id = R.string.settings_last_seen_online_summary),
                    value = uiState.lastSeenOnlinePref,
                    onValueChange = {
                        val newValue = !uiState.lastSeenOnlinePref
                        viewModel.updatePreference("privacy_last_seen_online", newValue)
                        AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                            context.applicationContext,
                            "privacy",
                            intParam = if (newValue) 1L else 0L,
                            stringParam = "last_seen",
                        )
                    },
                )
                // Same pattern for read receipts: "privacy_read_receipts" is saved and logged with
                // label "read_receipts", with intParam 0 when turning the setting off.
                PreferenceToggle(
                    titleResId = stringResource(id = R.string.settings_read_receipts_title),
                    summaryResId = stringResource(id = R.string.settings_read_receipts_summary),
                    value = uiState.readReceiptsPref,
                    onValueChange = {
                        val newValue = !uiState.readReceiptsPref
                        viewModel.updatePreference("privacy_read_receipts", newValue)
                        AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                            context.applicationContext,
                            "privacy",
                            intParam = if (newValue) 1L else 0L,
                            stringParam = "read_receipts",
                        )
                    },
                )
                // The `!= true` test shows the toggle when the response is null, when the flag is
                // null, or when it is false. Only an explicit true hides it.
                if (bootstrapResponse?.settingsHideConsent != true) {
                    // Each tap writes two preferences: the flipped upsell consent value, and
                    // "privacy_consent_answered" set to true. The answered flag is set whether the
                    // user turns consent on or off, and it is written after the consent value.
                    PreferenceToggle(
                        titleResId = stringResource(id = R.string.settings_keep_posted),
                        summaryResId = stringResource(id = R.string.settings_keep_posted_summary),
                        value = uiState.keepPostedPRef,
                        onValueChange = {
                            val newValue = !uiState.keepPostedPRef
                            viewModel.updatePreference("privacy_upsell_consent", newValue)
                            viewModel.updatePreference("privacy_consent_answered", value = true)
                            AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                                context.applicationContext,
                                "privacy",
                                intParam = if (newValue) 1L else 0L,
                                stringParam = "upsell_consent",
                            )
                        },
                    )
                }
            }
        },
    )
}
