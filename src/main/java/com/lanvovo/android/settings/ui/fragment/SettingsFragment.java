/*
 * Builds a settings screen as one RecyclerView whose contents depend on a mode read from the
 * "mode" extra. With no mode it lists category rows, each reopening the settings screen with a
 * mode set; with a mode it lists that category's switches and links. loadData assembles a fresh
 * item list through one of the build methods and hands it to SettingsAdapter. Switch listeners
 * push changes to the account's persistent settings on a background task and log analytics events.
 * Failed server updates, policy-rejected changes and ringtone picks are written to
 * SharedPreferences through updateSetting, which reloads the whole list so the rows show the
 * stored values.
 */
package com.lanvovo.android.settings.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.notifications.model.ChannelInfo;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.security.SecurityPolicyHelper;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.settings.ui.adapter.SettingsAdapter;
import com.lanvovo.android.settings.ui.adapter.model.CategorySettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.SettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.SwitchSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.TextSettingItemInfo;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.android.ui.activity.PushStatusActivity;
import com.lanvovo.android.base.ui.activity.LanvovoActivity;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.nucleus.android.control.DiagnosticsControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt fills the injected fields when the fragment attaches, before onActivityCreated runs, so the
 * listeners built in loadData find them set.
 */
@AndroidEntryPoint
public class SettingsFragment extends Hilt_SettingsFragment {

    @Inject
    public AccountControl accountControl;

    @Inject
    public NotificationsHelper notificationsHelper;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public Client client;
    @Inject
    public CloudControl cloudControl;
    @Inject
    public ScreenNavigator screenNavigator;
    @Inject
    public DiagnosticsControl diagnosticsControl;

    /**
     * Assigned in onActivityCreated just before the first loadData call; loadData dereferences it,
     * so loadData cannot run any earlier.
     */
    public SettingsAdapter adapter;
    /**
     * Null selects the top-level category list; otherwise it picks the build method used by
     * loadData and the title set by configureTitle.
     */
    public Mode mode;

    /**
     * Hands the layout resource to the superclass constructor; the empty_view and recycler_view
     * looked up in onActivityCreated come from this layout.
     */
    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The mode arrives as an enum constant's name, as buildMainItems writes it; Mode.valueOf
        // throws IllegalArgumentException for a name matching no constant, while a missing extra
        // gives null and the category list.
        String modeName = getStringExtra("mode");
        mode = modeName != null ? Mode.valueOf(modeName) : null;

        final TextView emptyView = findViewById(R.id.empty_view);
        emptyView.setText(R.string.empty_text);

        final RecyclerView rv = findViewById(R.id.recycler_view);
        rv.setHasFixedSize(true);
        // The adapter is stored in the field inside this call so that loadData, invoked at the end
        // of this method, finds it.
        rv.setAdapter(adapter = new SettingsAdapter(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);

        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume rather than once, so it is restored each time
        // this fragment returns to the foreground.
        configureTitle();
    }

    public void configureTitle() {
        // The cast assumes the host activity is a LanvovoActivity; any other host throws
        // ClassCastException here.
        LanvovoActivity activity = (LanvovoActivity) getActivity();
        // Hosts without a toolbar are skipped; with no mode the generic settings tab title is
        // used, otherwise the mode's own title resource.
        if (activity.getToolbar() != null) {
            if (mode != null) {
                activity.getToolbar().setTitle(mode.getTitleResId());
            } else {
                activity.getToolbar().setTitle(R.string.tab_settings);
            }
        }
    }

    public SecurityPolicyHelper getSecurityPolicyHelper() {
        return client.getSecurityPolicyHelper();
    }

    /**
     * Rebuilds the entire list from scratch on every call rather than patching single rows;
     * updateSetting relies on this to make rows reflect values it has just written.
     */
    public final void loadData() {
        List<Object> items = new ArrayList<>();
        if (mode == null) {
            buildMainItems(items);
        } else {
            // Mode.SUPPORT has no case here, so that mode produces an empty list; buildMainItems
            // opens the help center directly instead.
            switch (mode) {
                case NOTIFICATIONS:
                    buildNotificationsItems(items);
                    break;
                case PRIVACY:
                    buildPrivacyItems(items);
                    break;
                case SECURITY:
                    buildSecurityItems(items);
                    break;
                case GENERAL:
                    buildGeneralItems(items);
                    break;
            }
        }

        // The list is List<Object> because it mixes SettingItemInfo rows with, in the general
        // section, a plain String line.
        adapter.setItemsAnimated(items);
        invalidateOptionsMenu();
    }

