/*
 * An immutable snapshot of the stored preferences the settings screens show and of their
 * warning-dialog flags, with defaults that hold until values are read. The second set of names are
 * read-only aliases computed from the first, not constructor parameters, so copy() and equality
 * use only the original names.
 */
package com.lanvovo.android.settings.ui.viewmodel

/**
 * The stored preferences the settings screens show (by their preference keys, defaults as read),
 * and whether a warning dialog is open; the screens read them under their own names.
 */
data class SettingsUiState(
    val nightMode: Int = -1,
    val strictPrivacy: Boolean = true,
    val notificationsNewContacts: Boolean = true,
    val notificationsNewMessage: Boolean = true,
    val notificationsNewMessageVibrate: Boolean = true,
    val notificationsSmsReminder: Boolean = true,
    val notificationsNewMessageRingtone: String? = null,
    val privacyCrashReporting: Boolean = false,
    val privacyLastSeenOnline: Boolean = false,
    val privacyReadReceipts: Boolean = true,
    val privacyUpsellConsent: Boolean = true,
    val showHideMessagesBlockedWarning: Boolean = false,
    val showHideMessagesWarning: Boolean = false
) {
    /**
     * Each alias returns its property unchanged; to change a value, copy with the property name,
     * so copy(strictPrivacy = false) makes hideMessagesPref false.
     */
    val darkModePref get() = nightMode
    val hideMessagesPref get() = strictPrivacy
    val newNetworkPeoplePref get() = notificationsNewContacts
    val newMsgNotificationsPref get() = notificationsNewMessage
    val vibratePref get() = notificationsNewMessageVibrate
    val smsReminderPref get() = notificationsSmsReminder
    val ringtonePath get() = notificationsNewMessageRingtone
    val anonymousReportingPref get() = privacyCrashReporting
    val lastSeenOnlinePref get() = privacyLastSeenOnline
    val readReceiptsPref get() = privacyReadReceipts
    val keepPostedPRef get() = privacyUpsellConsent
}
