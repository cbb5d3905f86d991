/*
 * Exposes three accessors, for ContactControl, Client and ScreenNavigator, used together by the
 * contact list adapter.
 */
package com.lanvovo.android.injection.entrypoints.adapter

import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator

interface ContactListAdapterEntryPoint {
    fun contactControl(): ContactControl
    fun client(): Client
    fun screenNavigator(): ScreenNavigator
}
