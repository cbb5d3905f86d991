/*
 * Keeps the app's Android notification channels in step with the ChannelInfo enum, storing a
 * version counter in SharedPreferences that is appended to each channel id.
 * rebuildNotificationChannels matches the existing system channels against ids for the current
 * version. When any is missing or a rebuild is forced, it bumps the version and has createChannel
 * register a fresh channel per enum value, carrying over user settings from the matching old
 * channel, then deletes the channels that existed before. isChannelEnabled and getChannelId read
 * the stored version, so they resolve to the ids from the latest rebuild.
 */
package com.lanvovo.android.notifications.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.media.util.audio.AudioUtils;
import com.lanvovo.android.notifications.model.ChannelInfo;
import com.lanvovo.android.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationsChannelsHelper {
    /**
     * Stored int counter of channel generations; when absent it reads as 0, which gives unsuffixed
     * ids and always triggers a rebuild.
     */
    private static final String PREF_NOTIFICATION_CHANNELS_VERSION = "PREF_NOTIFICATION_CHANNELS_VERSION";
    /**
     * Boolean preference read in createChannel; when present and false, the messages channel is
     * created with IMPORTANCE_NONE.
     */
    private static final String PREF_NOTIFICATIONS_NEW_MESSAGE = "notifications_new_message";

    public final Context context;
    public final NotificationManager notificationManager;
    public final SharedPreferences sharedPreferences;

    @Inject
    public NotificationsChannelsHelper(Context context,
                                       SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns true below API 26, where channels do not exist; otherwise false when the channel for
     * the current version is missing or its importance is none.
     */
    public boolean isChannelEnabled(ChannelInfo channelInfo) {
        boolean channelEnabled = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = getChannelId(channelInfo);
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

            if (channel == null || channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                channelEnabled = false;
            }
        }
        return channelEnabled;
    }

    /**
     * Resolves the id under the stored version, so after a rebuild it points at the newly created
     * channels.
     */
    public String getChannelId(ChannelInfo channelInfo) {
        return buildChannelId(channelInfo, getCurrentChannelsVersion());
    }

    /**
     * Lowercases the enum constant name with a fixed English locale so the id does not change with
     * the device language, then appends the version when positive, e.g. CHANNEL_ID_MESSAGES at
     * version 3 gives channel_id_messages_v3, and at version 0 just channel_id_messages.
     */
    public String buildChannelId(ChannelInfo channelInfo, int version) {
        String channelId = channelInfo.name().toLowerCase(Locale.ENGLISH);
        if (version > 0) channelId += "_v" + version;
        return channelId;
    }

    public void rebuildNotificationChannels(boolean force, boolean isReparing) {
        Timber.d("rebuildNotificationChannels() called...force: %b, fromPushRepair: %b", force, isReparing);

        // Snapshot taken before any channel is created, so the deletion loop below removes only
        // older channels and never the ones made in this call.
        List<NotificationChannel> channels = notificationManager.getNotificationChannels();
        Map<ChannelInfo, NotificationChannel> mapChannels = new HashMap<>();
        int version = getCurrentChannelsVersion();

        // Pairs each enum value with the existing channel whose id matches the current version;
        // values without one are left out of the map.
        for (ChannelInfo channelInfo : ChannelInfo.values()) {
            String channelId = buildChannelId(channelInfo, version);
            if (!CollectionUtils.isEmpty(channels)) {
                for (NotificationChannel channel : channels) {
                    if (channelId.equals(channel.getId())) {
                        mapChannels.put(channelInfo, channel);
                        break;
                    }
                }
            }
        }

        // Rebuilds when forced or repairing, when never versioned, when some enum value has no
        // current channel, or when the system holds a different number of channels than the enum
        // has values; e.g. at version 2 with one v2 channel deleted, the map is one short and
        // every channel moves to v3.
        if (force || isReparing || version == 0 || ChannelInfo.values().length != mapChannels.size() || ChannelInfo.values().length != CollectionUtils.sizeOf(channels)) {
            //Update notification channels version
            final int newVersion = version + 1;
            // Written before creating channels so getChannelId sees the new version at once; apply
            // saves asynchronously.
            sharedPreferences.edit().putInt(PREF_NOTIFICATION_CHANNELS_VERSION, newVersion).apply();

            for (ChannelInfo channelInfo : ChannelInfo.values()) {
                // Passing the old channel lets createChannel keep the user's settings; on forced
                // or repair runs remove is true, which can reset importance.
                createChannel(channelInfo, newVersion, mapChannels.get(channelInfo), force || isReparing);
            }

            // Deleting only after creation means the old channels' settings have already been
            // copied into the new ones.
            if (!CollectionUtils.isEmpty(channels)) {
                for (NotificationChannel channel : channels) {
                    notificationManager.deleteNotificationChannel(channel.getId());
                }
            }
        }
    }

    public int getCurrentChannelsVersion() {
        return sharedPreferences.getInt(PREF_NOTIFICATION_CHANNELS_VERSION, 0);
    }

    /**
     * Builds and registers the channel for one enum value under the given version; a new id is
     * needed because Android ignores later changes to importance and sound on an existing channel
     * id.
     */
    public void createChannel(ChannelInfo channelInfo, final int version, final Object channelObject, boolean remove) {

        // A null channelObject, or one that is not a NotificationChannel, counts as no previous
        // channel, so defaults apply.
        NotificationChannel channel = channelObject instanceof NotificationChannel ? (NotificationChannel) channelObject : null;

        final String channelId = buildChannelId(channelInfo, version);

        Timber.d("Creating channel: " + channelId);

        final String title = context.getString(channelInfo.getTitleStringResId());
        Integer descriptionResId = channelInfo.getDescriptionStringResId();

        // Description is optional; a null resource id leaves the channel without one.
        final String description = descriptionResId != null ? context.getString(descriptionResId) : null;

        final NotificationChannel notificationChannel;

        switch (channelInfo) {
            case CHANNEL_ID_ANNOUNCEMENTS:
                Uri announcementSoundUri = getSoundUri(channelInfo);
                AudioAttributes announcementAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build();

                int announcementChannelImportance = NotificationManager.IMPORTANCE_HIGH;

                boolean announcementsShowBadge = true;
                boolean announcementEnableLights = true;
                boolean announcementsVibrate = true;

                if (channel != null) {
                    // Java binds && before ||, so the old importance is kept when not removing and
                    // not none, or whenever it is below default; e.g. remove with old LOW keeps
                    // LOW, remove with old HIGH resets to HIGH, and none is always kept.
                    int importance = channel.getImportance();

                    // A forced rebuild keeps the existing importance only when it is below default
                    if (!remove && importance != NotificationManager.IMPORTANCE_NONE || importance < NotificationManager.IMPORTANCE_DEFAULT) {
                        announcementChannelImportance = importance;
                    }

                    // Sound, audio attributes, badge, lights and vibration carry over from the old
                    // channel whatever the remove flag.
                    announcementSoundUri = channel.getSound();
                    announcementAttributes = channel.getAudioAttributes();
                    announcementsShowBadge = channel.canShowBadge();
                    announcementEnableLights = channel.shouldShowLights();
                    announcementsVibrate = channel.shouldVibrate();
                }

                notificationChannel = new NotificationChannel(channelId, title, announcementChannelImportance);

                if (description != null) {
                    notificationChannel.setDescription(description);
                }
                // Light colour and vibration pattern are always taken from app resources, never
                // copied from the old channel.
                notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.basicRed));
                notificationChannel.setVibrationPattern(AudioUtils.VIBRATION_PATTERN_DEFAULT);
                notificationChannel.setSound(announcementSoundUri, announcementAttributes);

                notificationChannel.setShowBadge(announcementsShowBadge);

                notificationChannel.enableLights(announcementEnableLights);
                notificationChannel.enableVibration(announcementsVibrate);

                break;
            case CHANNEL_ID_MESSAGES:
                int messagesImportance = NotificationManager.IMPORTANCE_HIGH;

                Uri messageSoundUri = getSoundUri(channelInfo);
                AudioAttributes messageAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build();

                boolean messageShowBadge = true;
                boolean messageEnableLights = true;
                boolean messageVibrate = true;

                if (channel != null) {
                    // Same rule as announcements: an importance below default, including none,
                    // survives even a forced rebuild.
                    int importance = channel.getImportance();

                    // A forced rebuild keeps the existing importance only when it is below default
                    if (!remove && importance != NotificationManager.IMPORTANCE_NONE || importance < NotificationManager.IMPORTANCE_DEFAULT) {
                        messagesImportance = importance;
                    }
                    messageSoundUri = channel.getSound();
                    messageAttributes = channel.getAudioAttributes();

                    messageShowBadge = channel.canShowBadge();
                    messageEnableLights = channel.shouldShowLights();
                    messageVibrate = channel.shouldVibrate();
                }

                // The new-message preference overrides the computed importance: if it exists and
                // is false the channel gets IMPORTANCE_NONE; a missing preference counts as
                // enabled.
                notificationChannel = new NotificationChannel(channelId, title,
                        !sharedPreferences.contains(PREF_NOTIFICATIONS_NEW_MESSAGE) || sharedPreferences.getBoolean(PREF_NOTIFICATIONS_NEW_MESSAGE, true) ? messagesImportance : NotificationManager.IMPORTANCE_NONE);

                if (description != null) {
                    notificationChannel.setDescription(description);
                }
                notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.basicRed));
                notificationChannel.setVibrationPattern(AudioUtils.VIBRATION_PATTERN_DEFAULT);
                notificationChannel.setSound(messageSoundUri, messageAttributes);

                notificationChannel.setShowBadge(messageShowBadge);

                notificationChannel.enableLights(messageEnableLights);
                notificationChannel.enableVibration(messageVibrate);

                break;
            case CHANNEL_ID_SILENT_NOTIFICATIONS:
                // The silent channel always uses LOW and ignores the old channel, so user changes
                // to it are not carried over.
                notificationChannel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW);

                if (description != null) {
                    notificationChannel.setDescription(description);
                }

                break;
            case CHANNEL_ID_LANVOVO_CALLS:
                int lanvovoCallsImportance = NotificationManager.IMPORTANCE_HIGH;

                boolean shouldShowLights = true;

                if (channel != null) {
                    // With no below-default clause here, a forced or repair rebuild resets calls
                    // to HIGH even if the user had chosen none; only the lights setting is carried
                    // over.
                    int importance = channel.getImportance();
                    if (!remove && importance != NotificationManager.IMPORTANCE_NONE) {
                        lanvovoCallsImportance = importance;
                    }

                    shouldShowLights = channel.shouldShowLights();
                }

                notificationChannel = new NotificationChannel(channelId, title, lanvovoCallsImportance);

                if (description != null) {
                    notificationChannel.setDescription(description);
                }

                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // The calls channel plays no sound and never vibrates, and its lock screen
                // visibility is public.
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(shouldShowLights);

                break;
            default:
                // Any enum value without a case here throws, so a new ChannelInfo value needs its
                // own case or rebuilds will fail.
                throw new IllegalArgumentException("Channel not defined..." + channelInfo);
        }

        // With a new versioned id this creates the channel rather than updating an older one.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Returns the system default notification sound for announcements and messages, an
     * android.resource URI for the app's raw ringtone for calls, and null for any other value.
     */
    public Uri getSoundUri(ChannelInfo channelInfo) {

        Uri soundUri = null;

        switch (channelInfo) {
            case CHANNEL_ID_ANNOUNCEMENTS:
            case CHANNEL_ID_MESSAGES:
                soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                break;
            case CHANNEL_ID_LANVOVO_CALLS:
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ringtone_minimal);
                break;
        }

        return soundUri;
    }
}
