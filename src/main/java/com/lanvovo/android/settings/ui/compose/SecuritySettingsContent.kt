/*
 * Builds the security settings screen in Compose: a top bar with a back icon above a scrollable
 * column of two tappable preference rows. The back icon goes through the view model's navigateTo
 * with the NavigateBack destination. The two rows call lambdas supplied by the caller, so the
 * caller decides what changing the PIN or opening web sessions does. The screen holds no state of
 * its own beyond the column's scroll position.
 */
package com.lanvovo.android.settings.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvovo.android.R
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel
import com.lanvovo.android.ui.compose.PreferenceSimple

/**
 * The view model is used only for back navigation; each tap on a row invokes its matching
 * callback.
 */
@Composable
fun SecuritySettingsContent(
    viewModel: SettingsViewModel,
    onChangePin: () -> Unit,
    onWebSessions: () -> Unit,
) {
    // Scaffold passes the top bar's space to content as paddingValues, which the column applies
    // first so the rows start below the bar rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "") },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.cd_back_button),
                        modifier = Modifier
                            .clickable {
                                // Tapping the icon sends navigation through the view model, so
                                // this screen never closes itself directly.
                                viewModel.navigateTo(SettingsActivity.SettingsDestinations.NavigateBack)
                            }
                            .padding(10.dp)
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.secondaryUI),
                )
            )
        },
        content = { paddingValues ->
            Column(
                Modifier
                    .padding(paddingValues)
                    .background(colorResource(id = R.color.backgroundUI))
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // spacedBy adds 4 dp between children, so with this 8 dp spacer the first row sits
                // 12 dp below the bar.
                Spacer(Modifier.height(8.dp))
                PreferenceSimple(
                    title = stringResource(R.string.settings_change_pin_title),
                    onClick = onChangePin
                )
                // Unlike the PIN row, this one also shows a summary line under its title.
                PreferenceSimple(
                    title = stringResource(R.string.settings_web_sessions_title),
                    summary = stringResource(R.string.settings_web_sessions_summary),
                    onClick = onWebSessions
                )
            }
        }
    )
}
