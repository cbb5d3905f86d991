/*
 * Builds an explicit intent that opens the contacts picker activity and carries the picker
 * settings as an extra.
 */
@file:JvmName("ContactsPickerActivityKt")

package com.lanvovo.android.ui.activity

import android.app.Activity
import android.content.Intent
import com.lanvovo.android.contacts.util.ContactPickerInfo

fun Activity.getContactPickerIntent(contactPickerInfo: ContactPickerInfo): Intent = Intent(
    this, ContactsPickerActivity::class.java
).apply {
    setPackage("com.lanvovo.android")
    // The receiving activity must read the settings back under this same picker_info key.
    putExtra("picker_info", contactPickerInfo)
}
