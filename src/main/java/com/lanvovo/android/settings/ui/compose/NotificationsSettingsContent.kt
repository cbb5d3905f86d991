/*
 * Renders the notification settings screen as a Scaffold whose rows read from the view model's
 * collected uiState and write back through updatePreference calls keyed by string preference
 * names. Each toggle flips the current uiState value instead of using any value its callback
 * receives, and some also log a SETTING_CHANGE analytics event. On Android O and newer,
 * per-category settings are handed to caller-supplied callbacks; on older releases, message,
 * ringtone and vibrate settings are edited inline. Two warning dialogs are drawn over the Scaffold
 * and are opened and closed only through uiState flags held by the view model.
 */
package com.lanvovo.android.settings.ui.compose

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.settings.ui.viewmodel.SettingsUiState
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel
import com.lanvovo.android.ui.compose.AlertDialog
import com.lanvovo.android.ui.compose.PreferenceSimple
import com.lanvovo.android.ui.compose.PreferenceToggle
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos

/**
 * Stateless toward its caller: all navigation except the back arrow goes through the passed
 * callbacks, and all preference state lives in viewModel.
 */
@Composable
fun NotificationsSettingsContent(
    viewModel: SettingsViewModel,

    onConfigureNewMessageNotifications: () -> Unit,
    onConfigureAnnouncementsNotifications: () -> Unit,
    onConfigureCallNotifications: () -> Unit,

    onConfigureRingtone: (String?) -> Unit,
    onGetRingtoneTitle: (String) -> String,

    onRepairPush: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED; each new uiState recomposes the rows
    // and the dialog checks below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Used only to reach applicationContext for analytics logging.
    val context = LocalContext.current

    // The Box stacks the dialogs after the Scaffold, so they draw above it rather than inside the
    // scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        NotificationsSettingsTitle()
                    },
                    navigationIcon = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.cd_back_button),
                            modifier = Modifier
                                .clickable(onClick = {
                                    viewModel.navigateTo(SettingsActivity.SettingsDestinations.NavigateBack)
                                })
                                .padding(10.dp)
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(id = R.color.secondaryUI)
                    )
                )
            },
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .background(colorResource(id = R.color.backgroundUI))
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Combined with spacedBy(4.dp), this leaves a 12dp gap above the first row.
                    Spacer(modifier = Modifier.height(8.dp))

                    // A true value means message text is hidden ("strict_privacy"). Turning hiding
                    // on is always allowed; turning it off is allowed only when
                    // canDisableNotificationTextReplaced() returns true, otherwise the
                    // blocked-by-policy dialog opens and nothing is written.
                    PreferenceToggle(
                        iconResId = null,
                        titleResId = stringResource(id = R.string.settings_hide_messages_title),
                        summaryResId = stringResource(id = R.string.settings_hide_messages_summary),
                        value = uiState.hideMessagesPref,
                        onValueChange = {
                            val newValue = !uiState.hideMessagesPref
                            if ((newValue || viewModel.canDisableNotificationTextReplaced())) {
                                // Only the off direction can raise this warning, and only while
                                // getPreferenceNotificationsWarning() is false; the key is set at
                                // the same moment the dialog opens.
                                if (!viewModel.getPreferenceNotificationsWarning() && !newValue) {
                                    viewModel.updateShowHideMessagesWarning(true)
                                    viewModel.updatePreference("PREF_NOTIFICATIONS_WARNING_SHOWN", true)
                                }
                                // Written after the warning check, so the preference still changes
                                // while the warning dialog is showing.
                                viewModel.updatePreference("strict_privacy", newValue)

                                // The int is inverted relative to the toggle to match
                                // "push_preview_enabled": enabling hiding logs 0, disabling it
                                // logs 1.
                                AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                                    context.applicationContext,
                                    "notifications",
                                    intParam = if (newValue) 0L else 1L,
                                    stringParam = "push_preview_enabled",
                                )
                            } else {
                                // Because the toggle's displayed value comes from uiState, leaving
                                // the preference unwritten keeps the switch in its old position.
                                viewModel.updateShowHideMessagesBlockedWarning(true)
                            }
                        }
                    )

                    // From API 26 the platform manages sound and vibration per notification
                    // channel, so this branch only opens the caller's configuration screens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PreferenceSimple(
                            title = stringResource(id = R.string.settings_configure_new_notifications_title),
                            summary = null,
                            onClick = onConfigureNewMessageNotifications
                        )
                        // The new-contacts row appears in both branches so it exists on every API
                        // level.
                        SetupPreferenceNewContacts(
                            uiState = uiState,
                            viewModel = viewModel,
                            context = context
                        )

                        PreferenceSimple(
                            title = stringResource(id = R.string.settings_configure_announcements_notifications_title),
                            summary = null,
                            onClick = onConfigureAnnouncementsNotifications
                        )

                        PreferenceSimple(
                            title = stringResource(id = R.string.settings_configure_call_notifications_title),
                            summary = null,
                            onClick = onConfigureCallNotifications
                        )
                    } else {
                        // Before API 26 there are no channels, so the app stores new-message,
                        // ringtone and vibrate choices itself.
                        PreferenceToggle(
                            iconResId = null,
                            titleResId = stringResource(id = R.string.settings_new_message_notifications_title),
                            summaryResId = null,
                            value = uiState.newMsgNotificationsPref,
                            onValueChange = {
                                viewModel.updatePreference("notifications_new_message", !uiState.newMsgNotificationsPref)
                            }
                        )

                        SetupPreferenceNewContacts(
                            uiState = uiState,
                            viewModel = viewModel,
                            context = context
                        )

                        // Three states: null means the default tone, an empty string means silent,
                        // anything else is resolved to a title through onGetRingtoneTitle.
                        val currentRingtoneUri = uiState.ringtonePath
                        val ringtoneSummary = when {
                            currentRingtoneUri == null -> stringResource(id = R.string.pref_ringtone_default)
                            currentRingtoneUri == "" -> stringResource(id = R.string.pref_ringtone_silent)
                            else -> onGetRingtoneTitle(currentRingtoneUri)
                        }
                        // remember is keyed on both the callback and the current path, so the
                        // click lambda is rebuilt whenever either changes and always passes the
                        // latest value, null included.
                        PreferenceSimple(
                            title = stringResource(id = R.string.settings_ringtone_title),
                            summary = ringtoneSummary,
                            onClick = remember(onConfigureRingtone, currentRingtoneUri) {
                                { onConfigureRingtone(currentRingtoneUri) }
                            }
                        )

                        // Vibrate is edited here only for pre-O devices; on newer ones it belongs
                        // to the channel settings.
                        PreferenceToggle(
                            iconResId = null,
                            titleResId = stringResource(id = R.string.settings_vibrate_title),
                            summaryResId = null,
                            value = uiState.vibratePref,
                            onValueChange = {
                                viewModel.updatePreference("notifications_new_message_vibrate", !uiState.vibratePref)
                            }
                        )
                    }


                    // Unlike the hide-messages row, this logs 1 when reminders are turned on and 0
                    // when turned off.
                    PreferenceToggle(
                        iconResId = null,
                        titleResId = stringResource(id = R.string.settings_sms_reminders_title),
                        summaryResId = stringResource(id = R.string.settings_sms_reminders_summary),
                        value = uiState.smsReminderPref,
                        onValueChange = {
                            val newValue = !uiState.smsReminderPref
                            viewModel.updatePreference("notifications_sms_reminder", newValue)

                            AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                                context.applicationContext,
                                "notifications",
                                intParam = if (newValue) 1L else 0L,
                                stringParam = "sms_reminder",
                            )
                        }
                    )

                    // Shown on every API level; the repair action itself lives entirely in the
                    // caller's onRepairPush.
                    PreferenceSimple(
                        title = stringResource(id = R.string.settings_repair_push_notifications_title),
                        summary = null,
                        onClick = onRepairPush
                    )
                }
            }
        )


        // dismissText is null, so only the confirm button is shown; onDismiss clears the flag,
        // which removes the dialog on the next recomposition.
        if (uiState.showHideMessagesBlockedWarning) {
            AlertDialog(
                title = stringResource(id = R.string.settings_security_policy_dialog_title),
                message = stringResource(id = R.string.settings_security_policy_dialog_description),
                confirmText = stringResource(id = R.string.ok),
                dismissText = null,
                onDismiss = { viewModel.updateShowHideMessagesBlockedWarning(false) }
            )
        }

        // Opened by the first switch-off of hide-messages; closing it only clears the flag, since
        // the preference was already written when it appeared.
        if (uiState.showHideMessagesWarning) {
            AlertDialog(
                title = stringResource(id = R.string.settings_notifications_title),
                message = stringResource(id = R.string.settings_hide_messages_dialog_notifications),
                confirmText = stringResource(id = R.string.ok),
                dismissText = null,
                onDismiss = { viewModel.updateShowHideMessagesWarning(false) }
            )
        }
    }

}

/**
 * Shared by both API branches so the new-contacts row behaves the same everywhere; context is
 * needed only for its applicationContext in analytics.
 */
@Composable
fun SetupPreferenceNewContacts(
    uiState: SettingsUiState,
    viewModel: SettingsViewModel,
    context: Context
) {
    // The int argument is passed positionally as the third parameter of logEvent: 1 when the
    // toggle becomes enabled, 0 when it becomes disabled.
    PreferenceToggle(
        iconResId = null,
        titleResId = stringResource(id = R.string.new_contacts_notification_settings),
        summaryResId = null,
        value = uiState.newNetworkPeoplePref,
        onValueChange = {
            val newValue = !uiState.newNetworkPeoplePref
            viewModel.updatePreference("notifications_new_contacts", newValue)

            AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
                context.applicationContext,
                "notifications",
                if (newValue) 1L else 0L,
                stringParam = "new_contacts_notification_disabled",
            )
        }
    )
}
