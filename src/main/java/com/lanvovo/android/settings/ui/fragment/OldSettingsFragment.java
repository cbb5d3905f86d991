/*
 * Builds a settings screen as a list of item objects that are rebuilt whenever the view model's
 * item LiveData emits the current mode: a null mode gives the main page of category entries, and
 * each other mode gives one sub page (dark mode, notifications, security, privacy, general).
 * Category clicks set the mode on an activity-scoped view model, and back navigation clears it, so
 * the page choice survives configuration changes. Switch listeners write SharedPreferences and
 * report analytics through the view model. updateSetting stores a value and asks the view model to
 * refresh, which is how a rejected toggle or a picked ringtone gets redrawn.
 */
package com.lanvovo.android.settings.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.base.ui.activity.LanvovoActivity;
import com.lanvovo.android.export.ui.ExportActivity;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.android.notifications.model.ChannelInfo;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.settings.ui.adapter.OldSettingsAdapter;
import com.lanvovo.android.settings.ui.adapter.model.CategorySettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.CheckedSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.SettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.SwitchSettingItemInfo;
import com.lanvovo.android.settings.ui.adapter.model.TextSettingItemInfo;
import com.lanvovo.android.settings.ui.viewmodel.OldSettingsViewModel;
import com.lanvovo.android.ui.activity.PushStatusActivity;
import com.lanvovo.android.ui.activity.WebSessionsActivity;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.AppInfoUtils;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.Protos;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@AndroidEntryPoint
public class OldSettingsFragment extends Hilt_OldSettingsFragment {

    /**
     * Obtained from the activity's ViewModelProvider in onActivityCreated, so it is shared with
     * the host activity and outlives this fragment's view; it is null until then.
     */
    public OldSettingsViewModel viewModel;
    /**
     * Created anew each time onActivityCreated runs and filled only through setItemsAnimated in
     * onDataChanged.
     */
    public OldSettingsAdapter adapter;

    /**
     * The injected fields below are only read inside click and toggle listeners or item builders,
     * all of which run after injection has happened.
     */
    @Inject
    Client client;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    NotificationsHelper notificationsHelper;
    @Inject
    SecurityRepository securityRepository;

    public OldSettingsFragment() {
        // The layout passed here must contain the empty_text and recycler_view ids that
        // onActivityCreated looks up.
        super(R.layout.fragment_settings);
    }

    /**
     * Matched in onActivityResult to tell the ringtone picker's result apart from any other result
     * delivered to this fragment.
     */
    private static final int REQUEST_CODE_SELECT_RINGTONE = 2;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        viewModel = new ViewModelProvider(activity).get(OldSettingsViewModel.class);

        // A mode already held by the view model takes precedence, so after a rotation the user
        // stays on the sub page they had opened rather than the one named in the launch extras.
        OldSettingsViewModel.Mode currentMode = viewModel.getMode();
        if (currentMode == null) {
            // Only read on first creation; without a "mode" extra the mode stays null and the main
            // page is shown.
            String rawStringory = getStringExtra("mode");
            // valueOf throws IllegalArgumentException if the extra is not the exact name of a Mode
            // constant.
            currentMode = rawStringory != null ?
                    OldSettingsViewModel.Mode.valueOf(rawStringory) :
                    null;
            viewModel.setMode(currentMode);
        }

        ((TextView) findViewById(R.id.empty_text)).setText(R.string.empty_text);
        RecyclerView rv = findViewById(R.id.recycler_view);

        adapter = new OldSettingsAdapter(this);
        rv.setAdapter(adapter);

