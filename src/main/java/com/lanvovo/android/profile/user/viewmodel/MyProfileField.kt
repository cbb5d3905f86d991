/*
 * Lists the profile fields that can be edited and provides valueAsString, which turns any field's
 * value into one string. hasChanges in the view model compares these strings, ignoring case, to
 * decide whether an edit differs from the loaded profile.
 */
package com.lanvovo.android.profile.user.viewmodel

import android.text.TextUtils
import com.lanvovo.android.ui.util.LabelConstraints
import com.lanvovo.protocol.ContactsProto.User
import com.lanvovo.protocol.ContactsProto.User.WorkPlace

fun valueAsString(field: MyProfileField?, value: Any?): String? {
    // A null value gives null; any non-null value gives a non-null string.
    if (value == null) return null
    return when (field) {
        MyProfileField.WORKPLACES -> {
            val workplaces = value as List<WorkPlace>
            val buf = StringBuilder()
            for (i in workplaces.indices) {
                val wp = workplaces[i]
                // Workplaces are joined by newlines, one per line as "name, city". The comma
                // appears only when both parts are non-empty, so name "Clinic" with an empty city
                // gives "Clinic".
                if (i > 0) {
                    buf.append("\n")
                }
                buf.append(wp.name)
                if (!TextUtils.isEmpty(wp.name) && !TextUtils.isEmpty(wp.city)) {
                    buf.append(", ")
                }
                buf.append(wp.city)
            }
            buf.toString()
        }
        // For example, ["a", "b"] gives "a, b" and an empty list gives an empty string.
        MyProfileField.INTERESTS, MyProfileField.SPECIALISATIONS -> {
            val stringValues = value as List<String>
            val buf = StringBuilder()
            for (i in stringValues.indices) {
                val v = stringValues[i]
                if (i > 0) {
                    buf.append(", ")
                }
                buf.append(v)
            }
            buf.toString()
        }
        // Email values are compared by address only; verified and emailId are ignored.
        MyProfileField.EMAIL, MyProfileField.EMAIL2 -> (value as User.Profile.Email).emailAddress
        else -> value.toString()
    }
}

/**
 * Every constant leaves labelConstraints at its null default.
 */
enum class MyProfileField(val labelConstraints: LabelConstraints? = null) { AVATAR_DATA, TITLE, HEADLINE, PROFESSION, SPECIALISATIONS, INTERESTS, WORKPLACES, EMAIL, EMAIL2 }