    /**
     * General section: a camera home-screen shortcut, an app review prompt, two external web pages
     * and a trailing version line.
     */
    public final void buildGeneralItems(List<Object> items) {
        Context context = getContext();
        SettingItemInfo shortCutItemInfo = new TextSettingItemInfo(context.getString(R.string.settings_create_lanvovo_camera_shortcut_title),
                context.getString(R.string.settings_create_lanvovo_camera_shortcut_summary));
        shortCutItemInfo.setOnClickListener(v -> {
            final Activity activity = getActivity();
            // A click can arrive after the activity is finishing; the alive check keeps the
            // shortcut and toast from being created against it.
            if (ActivityUtils.isAlive(activity)) {
                // Setting the package limits the shortcut's intent to this app, so another app
                // declaring the same action string cannot receive it.
                final Intent intent = new Intent("ACTION_OPEN_LANVOVO_CAMERA").setPackage(activity.getPackageName());
                // API 26 and later use the helper that takes a fixed shortcut id; older releases
                // use the legacy helper, and only that path shows the confirmation toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AndroidUtils.createShortcutV26(activity.getApplicationContext(),
                            "lanvovo-camera",
                            getString(R.string.lanvovo_camera),
                            R.drawable.ic_lanvovo_camera_v26,
                            intent);
                } else {
                    AndroidUtils.createShortCutOld(activity.getApplicationContext(),
                            getString(R.string.lanvovo_camera),
                            R.drawable.ic_lanvovo_camera,
                            intent);
                    Toast.makeText(activity, R.string.msg_shortcut_created, Toast.LENGTH_SHORT).show();
                }
            }
        });
        items.add(shortCutItemInfo);

        SettingItemInfo reviewItemInfo = new TextSettingItemInfo(context.getString(R.string.settings_review_app_title),
                context.getString(R.string.settings_review_app_summary));
        reviewItemInfo.setOnClickListener(v -> {
            final FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                LanvovoUtils.reviewApp(activity, true);
            }
        });
        items.add(reviewItemInfo);

        SettingItemInfo privacyPolicy = new TextSettingItemInfo(context.getString(R.string.about_privacy), null);
        privacyPolicy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.messenger.example/privacy-policy"))));
        items.add(privacyPolicy);

        SettingItemInfo tosAppInfo = new TextSettingItemInfo(context.getString(R.string.about_terms), null);
        tosAppInfo.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://messenger.example/terms-of-service"))));
        items.add(tosAppInfo);

        // The version line is added as a formatted String rather than a SettingItemInfo, with the
        // app's version code as the second format argument.
        items.add(context.getString(R.string.version_info, "6.1.1-hotfix", AppInfoUtils.getAppVersionCode(context)));
    }

    /**
     * Privacy section of three switches; each change is logged with reverse false, so switching on
     * logs int param 1.
     */
    public final void buildPrivacyItems(List<Object> items) {
        final Context context = getContext();
        SwitchSettingItemInfo crashReportingItemInfo = new SwitchSettingItemInfo("privacy_crash_reporting",
                context.getString(R.string.settings_crash_reporting_title),
                context.getString(R.string.settings_crash_reporting_summary));

        // Crash reporting only logs the change; unlike the two switches below it never calls
        // updateGeneralSettings, so nothing is sent to the server.
        crashReportingItemInfo.setOnCheckedChangeListener((button, value) ->
                sendEvent(context, value, "privacy", "anonymous_reporting", false)
        );
        items.add(crashReportingItemInfo);

        SwitchSettingItemInfo lastSeenOnlineInfo = new SwitchSettingItemInfo("privacy_last_seen_online",
                context.getString(R.string.settings_last_seen_online_title),
                context.getString(R.string.settings_last_seen_online_summary));
        // Server update and event fire together; if the server reports failure,
        // updateGeneralSettings flips the stored preference back, but the event already logged
        // stays.
        lastSeenOnlineInfo.setOnCheckedChangeListener((button, value) -> {
            updateGeneralSettings("privacy_last_seen_online", value);
            sendEvent(context, value, "privacy", "last_seen", false);
        });
        items.add(lastSeenOnlineInfo);

        SwitchSettingItemInfo readReceiptInfo = new SwitchSettingItemInfo("privacy_read_receipts",
                context.getString(R.string.settings_read_receipts_title),
                context.getString(R.string.settings_read_receipts_summary));
        readReceiptInfo.setOnCheckedChangeListener((button, value) -> {
            updateGeneralSettings("privacy_read_receipts", value);
            sendEvent(context, value, "privacy", "read_receipts", false);
        });
        items.add(readReceiptInfo);
    }

    /**
     * Security section: both rows only hand off to other screens and store nothing here.
     */
    public final void buildSecurityItems(List<Object> items) {
        final Context context = getContext();

        SettingItemInfo changePinInfo = new TextSettingItemInfo(context.getString(R.string.settings_change_pin_title), null);
        changePinInfo.setOnClickListener(v -> {
            final FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                ScreenGuardian.requestDefinePin(activity);
            }
        });
        items.add(changePinInfo);

        SettingItemInfo webSessionsInfo = new TextSettingItemInfo(context.getString(R.string.settings_web_sessions_title),
                context.getString(R.string.settings_web_sessions_summary));
        webSessionsInfo.setOnClickListener(v -> {
            final FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                screenNavigator.openScreen(Screens.WEB_SESSIONS, activity);
            }
        });
        items.add(webSessionsInfo);
    }

    /**
     * Row order: hide-content switch, then either two system channel links (API 26+) or in-app
     * new-message, ringtone and vibrate rows, then the SMS reminder switch and the push repair
     * link.
     */
    @SuppressLint("StaticFieldLeak")
    public final void buildNotificationsItems(List<Object> items) {
        final Context context = getContext();
        // Hide message content
        items.add(createHideMessagesSwitch(context));
        // New message notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prepareNotificationChannelSettingsV26Compat(items);
        } else {
            items.add(createNewMessagesNotificationSwitch(context));
            items.add(createRingtoneSetting(context));

            // Vibrate has no change listener, so toggling it neither updates the server nor logs
            // an event; it defaults to on.
            SwitchSettingItemInfo shouldVibrateInfo = new SwitchSettingItemInfo("notifications_new_message_vibrate",
                    context.getString(R.string.settings_vibrate_title),
                    null);
            shouldVibrateInfo.setDefaultValue(true);
            items.add(shouldVibrateInfo);
        }
        // Sms reminders
        items.add(createSmsReminderSwitch(context));
        SettingItemInfo repairPushNotificationsInfo = new TextSettingItemInfo(context.getString(R.string.settings_repair_push_notifications_title),
                null);
        // Opens the push status screen directly, without the alive check the other click handlers
        // use.
        repairPushNotificationsInfo.setOnClickListener(v -> startActivity(new Intent(getActivity(), PushStatusActivity.class)));
        items.add(repairPushNotificationsInfo);
    }

    /**
     * Derives the summary from the stored sound path: null shows the default-sound label, an empty
     * string shows silent (the value onActivityResult stores when no URI comes back), anything
     * else is parsed as a ringtone URI whose title is shown.
     */
    public final SettingItemInfo createRingtoneSetting(Context context) {
        final String settingPath = LanvovoUtils.retrieveSoundSettingPath(sharedPreferences, null);

        String title = null;
        if (settingPath == null) {
            title = getString(R.string.pref_ringtone_default);
        } else if ("".equals(settingPath)) {
            title = getString(R.string.pref_ringtone_silent);
        } else {
            // getRingtone can return null for a URI it cannot resolve; the summary is then left empty.
            Ringtone ringtone = RingtoneManager
                    .getRingtone(context, Uri.parse(settingPath));
            if (ringtone != null) {
                title = ringtone.getTitle(context);
            }
        }

        SettingItemInfo newMessagesRingtone = new TextSettingItemInfo(context.getString(R.string.settings_ringtone_title), title);
        // The picker is started with TYPE_NOTIFICATION as both ringtone type and request code;
        // onActivityResult matches on that code, and settingPath is the value captured when this
        // row was built.
        newMessagesRingtone.setOnClickListener(v -> {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, settingPath);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, settingPath);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            startActivityForResult(intent, RingtoneManager.TYPE_NOTIFICATION);
        });
        return newMessagesRingtone;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful return from the ringtone picker is handled; a cancelled pick leaves
        // the stored sound unchanged.
        if (requestCode == RingtoneManager.TYPE_NOTIFICATION && resultCode == Activity.RESULT_OK) {
            final Uri pickedRingtoneUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // A null picked URI, returned for the silent choice, is stored as an empty string so
            // createRingtoneSetting labels it silent; updateSetting then rebuilds the list to show
            // the new title.
            updateSetting("notifications_new_message_ringtone", pickedRingtoneUri != null ? pickedRingtoneUri.toString() : "");
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void updateGeneralSettings(String key, boolean newValue) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                return accountControl.getPersistentSettingsControl().updateGeneralSettings(key, Boolean.TRUE.equals(newValue));
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                final Activity activity = getActivity();
                // If something goes wrong, revert the value if the activity is still alive
                if (ActivityUtils.isAlive(activity) && Boolean.FALSE.equals(result)) {
                    // Writing !newValue restores the value the switch had before the user's
                    // toggle; the reload inside updateSetting redraws the row with it.
                    updateSetting(key, !newValue);
                    Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * SMS reminder switch, on by default; a change goes to the server and to analytics, like the
     * privacy switches.
     */
    public final SwitchSettingItemInfo createSmsReminderSwitch(Context context) {
        SwitchSettingItemInfo smsRemindersInfo = new SwitchSettingItemInfo("notifications_sms_reminder",
                context.getString(R.string.settings_sms_reminders_title),
                context.getString(R.string.settings_sms_reminders_summary));
        smsRemindersInfo.setDefaultValue(true);
        smsRemindersInfo.setOnCheckedChangeListener((button, value) -> {
            updateGeneralSettings("notifications_sms_reminder", value);
            sendEvent(context, value, "notifications", "sms_reminder", false);
        });
        return smsRemindersInfo;
    }

    /**
     * Logs one analytics event with the category as context, the action as string param and the
     * switch state as a 0 or 1 int param.
     */
    public final void sendEvent(Context context, boolean value, String category, String action, boolean reverse) {
        LanvovoEventData eventData = new LanvovoEventData(18);
        eventData.setContext(category);
        eventData.setStringParam(action);
        // reverse flips the mapping for settings whose stored sense is the opposite of the
        // reported one: value true with reverse true logs 0, value true with reverse false logs 1.
        if (reverse) {
            eventData.setIntParam(value ? 0L : 1L);
        } else {
            eventData.setIntParam(value ? 1L : 0L);
        }
        eventData.log(context);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void prepareNotificationChannelSettingsV26Compat(List<Object> items) {
        final Context context = getContext();
        // We link to System's settings
        SettingItemInfo newMessageNotificationsInfo = new TextSettingItemInfo(context.getString(R.string.settings_configure_new_notifications_title),
                null);
        newMessageNotificationsInfo.setOnClickListener(v -> {
            final Intent openChannelIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            // The id sent is the one NotificationsHelper maps from the ChannelInfo constant, not
            // the constant itself.
            openChannelIntent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES));
            openChannelIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            startActivity(openChannelIntent);
        });
        items.add(newMessageNotificationsInfo);

        // Call notifications
        SettingItemInfo callNotificationsInfo = new TextSettingItemInfo(context.getString(R.string.settings_configure_call_notifications_title),
                null);
        callNotificationsInfo.setOnClickListener(v -> {
            final Intent openChannelIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            openChannelIntent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_LANVOVO_CALLS));
            openChannelIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            startActivity(openChannelIntent);
        });
        items.add(callNotificationsInfo);
    }

    /**
     * The "strict_privacy" switch stores hide-content as true and is on by default, so analytics
     * is logged with reverse true.
     */
    public final SwitchSettingItemInfo createHideMessagesSwitch(Context context) {
        SwitchSettingItemInfo hideMessagesSwitchInfo = new SwitchSettingItemInfo("strict_privacy",
                context.getString(R.string.settings_hide_messages_title),
                context.getString(R.string.settings_hide_messages_summary));
        hideMessagesSwitchInfo.setDefaultValue(true);
        hideMessagesSwitchInfo.setOnCheckedChangeListener((button, value) -> {
            FragmentActivity activity = getActivity();
            // Turning hiding off is refused when the security policy disallows it: a warning
            // dialog appears and true is written back, whose reload switches the row on again, and
            // the server is never contacted.
            if (Boolean.FALSE.equals(value) && !getSecurityPolicyHelper().canDisableNotificationTextReplaced()) {
                showSecurityPolicyWarningDialog(activity);
                // This will reset the switch state
                updateSetting("strict_privacy", !value);
            } else {
                updateGeneralSettings("strict_privacy", value);
                // Reverse logic. In code we have "Hide" but on Analytics we use "enabled"
                sendEvent(context, value, "notifications", "push_preview_enabled", true);
                // Shown only when hiding is turned off and the flag is unset; because the flag
                // lives in SharedPreferences, later off-toggles skip the dialog even in new
                // fragment instances.
                if (!sharedPreferences.getBoolean("PREF_NOTIFICATIONS_WARNING_SHOWN", false) &&
                        !value) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.settings_notifications_title);
                    builder.setMessage(R.string.settings_hide_messages_dialog_notifications);
                    builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
                    builder.show();

                    sharedPreferences.edit().putBoolean("PREF_NOTIFICATIONS_WARNING_SHOWN", true).apply();
                }
            }
        });
        return hideMessagesSwitchInfo;
    }

    @SuppressLint("StaticFieldLeak")
    public final SwitchSettingItemInfo createNewMessagesNotificationSwitch(Context context) {
        SwitchSettingItemInfo newMessageNotificationsInfo = new SwitchSettingItemInfo("notifications_new_message", context.getString(R.string.settings_new_message_notifications_title), null);
        newMessageNotificationsInfo.setDefaultValue(true);
        newMessageNotificationsInfo.setOnCheckedChangeListener((button, value) -> {
            updateGeneralSettings("notifications_new_message", value);
        });
        return newMessageNotificationsInfo;
    }

    /**
     * Top-level list of five category rows; four open the settings screen with a mode argument
     * under the "mode" key that onActivityCreated reads, and the last opens the help center.
     */
    public final void buildMainItems(List<Object> items) {
        final Context context = getContext();
        SettingItemInfo notificationsInfo = new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_notification2),
                context.getString(R.string.settings_notifications_title),
                context.getString(R.string.settings_notifications_summary),
                false,
                1);
        notificationsInfo.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("mode", Mode.NOTIFICATIONS.name());
            screenNavigator.openScreen(Screens.SETTINGS, getActivity(), args);

            // Only the notifications category logs an opening event; the other categories navigate
            // without one.
            LanvovoEventData eventData = new LanvovoEventData(18);
            eventData.setContext("notifications");
            eventData.setStringParam("settings_opened");
            eventData.log(getContext());
        });
        items.add(notificationsInfo);

        SettingItemInfo securityInfo = new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_security),
                context.getString(R.string.settings_security_title),
                context.getString(R.string.settings_security_summary),
                false,
                0);
        securityInfo.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("mode", Mode.SECURITY.name());
            screenNavigator.openScreen(Screens.SETTINGS, getActivity(), args);
        });
        items.add(securityInfo);

        SettingItemInfo privacyInfo = new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_privacy),
                context.getString(R.string.settings_privacy_title),
                context.getString(R.string.settings_privacy_summary),
                false,
                0);
        privacyInfo.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("mode", Mode.PRIVACY.name());
            screenNavigator.openScreen(Screens.SETTINGS, getActivity(), args);
        });
        items.add(privacyInfo);

        SettingItemInfo generalInfo = new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_general),
                context.getString(R.string.settings_general_title),
                context.getString(R.string.settings_general_summary),
                false,
                0);
        generalInfo.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("mode", Mode.GENERAL.name());
            screenNavigator.openScreen(Screens.SETTINGS, getActivity(), args);
        });
        items.add(generalInfo);

        SettingItemInfo supportInfo = new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_helpcenter),
                context.getString(R.string.spaces_support),
                context.getString(R.string.settings_support_summary),
                false,
                0);
        supportInfo.setOnClickListener(v -> screenNavigator.openScreen(Screens.HELP_CENTER, getActivity()));
        items.add(supportInfo);
    }

    /**
     * apply() updates the in-memory preferences at once, so the loadData call that follows already
     * sees the new value; neither overload contacts the server.
     */
    public final void updateSetting(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
        loadData();
    }

    public final void updateSetting(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
        loadData();
    }

    /**
     * Informational dialog with a single dismissing OK button; it changes no setting itself.
     */
    public final void showSecurityPolicyWarningDialog(Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.settings_security_policy_dialog_title);
        builder.setMessage(R.string.settings_security_policy_dialog_description);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Sub-screens of the settings screen, each carrying the toolbar title resource used by
     * configureTitle; the constant's name is what travels in the "mode" argument.
     */
    public enum Mode {
        NOTIFICATIONS(R.string.settings_notifications_title),
        SECURITY(R.string.settings_security_title),
        PRIVACY(R.string.settings_privacy_title),
        GENERAL(R.string.settings_general_title),
        SUPPORT(R.string.spaces_support);

        private final int titleResId;

        Mode(int titleResId) {
            this.titleResId = titleResId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }
}