        // The dark mode page is a short list of checked options and is drawn without dividers;
        // every other page, including the main page, gets the custom divider drawable.
        if (currentMode != OldSettingsViewModel.Mode.DARK_MODE) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider));
            rv.addItemDecoration(dividerItemDecoration);
        }
        Timber.d("recycler view getItemDecorationCount: %s", rv.getItemDecorationCount());

        // Bound to the view lifecycle owner so the observer is dropped when the view is destroyed,
        // and a new one is added on the next creation without duplicates.
        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), this::onDataChanged);
    }

    /**
     * Called for each emission of the items LiveData; the emitted value is the mode, not the
     * items, and the whole list is rebuilt from scratch each time.
     */
    public final void onDataChanged(OldSettingsViewModel.Mode mode) {
        Timber.d("onDataChanged() called with %s", mode);
        // The title is refreshed from viewModel.getMode() on every rebuild, so it follows the same
        // mode change that picked the page.
        configureTitle();
        // A raw List, because it holds both setting item objects and, on the general page, a plain
        // String.
        List items = new ArrayList<>();

        if (mode == null) {
            buildMainItems(items);
        } else {
            // Only the five modes named here have builders; any other value leaves the list empty
            // and the adapter shows nothing.
            switch (mode) {
                case DARK_MODE: {
                    buildDarkModeItems(items);
                    break;
                }
                case NOTIFICATIONS: {
                    buildNotificationsItems(items);
                    break;
                }
                case SECURITY: {
                    buildSecurityItems(items);
                    break;
                }
                case PRIVACY: {
                    buildPrivacyItems(items);
                    break;
                }
                case GENERAL: {
                    buildGeneralItems(items);
                    break;
                }
            }
        }

        // The list is handed over whole, so items from the previous page never linger.
        adapter.setItemsAnimated(items);
        invalidateOptionsMenu();
    }

    /**
     * The toolbar may be null. The cast assumes the host is a LanvovoActivity and throws otherwise.
     */
    public void configureTitle() {
        LanvovoActivity lanvovoActivity = (LanvovoActivity) getActivity();
        Toolbar toolbar = lanvovoActivity.getToolbar();
        if (toolbar != null) {
            // Reads the mode from the view model rather than the emitted value; both come from the
            // same source, so they agree.
            OldSettingsViewModel.Mode mode = viewModel.getMode();
            if (mode != null) {
                toolbar.setTitle(mode.getTitleResId());
            } else {
                toolbar.setTitle(R.string.tab_settings);
            }
        }
    }

    /**
     * Items come out in a fixed order: camera shortcut, app review, privacy policy, optional terms
     * and processing-agreement links, chat export, then the version line.
     */
    public final void buildGeneralItems(List items) {
        Context context = getContext();

        // create camera shortcut
        items.add(new TextSettingItemInfo(context.getString(R.string.settings_create_lanvovo_camera_shortcut_title),
                context.getString(R.string.settings_create_lanvovo_camera_shortcut_summary)).setOnClickListener(view -> {
            // Every click re-reads the activity and checks it is alive, because the listener can
            // fire after the fragment has been detached.
            FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                // Restricting the intent to this app's package means the shortcut can only be
                // resolved by this app.
                final Intent shortcutIntent = new Intent("ACTION_OPEN_LANVOVO_CAMERA").setPackage(activity.getPackageName());
                // On API 26 and later a shortcut with a fixed id is created; older releases take a
                // separate path that also shows a confirmation toast, which the newer path does
                // not.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AndroidUtils.createShortcutV26(
                            activity.getApplicationContext(),
                            "lanvovo-camera",
                            getString(R.string.lanvovo_camera),
                            R.drawable.ic_camera_filled_dark,
                            shortcutIntent);
                } else {
                    AndroidUtils.createShortCutOld(
                            activity.getApplicationContext(),
                            getString(R.string.lanvovo_camera),
                            R.drawable.ic_lanvovo_camera,
                            shortcutIntent);
                    Toast.makeText(activity, R.string.msg_shortcut_created, Toast.LENGTH_SHORT).show();
                }
            }
        }));
        // end create camera shortcut

        // app review
        items.add(new TextSettingItemInfo(context.getString(R.string.settings_review_app_title),
                context.getString(R.string.settings_review_app_summary)).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                LanvovoUtils.reviewApp(activity, true);
            }
        }));

        // The privacy policy opens in whatever app handles ACTION_VIEW for the URL.
        items.add(new TextSettingItemInfo(context.getString(R.string.about_privacy), null)
                .setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.company.example/privacy-policy")))));

        // May be null, in which case both server-driven links below are left out.
        Protos.Bootstrap.Response lastBootstrapResponse = viewModel.getLatestBootstrapResponse();
        // An item appears only when its label is non-blank; the URL is read from the same captured
        // response when the item is clicked.
        if (lastBootstrapResponse != null && StringUtils.isNotBlank(lastBootstrapResponse.getSettingsTermsLabel())) {
            items.add(new TextSettingItemInfo(lastBootstrapResponse.getSettingsTermsLabel(), null)
                    .setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(lastBootstrapResponse.getSettingsTermsUrl())))));
        }
        if (lastBootstrapResponse != null && StringUtils.isNotBlank(lastBootstrapResponse.getSettingsProcAgreementLabel())) {
            items.add(new TextSettingItemInfo(lastBootstrapResponse.getSettingsProcAgreementLabel(), null)
                    .setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(lastBootstrapResponse.getSettingsProcAgreementUrl())))));
        }

        items.add(new TextSettingItemInfo(context.getString(R.string.chat_export_title), null)
                .setOnClickListener(v -> {
                    Activity activity = getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        activity.startActivity(new Intent(activity, ExportActivity.class));
                    }
                }));

        // Added as a formatted String, not an item object, using a fixed version name and the code
        // reported by AppInfoUtils.
        items.add(context.getString(R.string.version_info, "9.21.0", AppInfoUtils.getAppVersionCode(context)));
    }

    /**
     * Each switch is bound to a preference key; the listeners below store most changes under that
     * same key and report them as "privacy" analytics events.
     */
    public final void buildPrivacyItems(List items) {
        Context context = getContext();

        // Default off; this listener only reports the change and writes no preference itself.
        items.add(new SwitchSettingItemInfo("privacy_crash_reporting", context.getString(R.string.settings_crash_reporting_title),
                context.getString(R.string.settings_crash_reporting_summary)).setDefaultValue(false)
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    viewModel.sendSettingsChangedEvent(context, isChecked, "privacy", "anonymous_reporting", false);
                })
        );

        items.add(new SwitchSettingItemInfo("privacy_last_seen_online", context.getString(R.string.settings_last_seen_online_title),
                context.getString(R.string.settings_last_seen_online_summary))
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    sharedPreferences.edit().putBoolean("privacy_last_seen_online", isChecked).apply();
                    viewModel.sendSettingsChangedEvent(context, isChecked, "privacy", "last_seen", false);
                }));


        items.add(new SwitchSettingItemInfo("privacy_read_receipts",
                context.getString(R.string.settings_read_receipts_title),
                context.getString(R.string.settings_read_receipts_summary))
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    sharedPreferences.edit().putBoolean("privacy_read_receipts", isChecked).apply();
                    viewModel.sendSettingsChangedEvent(context, isChecked, "privacy", "read_receipts", false);
                }));

        // When the response is missing the consent switch is still shown; it is hidden only when a
        // response explicitly asks to hide it.
        Protos.Bootstrap.Response lastBootstrapResponse = viewModel.getLatestBootstrapResponse();

        // not showing permission to receive upsell messages when hideConsent is true.
        if (lastBootstrapResponse == null
                || !lastBootstrapResponse.getSettingsHideConsent()) {
            items.add(new SwitchSettingItemInfo("privacy_upsell_consent",
                    context.getString(R.string.settings_keep_posted),
                    context.getString(R.string.settings_keep_posted_summary)).setOnCheckedChangeListener((button, isChecked) -> {
                // Any toggle also records that the consent question has been answered, whichever
                // way the switch was set.
                sharedPreferences.edit().putBoolean("privacy_consent_answered", true).apply();
                sharedPreferences.edit().putBoolean("privacy_upsell_consent", isChecked).apply();
                viewModel.sendSettingsChangedEvent(context, isChecked, "privacy", "upsell_consent", false);
            }));
        }
    }

    /**
     * Two actions and no toggles; neither writes settings here.
     */
    public final void buildSecurityItems(List items) {
        Context context = getContext();

        items.add(new TextSettingItemInfo(context.getString(R.string.settings_change_pin_title), null)
                .setOnClickListener(v -> {
                    FragmentActivity activity = getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        // Starts the flow that defines a new PIN for the screen lock.
                        ScreenGuardian.requestDefinePin(activity);
                    }
                }));

        items.add(new TextSettingItemInfo(context.getString(R.string.settings_web_sessions_title),
                context.getString(R.string.settings_web_sessions_summary))
                .setOnClickListener(v -> {
                    Activity activity = getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        // REORDER_TO_FRONT brings an existing sessions screen forward instead of
                        // stacking a second copy.
                        Intent intent = new Intent(activity, WebSessionsActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivity(intent);
                    }
                }));
    }

    public final void buildDarkModeItems(List items) {
        Context context = getContext();
        // Used only to decide which of the three options shows as checked; if the current mode
        // matches none of them, nothing is checked.
        int currentMode = viewModel.getCurrentNightMode();

        items.add(new CheckedSettingItemInfo(context.getString(R.string.settings_dark_mode_on_title), null)
                .setChecked(currentMode == AppCompatDelegate.MODE_NIGHT_YES)
                .setOnClickListener(v -> {
                    // Each option sets a night mode through the view model and sends a numeric
                    // analytics code: 1 for on, 0 for off, 2 for follow system.
                    viewModel.changeNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    viewModel.sendDarkModeSettingsChangedEvent(context, 1L);
                }));

        items.add(new CheckedSettingItemInfo(context.getString(R.string.settings_dark_mode_off_title), null)
                .setChecked(currentMode == AppCompatDelegate.MODE_NIGHT_NO)
                .setOnClickListener(v -> {
                    viewModel.changeNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    viewModel.sendDarkModeSettingsChangedEvent(context, 0L);
                }));

        items.add(new CheckedSettingItemInfo(context.getString(R.string.settings_dark_mode_use_device_settings_title), null)
                .setChecked(currentMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                .setOnClickListener(v -> {
                    viewModel.changeNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    viewModel.sendDarkModeSettingsChangedEvent(context, 2L);
                }));
    }

    public final void buildNotificationsItems(List items) {
        Context context = getContext();
        // The hide-messages switch always comes first on the notifications page, before the
        // version-specific items.
        items.add(createHideMessagesSwitch(context));

        // From API 26 sound and vibration belong to notification channels, so the new-message
        // switch, ringtone and vibrate entries are replaced by links to the system channel
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prepareNotificationChannelSettingsV26Compat(items);
        } else {
            items.add(createNewMessagesNotificationSwitch(context));
            items.add(createNewContactsNotificationSwitch(context));
            items.add(createRingtoneSetting(context));
            // No listener is attached; the switch is only given the key and a default of on.
            items.add(new SwitchSettingItemInfo("notifications_new_message_vibrate", context.getString(R.string.settings_vibrate_title),
                    null).setDefaultValue(true));
        }

        // The SMS reminder switch and the push repair entry are added on every API level.
        items.add(createSmsReminderSwitch(context));
        items.add(new TextSettingItemInfo(context.getString(R.string.settings_repair_push_notifications_title), null)
                .setOnClickListener(v -> startActivity(new Intent(getActivity(), PushStatusActivity.class))));
    }

    /**
     * The summary has three cases: no stored path shows the default label, an empty string shows
     * the silent label, and anything else shows the ringtone's own title.
     */
    public final SettingItemInfo createRingtoneSetting(Context context) {
        String ringtoneUri = LanvovoUtils.retrieveSoundSettingPath(sharedPreferences, null);
        String summary;
        if (ringtoneUri == null) {
            summary = getString(R.string.pref_ringtone_default);
        } else if ("".equals(ringtoneUri)) {
            summary = getString(R.string.pref_ringtone_silent);
        } else {
            // getRingtone may resolve to nothing for a URI that no longer exists; the default
            // summary is shown in that case.
            Ringtone storedRingtone = RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri));
            // For example, a stored URI whose sound has been removed gives a null Ringtone and
            // falls back to the default label.
            summary = storedRingtone != null ? storedRingtone.getTitle(context) : getString(R.string.pref_ringtone_default);
        }
        return new TextSettingItemInfo(context.getString(R.string.settings_ringtone_title), summary)
                .setOnClickListener(v -> {
                    Intent ringtone = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                    // The current value is passed to the picker so it opens with that sound
                    // selected, and silence is offered as a choice.
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringtoneUri);
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, ringtoneUri);
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                    // The result arrives in onActivityResult with REQUEST_CODE_SELECT_RINGTONE.
                    startActivityForResult(ringtone, REQUEST_CODE_SELECT_RINGTONE);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes leave the stored value unchanged.
        if (requestCode == REQUEST_CODE_SELECT_RINGTONE && resultCode == Activity.RESULT_OK && data != null) {
            Uri ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // A null picked URI means the user chose silence and is stored as "", which
            // createRingtoneSetting then shows as silent; a real URI is stored as its string form,
            // and updateSetting rebuilds the list so the new summary appears.
            updateSetting("notifications_new_message_ringtone", ringtoneUri != null ? ringtoneUri.toString() : "");
        }
    }

    public final SwitchSettingItemInfo createSmsReminderSwitch(Context context) {
        // Default on; the listener writes the same key the switch is bound to and reports the
        // change under "notifications".
        return new SwitchSettingItemInfo("notifications_sms_reminder", context.getString(R.string.settings_sms_reminders_title),
                context.getString(R.string.settings_sms_reminders_summary)).setDefaultValue(true)
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    sharedPreferences.edit().putBoolean("notifications_sms_reminder", isChecked).apply();
                    viewModel.sendSettingsChangedEvent(context, isChecked, "notifications", "sms_reminder", false);
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void prepareNotificationChannelSettingsV26Compat(List items) {
        final Context context = getContext();
        items.add(new TextSettingItemInfo(context.getString(R.string.settings_configure_new_notifications_title), null)
                .setOnClickListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES));
                    // The package extra is a fixed string, so the settings screen opens for that
                    // package name rather than for getPackageName().
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanvovo.android");
                    startActivity(intent);
                }));

        // New-contact alerts stay an in-app switch on API 26 and later, placed between the message
        // and announcement channel links.
        items.add(createNewContactsNotificationSwitch(context));

        items.add(new TextSettingItemInfo(context.getString(R.string.settings_configure_announcements_notifications_title), null)
                .setOnClickListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_ANNOUNCEMENTS));
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanvovo.android");
                    startActivity(intent);
                }));

        items.add(new TextSettingItemInfo(context.getString(R.string.settings_configure_call_notifications_title), null)
                .setOnClickListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationsHelper.getChannelId(ChannelInfo.CHANNEL_ID_LANVOVO_CALLS));
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanvovo.android");
                    startActivity(intent);
                }));
    }

    /**
     * Default on. Turning it off is subject to the security policy and, the first time it
     * succeeds, to a one-time explanation dialog.
     */
    public final SwitchSettingItemInfo createHideMessagesSwitch(Context context) {
        return new SwitchSettingItemInfo("strict_privacy", context.getString(R.string.settings_hide_messages_title),
                context.getString(R.string.settings_hide_messages_summary)).setDefaultValue(true)
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    FragmentActivity activity = getActivity();
                    // When the policy forbids turning it off, a warning is shown, the stored value
                    // is forced back to true (the opposite of the rejected false), and the list is
                    // refreshed so the switch snaps back on. Nothing is reported in that case.
                    if (Boolean.FALSE.equals(isChecked) && !securityRepository.canDisableNotificationTextReplaced()) {
                        showSecurityPolicyWarningDialog(activity);
                        updateSetting("strict_privacy", !isChecked);
                        return;
                    }
                    sharedPreferences.edit().putBoolean("strict_privacy", isChecked).apply();
                    // The final flag marks this report differently from the other toggles; the
                    // view model decides what it means.
                    viewModel.sendSettingsChangedEvent(context, isChecked, "notifications", "push_preview_enabled", true);

                    // Shown only on the first successful switch-off; the flag stored below
                    // suppresses it from then on, even if the user turns the switch on and off
                    // again.
                    if (!sharedPreferences.getBoolean("PREF_NOTIFICATIONS_WARNING_SHOWN", false) && !isChecked) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                        dialogBuilder.setTitle(R.string.settings_notifications_title);
                        dialogBuilder.setMessage(R.string.settings_hide_messages_dialog_notifications);
                        dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
                        dialogBuilder.show();
                        sharedPreferences.edit().putBoolean("PREF_NOTIFICATIONS_WARNING_SHOWN", true).apply();
                    }
                });
    }

    /**
     * Used only below API 26; on newer releases the messages channel link replaces it.
     */
    public final SwitchSettingItemInfo createNewMessagesNotificationSwitch(Context context) {
        return new SwitchSettingItemInfo("notifications_new_message", context.getString(R.string.settings_new_message_notifications_title),
                null).setDefaultValue(true)
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    sharedPreferences.edit().putBoolean("notifications_new_message", isChecked).apply();
                });
    }

    public final SwitchSettingItemInfo createNewContactsNotificationSwitch(Context context) {
        return new SwitchSettingItemInfo("notifications_new_contacts", context.getString(R.string.new_contacts_notification_settings),
                null).setDefaultValue(true)
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    sharedPreferences.edit().putBoolean("notifications_new_contacts", isChecked).apply();
                    // The analytics name refers to the disabled state, but the value sent is the
                    // new switch state as it is.
                    viewModel.sendSettingsChangedEvent(context, isChecked, "notifications", "new_contacts_notification_disabled", false);
                });
    }

    /**
     * Build items for the main page
     *
     * @param items The items list
     */
    public final void buildMainItems(List items) {
        // Six category entries link to sub pages through viewModel.setMode, apart from the last
        // one, which opens the help center instead.
        Context context = getContext();

        // Computed once per rebuild, so it shows the night mode that was current when the list was
        // built.
        String darkModeSummary = getDarkModeSummary();
        items.add(new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_dark_mode), context.getString(
                R.string.settings_dark_mode_title), darkModeSummary, false, 1)
                .setOnClickListener(v -> viewModel.setMode(OldSettingsViewModel.Mode.DARK_MODE)));

        items.add(new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_notification2),
                context.getString(R.string.settings_notifications_title),
                context.getString(R.string.settings_notifications_summary), false, 1)
                .setOnClickListener(v -> {
                    // Besides switching the page, opening notifications logs a SETTING_CHANGE
                    // event in the "notifications" context with the parameter "settings_opened";
                    // the other categories log nothing here.
                    viewModel.setMode(OldSettingsViewModel.Mode.NOTIFICATIONS);
                    AnalyticsExtensionsKt.logEvent(
                            new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE)
                                    .setAnalyticsContext("notifications")
                                    .setStringParam("settings_opened")
                            , getContext());
                }));

        items.add(new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_security),
                context.getString(R.string.settings_security_title),
                context.getString(R.string.settings_security_summary), false, 0)
                .setOnClickListener(v -> viewModel.setMode(OldSettingsViewModel.Mode.SECURITY)));

        items.add(new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_privacy),
                context.getString(R.string.settings_privacy_title),
                context.getString(R.string.settings_privacy_summary), false, 0)
                .setOnClickListener(v -> viewModel.setMode(OldSettingsViewModel.Mode.PRIVACY)));


        items.add(new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_general),
                context.getString(R.string.settings_general_title),
                context.getString(R.string.settings_general_summary), false, 0)
                .setOnClickListener(v -> viewModel.setMode(OldSettingsViewModel.Mode.GENERAL)));


        items.add(new CategorySettingItemInfo(context.getDrawable(R.drawable.ic_helpcenter),
                context.getString(R.string.spaces_support),
                context.getString(R.string.settings_support_summary), false, 0)
                .setOnClickListener(v -> {
                    Activity activity = getActivity();
                    // Opens the help center with all three optional arguments left null; the mode
                    // is not changed.
                    AppExtensionsKt.openHelpCenter(activity, null, null, null);
                }));
    }

    /**
     * Get the summary for the Dark mode setting
     *
     * @return the Dark mode summary for the current mode
     */
    public final String getDarkModeSummary() {
        // Reads the process-wide AppCompat default rather than viewModel.getCurrentNightMode(),
        // which the dark mode page uses for its check marks.
        int currentMode = AppCompatDelegate.getDefaultNightMode();
        Timber.d("DarkMode ---> %d", currentMode);

        // Several AppCompat modes share one label: AUTO_BATTERY is shown as on, AUTO_TIME as
        // following the device, and any other value, such as MODE_NIGHT_UNSPECIFIED, falls to the
        // default label.
        switch (currentMode) {
            case AppCompatDelegate.MODE_NIGHT_YES:
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                return getString(R.string.settings_dark_mode_on_title);

            case AppCompatDelegate.MODE_NIGHT_NO:
                return getString(R.string.settings_dark_mode_off_title);

            case AppCompatDelegate.MODE_NIGHT_AUTO_TIME:
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                return getString(R.string.settings_dark_mode_use_device_settings_title);

            default:
                return getString(R.string.settings_dark_mode_use_device_settings_title);
        }
    }


    /**
     * Writes the value, then asks the view model to refresh. apply() updates the in-memory
     * preferences at once, so builders that run after the refresh see the new value.
     */
    public final void updateSetting(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
        viewModel.refreshData();
    }

    /**
     * The String form used for the ringtone path; an empty string is a real value meaning silent,
     * unlike a missing key, which means default.
     */
    public final void updateSetting(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
        viewModel.refreshData();
    }

    /**
     * The dialog has a single OK button that only dismisses it; the caller is left to reset the
     * switch.
     */
    public final void showSecurityPolicyWarningDialog(Activity activity) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.settings_security_policy_dialog_title);
        dialogBuilder.setMessage(R.string.settings_security_policy_dialog_description);
        dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        dialogBuilder.show();
    }

    @Override
    public boolean onBackPressed() {
        // On a sub page, back returns to the main page by clearing the mode and reports the press
        // as handled; only on the main page does the default handling run.
        OldSettingsViewModel.Mode currentMode = viewModel.getMode();
        if (currentMode != null) {
            viewModel.setMode(null);
            return true;
        }
        return super.onBackPressed();
    }

}
