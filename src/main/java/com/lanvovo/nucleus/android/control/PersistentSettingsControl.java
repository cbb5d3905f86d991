/*
 * Keeps the user's notification, privacy, per-conversation mute and keep settings in step between
 * the device and a remote account service. State lives in two places: an in-memory
 * PersistentSettingsInfo, serialized as JSON into SharedPreferences, and separate boolean
 * preferences that the general-settings paths read and write. Every outgoing update goes through
 * sendPersistentSettingsUpdate, and a successful response is written back through
 * savePersistentSettingsResponse, which ends in save(false) and a change event on the EventBus. A
 * sync first tries a one-time upload of keep flags from the local conversations table (doUpgrade)
 * and fetches the server's settings only when that upload did not happen. The send and sync
 * methods wait on execute(), so syncPersistentSettingsAsynchronously moves that work onto an
 * executor.
 */
package com.lanvovo.nucleus.android.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import com.google.gson.Gson;
import com.lanvovo.android.injection.entrypoints.control.PersistentSettingsControlEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.events.PersistentSettingsEvent;
import com.lanvovo.nucleus.android.model.PersistentSettingsInfo;
import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.nucleus.android.proto.services.AccountService;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.SaneExecutor;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Handles retrieval and sending of persistent settings
 */

@Singleton
public class PersistentSettingsControl  {

    /**
     * Not final because postConstruct fetches it again after construction.
     */
    public PersistentSettingsControlEntryPoint hiltEntryPoint;

    /**
     * Shared in-memory settings that every save method mutates; save writes it back to preferences
     * as JSON.
     */
    public final PersistentSettingsInfo persistentSettingsInfo;
    public final SharedPreferences sharedPreferences;
    public final EventBus eventBus;
    public final Context context;

    @Inject
    public PersistentSettingsControl(Context context, SharedPreferences sharedPreferences, EventBus eventBus) {
        this.context = context;
        // Fetched before anything else in the constructor so getClient and getService already work
        // if later setup needs them.
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(context, PersistentSettingsControlEntryPoint.class);
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;


        // Yields null when nothing was stored or the stored JSON could not be parsed.
        PersistentSettingsInfo savedPersistentSettings = loadPersistedSettingsInfo(sharedPreferences);
        // Settings stored before versioning existed come out dirty here, which is what makes
        // doUpgrade run on the next sync.
        persistentSettingsInfo = checkVersion(new PersistentSettingsInfo(savedPersistentSettings));
    }

    /**
     * Simple kind of versioning for settings
     */
    public PersistentSettingsInfo checkVersion(PersistentSettingsInfo settings) {
        // Example: a stored version of 0 gets dirty set to true; a version of 1 is returned
        // unchanged. Only save ever raises the version to 1.
        if (settings.getSettingsVersion() < 1) settings.setDirty(true); // "upgrade" the saved settings so they're checked whether they should be synced up to server
        return settings;
    }

    public static PersistentSettingsInfo loadPersistedSettingsInfo(SharedPreferences sharedPreferences) {
        PersistentSettingsInfo savedPersistentSettingsInfo = null;
        String persistentSettingsInfoJSON = sharedPreferences.getString("PREF_PERSISTENT_SETTINGS_INFO", null);
        if (persistentSettingsInfoJSON != null) {
            // Any parse failure falls into the catch, so this method returns null instead of
            // throwing.
            try { savedPersistentSettingsInfo = new Gson().fromJson(persistentSettingsInfoJSON, PersistentSettingsInfo.class); }
            catch(Exception e) {
                // Removing the bad JSON stops every later start from hitting the same parse error.
                sharedPreferences.edit().remove("PREF_PERSISTENT_SETTINGS_INFO").apply();
                Timber.w(e, "error retrieving persisted settings");
            }
        }
        Timber.d("savedPersistentSettingsInfo: " + savedPersistentSettingsInfo);
        return savedPersistentSettingsInfo;
    }

