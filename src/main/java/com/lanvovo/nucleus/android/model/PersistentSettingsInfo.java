/*
 * Holds per-conversation settings in two maps keyed by conversation id, one of keep flags and one
 * of notification suppression entries, plus a few scalar flags and a version number. Callers
 * either replace a whole map (setKeepSettingInfoEntries, syncKeepSettingEntries,
 * setNotificationSettingEntries without append) or change single entries through the update and
 * remove methods. Setters return this so calls can be chained. The map getters return the live
 * instances, so writes made through a returned map change this object directly.
 */
package com.lanvovo.nucleus.android.model;

import com.lanvovo.tompoes.util.ArrayUtils;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a collection for different aspects of settings.
 * One of them is notification settings,
 * Another one is keep settings
 */
public class PersistentSettingsInfo {

    /**
     * Keyed by conversation id. As a ConcurrentHashMap it rejects null keys and values, so a null
     * id passed to get, put or remove throws NullPointerException.
     */
    private final Map<Long, KeepSettingInfo> keepSettingInfoMap = new ConcurrentHashMap<>();
    private final Map<Long, NotificationSettingInfo> notificationSettingInfoMap = new ConcurrentHashMap<>();

    private int generalSettingSuppression;
    private boolean smsReminderDisabled;
    private boolean dirty;
    private int settingsVersion;

    public PersistentSettingsInfo() { }

    /**
     * Copies the source's map entries into this object's own maps, so a later put or remove on
     * either object does not reach the other. The entry objects themselves are shared, but their
     * fields are final. A null source gives the same empty state as the no-argument constructor.
     */
    public PersistentSettingsInfo(PersistentSettingsInfo persistentSettingsInfo) {
        if (persistentSettingsInfo != null) {
            this.notificationSettingInfoMap.putAll(persistentSettingsInfo.getNotificationSettingInfoMap());
            this.keepSettingInfoMap.putAll(persistentSettingsInfo.getKeepSettingInfoMap());
            this.smsReminderDisabled = persistentSettingsInfo.isSmsReminderDisabled();
            this.generalSettingSuppression = persistentSettingsInfo.getGeneralSettingSuppression();
            this.dirty = persistentSettingsInfo.isDirty();
            this.settingsVersion = persistentSettingsInfo.getSettingsVersion();
        }
    }

    public synchronized int getSettingsVersion() {
        return settingsVersion;
    }

    public synchronized PersistentSettingsInfo setSettingsVersion(int settingsVersion) {
        this.settingsVersion = settingsVersion;
        return this;
    }

