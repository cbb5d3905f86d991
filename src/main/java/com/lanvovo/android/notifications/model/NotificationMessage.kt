/*
 * Pairs one messaging-style message with the person contacts of its chat and its sender.
 */
package com.lanvovo.android.notifications.model

import androidx.core.app.NotificationCompat

import com.lanvovo.android.contacts.data.model.PersonContact

data class NotificationMessage(val message: NotificationCompat.MessagingStyle.Message,
                               val chatPersonContact: PersonContact,
                               val senderPersonContact: PersonContact)
