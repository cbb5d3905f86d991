/*
 * Renders the general settings screen as a scrolling column of preference rows under a top bar
 * whose only control is a back icon. Every row except the version row hands its click to a
 * callback the caller supplies, so this composable opens nothing itself. Two rows come from the
 * view model's bootstrap response and appear only once that response is present and carries
 * labels. Back navigation and the copy confirmation both go through the view model rather than
 * being handled here.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel
import com.lanvovo.android.ui.compose.PreferenceSimple

/**
 * General settings content.
 */
@Composable
fun GeneralSettingsContent(
    viewModel: SettingsViewModel,
    onDiagnostics: () -> Unit,
    onCreateCameraShortcut: () -> Unit,
    onReviewApp: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onTermsOfUse: (String) -> Unit,
    onProcessorAgreement: (String) -> Unit,
    onExportChats: () -> Unit,
    onGetAppVersion: () -> String?
) {
    // Lifecycle-aware collection means new bootstrap emissions recompose the column. While the
    // value is null, the terms and processor agreement rows are simply left out.
    val bootstrapResponse by viewModel.bootstrapResponseFlow.collectAsStateWithLifecycle()
    // The clipboard is read here because a CompositionLocal can only be read during composition.
    // The click handler below, which runs outside composition, captures this reference.
    val clipboardManager = LocalClipboardManager.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    // Empty title
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.cd_back_button),
                        modifier = Modifier
                            .clickable {
                                // The icon does not pop the back stack itself. It sends the
                                // NavigateBack destination to the view model, which decides how to
                                // leave the screen.
                                viewModel.navigateTo(SettingsActivity.SettingsDestinations.NavigateBack)
                            }
                            .padding(10.dp)
                    )
                },
                actions = {},
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.secondaryUI)
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .background(colorResource(R.color.backgroundUI))
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The top gap is the 8dp spacer plus the column's 4dp spacing, so the first row starts
            // 12dp below the bar.
            Spacer(Modifier.height(8.dp))

            PreferenceSimple(title = stringResource(R.string.settings_create_lanvovo_camera_shortcut_title), 
                summary = stringResource(R.string.settings_create_lanvovo_camera_shortcut_summary), onClick = onCreateCameraShortcut)

            PreferenceSimple(title = stringResource(R.string.settings_review_app_title), 
                summary = stringResource(R.string.settings_review_app_summary), onClick = onReviewApp)

            PreferenceSimple(title = stringResource(R.string.about_privacy), onClick = onPrivacyPolicy)

            // Both rows sit in a fixed position between privacy and chat export. Each appears only
            // when its label is non-null and not blank, so an empty label or a label of spaces
            // hides the row.
            bootstrapResponse?.let { bootstrap ->
                if (!bootstrap.settingsTermsLabel.isNullOrBlank()) {
                    PreferenceSimple(title = bootstrap.settingsTermsLabel) {
                        // The label decides whether the row is shown, but the URL is passed on
                        // unchecked.
                        onTermsOfUse(bootstrap.settingsTermsUrl)
                    }
                }
                if (!bootstrap.settingsProcAgreementLabel.isNullOrBlank()) {
                    PreferenceSimple(title = bootstrap.settingsProcAgreementLabel) {
                        onProcessorAgreement(bootstrap.settingsProcAgreementUrl)
                    }
                }
            }

            PreferenceSimple(title = stringResource(R.string.chat_export_title), onClick = onExportChats)

            // App version at bottom (click copies to clipboard)
            val version = onGetAppVersion()
            // onGetAppVersion runs again on each recomposition of the column. A null result hides
            // the row instead of showing an empty title.
            if (version != null) {
                PreferenceSimple(title = version) {
                    // The exact displayed string is copied, and the view model is then asked to
                    // show a toast confirming the copy.
                    clipboardManager.setText(AnnotatedString(version))
                    viewModel.emitToastMessage(R.string.text_copied_to_clipboard)
                }
            }
        }
    }
}