    public <T extends PersistentSettingsControl> T postConstruct() {
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, PersistentSettingsControlEntryPoint.class);
        // Unchecked cast: the caller's assignment picks T, so it must be this object's real type
        // or a supertype of it.
        return (T)this;
    }

    public AccountService getService() {
        return hiltEntryPoint.clientServiceFactory().getService(AccountService.class);
    }

    public boolean isConversationMuted(Long conversationId) {
        PersistentSettingsInfo.NotificationSettingInfo settingInfo = persistentSettingsInfo.getNotificationSettingInfo(conversationId);
        // Muted only for suppression type 1, and only while validUntil is 0 (no expiry) or later
        // than the client's corrected time. Example: validUntil 0 means muted until changed; a
        // past validUntil means not muted even with type 1.
        return settingInfo != null && settingInfo.getSuppressionType() == 1 && (settingInfo.getValidUntil() == 0 || settingInfo.getValidUntil() > getClient().getNowCorrectedTs());
    }

    public boolean syncGeneralSettings() {
        // Re-sends the values already in preferences, for example to retry after
        // isGeneralSettingsDirty reported a failed send.
        return updateGeneralSettings(prepareGeneralSettingsMap()); // pass in a map with the same values
    }

    /**
     * Update with a single setting
     * @return false if the request was not sent
     */
    public boolean updateGeneralSettings(String setting, boolean enabled) {
        Map<String, Boolean> settingsMap = prepareGeneralSettingsMap();
        // Overrides one of the five keys; any other key is sent nowhere because
        // updateGeneralSettings reads only those five.
        settingsMap.put(setting, enabled);
        return updateGeneralSettings(settingsMap);
    }

    public Map<String, Boolean> prepareGeneralSettingsMap() {
        Map<String, Boolean> settingsMap = new HashMap<>();

        // Every setting missing from preferences counts as enabled.
        for (String setting : new String[] {"notifications_new_message", "notifications_sms_reminder", "privacy_read_receipts", "privacy_last_seen_online", "strict_privacy"}) {
            boolean enabled;
            if (setting.equals("notifications_new_message"))
                enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || sharedPreferences.getBoolean(setting, true);  // note that the notifications_new_message default value is different for pre and post Android O
            else
                enabled = sharedPreferences.getBoolean(setting, true);
            settingsMap.put(setting, enabled);
        }

        return settingsMap;
    }

    /**
     * Send a set of settings to the server
     * @return false if the request was not sent
     */
    public boolean updateGeneralSettings(Map<String, Boolean> settingsMap) {
        // Expects the map to hold all five keys from prepareGeneralSettingsMap; each value is
        // unboxed, and a missing key throws instead of returning false.
        Protos.NotificationSettingRequest.GeneralSetting generalSetting = new Protos.NotificationSettingRequest.GeneralSetting();

        // The server's flags are mostly inverted: enabled new-message notifications become
        // suppression 0, and strict_privacy true becomes pushPreviewEnabled false.
        generalSetting.suppression = settingsMap.get("notifications_new_message") ? 0 : 1;
        generalSetting.smsReminderDisabled = !settingsMap.get("notifications_sms_reminder");
        generalSetting.readReceiptsDisabled = !(settingsMap.get("privacy_read_receipts"));
        generalSetting.lastSeenDisabled = !(settingsMap.get("privacy_last_seen_online"));
        generalSetting.pushPreviewEnabled = !settingsMap.get("strict_privacy");
        Protos.NotificationSettingRequest notificationSettingRequest = new Protos.NotificationSettingRequest();
        notificationSettingRequest.generalSetting = generalSetting;
        boolean result = sendPersistentSettingsUpdate(notificationSettingRequest);
        // A failed send leaves the dirty flag true so the change can be re-sent later through
        // syncGeneralSettings; a successful send clears it.
        sharedPreferences.edit().putBoolean("PREF_GENERAL_SETTINGS_DIRTY", !result).apply();

        return result;
    }

    /**
     * Check whether there were changes to the general notification/privacy settings that could not be sent to the server
     */
    public boolean isGeneralSettingsDirty() {
        // Defaults to true, so settings that were never sent are treated as out of sync.
        return sharedPreferences.getBoolean("PREF_GENERAL_SETTINGS_DIRTY", true);
    }

    public boolean updatePrivacySettings(boolean readReceiptsEnabled, boolean lastSeenEnabled) {
        Timber.d("updatePrivacySettings() called with readReceiptEnabled:  " + readReceiptsEnabled + ", lastSeenEnabled:  " + lastSeenEnabled);

        // Here missing notification preferences default to false, unlike the true defaults in
        // prepareGeneralSettingsMap, and this path leaves PREF_GENERAL_SETTINGS_DIRTY unchanged.
        boolean notificationsNewMessageEnabled =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || sharedPreferences.getBoolean("notifications_new_message", false);  // note that the "notifications_new_message" default value is different for pre and post Android O
        boolean notificationsSmsReminderEnabled = sharedPreferences.getBoolean("notifications_sms_reminder", false);
        // strict_privacy defaults to true here, so with no stored value push preview is sent as
        // disabled.
        boolean pushPreviewEnabled = !sharedPreferences.getBoolean("strict_privacy", true);

        Protos.NotificationSettingRequest.GeneralSetting generalSetting = new Protos.NotificationSettingRequest.GeneralSetting();
        generalSetting.suppression = notificationsNewMessageEnabled ? 0 : 1;
        generalSetting.smsReminderDisabled = !notificationsSmsReminderEnabled;
        generalSetting.readReceiptsDisabled = !readReceiptsEnabled;
        generalSetting.lastSeenDisabled = !lastSeenEnabled;
        generalSetting.pushPreviewEnabled = pushPreviewEnabled;
        Protos.NotificationSettingRequest notificationSettingRequest = new Protos.NotificationSettingRequest();
        notificationSettingRequest.generalSetting = generalSetting;
        return sendPersistentSettingsUpdate(notificationSettingRequest);
    }

    public boolean updateConversationNotificationSetting(long conversationId, long validUntil, int suppressionType) {
        Timber.d("updateConversationNotificationSetting() called with conversationId:  " + conversationId + ", validUntil:  " + validUntil + ", suppressionType: " + suppressionType);
        Protos.NotificationSetting notificationSetting = new Protos.NotificationSetting();
        notificationSetting.conversationId = conversationId;
        notificationSetting.suppression = suppressionType;
        notificationSetting.validUntil = validUntil;
        Protos.NotificationSettingRequest notificationSettingRequest = new Protos.NotificationSettingRequest();
        notificationSettingRequest.notificationSetting = notificationSetting;
        // suppressionType and validUntil are sent as given; isConversationMuted treats type 1 as
        // muted and validUntil 0 as no expiry.
        return sendPersistentSettingsUpdate(notificationSettingRequest);
    }

    public boolean updateConversationKeepSetting(long conversationId, boolean keep) {
        Timber.d("updateConversationKeepSetting() called with conversationId:  " + conversationId + ", keep:  " + keep);
        Protos.NotificationSettingRequest.UpdateKeepSetting keepSetting = new Protos.NotificationSettingRequest.UpdateKeepSetting();
        keepSetting.conversationId = conversationId;
        keepSetting.keepConversation = keep;
        Protos.NotificationSettingRequest notificationSettingRequest = new Protos.NotificationSettingRequest();
        // The request takes an array of keep updates; a single-element array sends just this
        // conversation.
        notificationSettingRequest.updateKeepSetting = new Protos.NotificationSettingRequest.UpdateKeepSetting[]{keepSetting};
        return sendPersistentSettingsUpdate(notificationSettingRequest);
    }

    public boolean sendPersistentSettingsUpdate(Protos.NotificationSettingRequest notificationSettingRequest) {
        boolean result = false;
        try {
            // A null body counts as not sent; any exception is caught below, so callers only ever
            // see false, never an error.
            Protos.PersistentSettingsResponse response = getService().updatePersistentSettings(notificationSettingRequest).execute().body();
            if (response != null) {
                // The response is taken as the server's full settings state and replaces local
                // data before true is returned.
                savePersistentSettingsResponse(response);
                result = true;
            }
        }
        catch (Exception e) {
            Timber.e(e, "Error sending persistent settings");
        }
        return result;
    }

    public void savePersistentSettingsResponse(Protos.PersistentSettingsResponse response) {
        // Mute entries from the server replace the local ones and are stored as not dirty, since
        // they came from the server.
        saveMuteSettings(response.notificationSettings, false);
        saveNotificationSettings(response);
        persistentSettingsInfo.syncKeepSettingEntries(response.keptConversations);
        getConversationControl().saveKeptConversations(kotlin.collections.ArraysKt.toList(response.keptConversations));
        savePrivacySettings(response);
        // Runs last so the JSON it writes includes every update above; it also stamps version 1,
        // clears dirty and posts the change event.
        save(false);
    }

    public final void saveNotificationSettings(Protos.PersistentSettingsResponse response) {

        // The setters chain, so the second call runs on the same settings object.
        persistentSettingsInfo.setGeneralSettingSuppression(response.generalNotificationSetting).setSmsReminderDisabled(response.smsReminderDisabled);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The preference holds the inverse of the server's disabled flag: smsReminderDisabled
        // false stores true.
        editor.putBoolean("notifications_sms_reminder", !persistentSettingsInfo.isSmsReminderDisabled());

        // note this setting has been deprecated in Android O
        // we store it for older devices, but it doesn't get updated when updating general settings (we store the same value) or when saving the persistent settings response (we ignore this value)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            editor.putBoolean("notifications_new_message", persistentSettingsInfo.getGeneralSettingSuppression() == 0);

        // One apply writes both keys together, without blocking the caller.
        editor.apply();
    }

    public final void savePrivacySettings(Protos.PersistentSettingsResponse persistentSettingsResponse) {
        sharedPreferences.edit()
                .putBoolean("privacy_last_seen_online", !persistentSettingsResponse.lastSeenDisabled)
                .putBoolean("privacy_read_receipts", !persistentSettingsResponse.readReceiptsDisabled)
                .putBoolean("strict_privacy", !persistentSettingsResponse.pushPreviewEnabled).apply();
    }

    public final void saveMuteSettings(Protos.NotificationSetting[] muteSettings, boolean dirty) {
        Map<Long, PersistentSettingsInfo.NotificationSettingInfo> notificationSettings = new HashMap<>();
        // An empty array gives an empty map; duplicate conversation ids keep the last entry.
        for (Protos.NotificationSetting notificationSetting : muteSettings) {
            notificationSettings.put(notificationSetting.conversationId, new PersistentSettingsInfo.NotificationSettingInfo(notificationSetting.conversationId, notificationSetting.validUntil, notificationSetting.suppression));
        }
        // The whole map is handed over in one call, with the given dirty flag.
        persistentSettingsInfo.setNotificationSettingEntries(notificationSettings, dirty);
    }

    public com.lanvovo.android.chat.data.repository.ConversationControl getConversationControl() {
        return hiltEntryPoint.conversationControl();
    }

    public List<PersistentSettingsInfo.KeepSettingInfo> retrieveConversationKeepInfoList() {
        List<PersistentSettingsInfo.KeepSettingInfo> result = new ArrayList<>();

        Cursor cursor = null;

        try {
            // Reads every row of the conversations table; the contact_id column is used as the
            // conversation id.
            cursor = getDatabaseHelper().getReadableDatabase().rawQuery("SELECT * FROM conversations", null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int contactIdColumnIndex = cursor.getColumnIndexOrThrow("contact_id");
                    int keepColumnIndex = cursor.getColumnIndexOrThrow("keep");

                    long conversationId = cursor.getLong(contactIdColumnIndex);
                    // Any non-zero integer in the keep column counts as kept.
                    boolean keep = cursor.getInt(keepColumnIndex) != 0;

                    result.add(new PersistentSettingsInfo.KeepSettingInfo(conversationId, keep));
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e) {
            // On an error the rows read so far are still returned, so the list may be partial or
            // empty.
            Timber.e(e, "error retrieving kept conversations");
        }
        finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) cursor.close();
        }

        return result;
    }

    public LanvovoDatabaseHelper getDatabaseHelper() {
        return getClient().getDatabaseHelper();
    }

    public Client getClient() {
        return hiltEntryPoint.client();
    }

    public void syncPersistentSettingsAsynchronously() {
        Timber.d("syncPersistentSettingsAsynchronously() called");
        // The cast selects the Runnable overload; the blocking network work in
        // syncPersistentSettings then runs off the caller's thread.
        SaneExecutor.execute((Runnable) () -> syncPersistentSettings());
    }

    public void syncPersistentSettings() {
        Timber.d("syncPersistentSettings() called");

        try {
            // send the keep settings from the db first; only sync from the server if that didn't happen
            if (!doUpgrade()) {
                Timber.d("sync from SERVER");
                Protos.PersistentSettingsResponse persistentSettingsResponse = getService().retrievePersistentSettings().execute().body();
                // A null body skips saving, but the change event below is still posted; an
                // exception skips the event.
                if (persistentSettingsResponse != null) savePersistentSettingsResponse(persistentSettingsResponse);
            }
            // After a successful save this is a second change event, since save already posted
            // one.
            eventBus.post(new PersistentSettingsEvent(PersistentSettingsEvent.Type.PERSISTENT_SETTINGS_CHANGED));
        }
        catch (Exception e) {
            Timber.e(e, "error while retrieving the persistent settings");
        }
    }

    /**
     * Synchronized so two concurrent syncs cannot both upload the same keep flags.
     */
    public synchronized boolean doUpgrade() {
        boolean result = false;

        // Upgrade runs only when settings are dirty and still below version 1. The
        // constructor's checkVersion sets dirty on any such settings, so after a fresh load this
        // branch runs until a save stamps version 1. An empty conversations table sends
        // nothing and returns false, which lets the caller fall through to a server sync.
        if (persistentSettingsInfo.isDirty() && persistentSettingsInfo.getSettingsVersion() < 1) {
            Timber.d("sync keep settings from DB");

            // upgrade
            List<PersistentSettingsInfo.KeepSettingInfo> keepSettingInfos = retrieveConversationKeepInfoList();

            int size = keepSettingInfos.size();
            // Keep rows are copied one to one, in table order, into the request array.
            Protos.NotificationSettingRequest.UpdateKeepSetting[] updateKeepSettings_tmp = new Protos.NotificationSettingRequest.UpdateKeepSetting[size];

            for (int i = 0; i < size; i++) {
                PersistentSettingsInfo.KeepSettingInfo keepSettingInfo = keepSettingInfos.get(i);
                Protos.NotificationSettingRequest.UpdateKeepSetting updateKeepSetting = new Protos.NotificationSettingRequest.UpdateKeepSetting();
                updateKeepSetting.conversationId = keepSettingInfo.getConversationId();
                updateKeepSetting.keepConversation = keepSettingInfo.isKeep();
                updateKeepSettings_tmp[i] = updateKeepSetting;
            }

            // An empty conversations table gives a zero-length array, so nothing is sent and false
            // is returned.
            if (!ArrayUtils.isEmpty(updateKeepSettings_tmp)) {
                Protos.NotificationSettingRequest notificationSettingRequest = new Protos.NotificationSettingRequest();
                notificationSettingRequest.updateKeepSetting = updateKeepSettings_tmp;
                // On success the response is saved via save(false), which stamps version 1 and
                // clears dirty, so this upgrade never runs again; on failure the settings stay
                // dirty at version 0 and the next sync retries.
                result = sendPersistentSettingsUpdate(notificationSettingRequest);
            }

        }

        return result;
    }


    /**
     * Whether settings are (locally) out of sync with the server
     */
    @Deprecated
    public boolean isDirty() {
        return persistentSettingsInfo.isDirty();
    }

    public void markAsDirty() {
        // Also stamps version 1, so a later load will not mark these settings dirty again through
        // checkVersion.
        save(true);
    }

    public PersistentSettingsControl save(boolean dirty) {
        // Setting version 1 on every save is what ends the doUpgrade path for stored settings.
        persistentSettingsInfo.setSettingsVersion(1).setDirty(dirty);
        String persistentSettingsInfoJSON = new Gson().toJson(persistentSettingsInfo);
        // apply writes in the background; the in-memory object is already up to date for readers.
        sharedPreferences.edit().putString("PREF_PERSISTENT_SETTINGS_INFO", persistentSettingsInfoJSON).apply();
        // Posted on every save, including those made while saving a server response.
        eventBus.post(new PersistentSettingsEvent(PersistentSettingsEvent.Type.PERSISTENT_SETTINGS_CHANGED));
        return this;
    }

}
