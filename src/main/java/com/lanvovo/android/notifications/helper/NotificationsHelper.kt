package com.lanvovo.android.notifications.helper

import android.content.Context
import android.text.TextUtils

import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.android.util.glide.GlideApp
import com.lanvovo.protocol.ContactsProto

import timber.log.Timber

/**
 * Blocks on the avatar download through Glide's submit().get(), so it must not run on the main
 * thread.
 */
fun ContactsProto.ContactList.Contact.toPerson(context: Context): Person {
    val personBuilder = Person.Builder()
            .setKey(this.contactId.toString())
    // Without an avatar URL, or when loading throws, the person is built with name and key only,
    // no icon.
    if (!TextUtils.isEmpty(avatarUrl)) {
        try {
            GlideApp.with(context)
                    .asBitmap()
                    .load(avatarUrl)
                    .run {
                        // Avatars of contacts with unverified identity are blurred
                        if (verificationStatus == null || verificationStatus.identityVerified()) transform(NotificationsHelper.circleTransformGlide) else transform(NotificationsHelper.blurTransform, NotificationsHelper.circleTransformGlide)
                    }
                    .submit()
                    .get()?.let { bitmap ->
                        val icon = IconCompat.createWithBitmap(bitmap)
                        personBuilder.setIcon(icon)
                    }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
    personBuilder.setName(this.name)
    return personBuilder.build()
}
