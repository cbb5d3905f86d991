/*
 * Exposes two accessors, for ContactControl and PersistentSettingsControl, used together by
 * conversation row menus.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.control.ContactControl
import com.lanvovo.nucleus.android.control.PersistentSettingsControl

interface ConversationRowContextMenuHelperEntryPoint {
    fun contactControl(): ContactControl
    fun persistentSettingsControl(): PersistentSettingsControl
}