    public synchronized PersistentSettingsInfo setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }

    public synchronized boolean isDirty() {
        return dirty;
    }

    public int getGeneralSettingSuppression() {
        return generalSettingSuppression;
    }

    public PersistentSettingsInfo setGeneralSettingSuppression(int generalSettingSuppression) {
        this.generalSettingSuppression = generalSettingSuppression;
        return this;
    }

    public PersistentSettingsInfo setSmsReminderDisabled(boolean smsReminderDisabled) {
        this.smsReminderDisabled = smsReminderDisabled;
        return this;
    }

    public boolean isSmsReminderDisabled() {
        return smsReminderDisabled;
    }

    /**
     * With append false the map ends up holding exactly the given entries. With append true they
     * are merged in, and an incoming entry replaces a stored one with the same id. Example: stored
     * {1, 2} and incoming {2, 3} give {1, 2, 3} when appending, with 2 taken from the incoming
     * map, and {2, 3} otherwise.
     */
    public synchronized PersistentSettingsInfo setNotificationSettingEntries(Map<Long, NotificationSettingInfo> notificationSettingInfoMap, boolean append) {
        if (!append) {
            this.notificationSettingInfoMap.clear();
        }

        this.notificationSettingInfoMap.putAll(notificationSettingInfoMap);
        return this;
    }

    public NotificationSettingInfo getNotificationSettingInfo(Long contactId) {
        return getNotificationSettingInfoMap().get(contactId);
    }

    /**
     * Always replaces the whole keep map; unlike the notification setter it has no append mode.
     */
    public synchronized PersistentSettingsInfo setKeepSettingInfoEntries(Map<Long, KeepSettingInfo> keepSettingInfoMap) {

        this.keepSettingInfoMap.clear();
        this.keepSettingInfoMap.putAll(keepSettingInfoMap);

        return this;
    }

    /**
     * Returns true only when an entry for the id existed and was removed.
     */
    public boolean removeKeepSettingInfo(Long conversationId) {
        return this.keepSettingInfoMap.remove(conversationId) != null;
    }

    public KeepSettingInfo getKeepSettingInfo(Long conversationId) {
        return getKeepSettingInfoMap().get(conversationId);
    }

    public Map<Long, KeepSettingInfo> getKeepSettingInfoMap() {
        return keepSettingInfoMap;
    }

    /**
     * Rebuilds the keep map from a list of conversation ids. Each listed conversation gets keep
     * true, and every entry not in the list is dropped, including those stored with keep false.
     * Example: stored {7 → false} and input {5, 9, 5} leave {5 → true, 9 → true}, with the
     * repeated 5 collapsing into one entry. An empty array leaves the map empty.
     */
    public PersistentSettingsInfo syncKeepSettingEntries(long[] syncedConversations) {
        Map<Long, KeepSettingInfo> keepSettingInfoApis = new HashMap<>();
        if (!ArrayUtils.isEmpty(syncedConversations)) {
            for (long conversationId : syncedConversations) {
                keepSettingInfoApis.put(conversationId, new KeepSettingInfo(conversationId, true));
            }
        }
        this.keepSettingInfoMap.clear();
        if (!keepSettingInfoApis.isEmpty()) {
            this.keepSettingInfoMap.putAll(keepSettingInfoApis);
        }

        return this;
    }

    /**
     * Same contract as removeKeepSettingInfo, applied to the notification map.
     */
    public boolean removeNotificationSettingInfo(Long conversationId) {
        return this.notificationSettingInfoMap.remove(conversationId) != null;
    }

    /**
     * Inserts or overwrites only this conversation's entry. A new KeepSettingInfo is built because
     * its fields are final.
     */
    public PersistentSettingsInfo updateKeepSetting(long conversationId, boolean keep) {

        getKeepSettingInfoMap().put(conversationId, new KeepSettingInfo(conversationId, keep));
        return this;
    }

    /**
     * Replaces any stored notification entry for the conversation with one built from the given
     * validUntil and suppression values.
     */
    public PersistentSettingsInfo updateNotificationSetting(long conversationId, long validUntil, int suppression) {

        getNotificationSettingInfoMap().put(conversationId, new NotificationSettingInfo(conversationId, validUntil, suppression));

        return this;
    }

    public synchronized Map<Long, NotificationSettingInfo> getNotificationSettingInfoMap() {
        return notificationSettingInfoMap;
    }


    /**
     * Two instances are equal only when all six fields match, including dirty and settingsVersion.
     * Maps are compared entry by entry, so the result depends on the value classes' own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersistentSettingsInfo that = (PersistentSettingsInfo) o;

        if (generalSettingSuppression != that.generalSettingSuppression) return false;
        if (smsReminderDisabled != that.smsReminderDisabled) return false;
        if (dirty != that.dirty) return false;
        if (settingsVersion != that.settingsVersion) return false;
        if (keepSettingInfoMap != null ? !keepSettingInfoMap.equals(that.keepSettingInfoMap) : that.keepSettingInfoMap != null)
            return false;
        return notificationSettingInfoMap != null ? notificationSettingInfoMap.equals(that.notificationSettingInfoMap) : that.notificationSettingInfoMap == null;

    }

    /**
     * Combines the same six fields as equals, so equal instances hash alike. Because the maps are
     * mutable, the hash changes whenever an entry is added or removed.
     */
    @Override
    public int hashCode() {
        int result = keepSettingInfoMap != null ? keepSettingInfoMap.hashCode() : 0;
        result = 31 * result + (notificationSettingInfoMap != null ? notificationSettingInfoMap.hashCode() : 0);
        result = 31 * result + generalSettingSuppression;
        result = 31 * result + (smsReminderDisabled ? 1 : 0);
        result = 31 * result + (dirty ? 1 : 0);
        result = 31 * result + settingsVersion;
        return result;
    }

    @Override
    public String toString() {
        return "PersistentSettingsInfo{" +
            "keepSettingInfoMap=" + keepSettingInfoMap +
            ", notificationSettingInfoMap=" + notificationSettingInfoMap +
            ", generalSettingSuppression=" + generalSettingSuppression +
            ", smsReminderDisabled=" + smsReminderDisabled +
            ", dirty=" + dirty +
            ", settingsVersion=" + settingsVersion +
            '}';
    }

    /**
     * Immutable notification entry for one conversation; equality and hashing cover all three
     * fields.
     */
    public static class NotificationSettingInfo {

        private final long conversationId;
        private final long validUntil;
        private final int suppressionType;

        public NotificationSettingInfo(long conversationId, long validUntil, int suppressionType) {
            this.conversationId = conversationId;
            this.validUntil = validUntil;
            this.suppressionType = suppressionType;
        }

        public long getConversationId() {
            return conversationId;
        }

        public long getValidUntil() {
            return validUntil;
        }

        public int getSuppressionType() {
            return suppressionType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NotificationSettingInfo that = (NotificationSettingInfo) o;

            if (conversationId != that.conversationId) return false;
            if (validUntil != that.validUntil) return false;
            return suppressionType == that.suppressionType;

        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For an
            // id of 0x1_0000_0003 this gives 3 ^ 1 = 2.
            int result = (int) (conversationId ^ (conversationId >>> 32));
            result = 31 * result + (int) (validUntil ^ (validUntil >>> 32));
            result = 31 * result + suppressionType;
            return result;
        }

        @Override
        public String toString() {
            return "NotificationSettingInfo{" +
                "conversationId=" + conversationId +
                ", validUntil=" + validUntil +
                ", suppressionType=" + suppressionType +
                '}';
        }
    }

    /**
     * Immutable keep entry. Two entries for the same conversation with different keep values are
     * not equal, so replacing one changes the owning map's equality and hash.
     */
    public static class KeepSettingInfo {

        private final long conversationId;
        private final boolean keep;

        public KeepSettingInfo(long conversationId, boolean keep) {
            this.conversationId = conversationId;
            this.keep = keep;
        }

        public long getConversationId() {
            return conversationId;
        }

        public boolean isKeep() {
            return keep;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            KeepSettingInfo that = (KeepSettingInfo) o;

            if (conversationId != that.conversationId) return false;
            return keep == that.keep;

        }

        @Override
        public int hashCode() {
            int result = (int) (conversationId ^ (conversationId >>> 32));
            result = 31 * result + (keep ? 1 : 0);
            return result;
        }

    }

}
