/*
 * Declares an empty public abstract class with no fields or methods.
 */
package com.lanvovo.android.notifications.helper;

public abstract class NotificationsChannelsHelper$$ExternalSyntheticApiModelOutline16 {}
