/*
 * Persists one text value in SharedPreferences under the storage's name key; writes and removals
 * are committed asynchronously with apply.
 */
package com.lanvovo.android.util.io

import android.content.SharedPreferences

open class SharedPreferencesTextDataStorage(val sharedPreferences: SharedPreferences, name: String) :
    TextDataStorage(name) {

    override fun store(data: String) {
        sharedPreferences.edit().putString(name, data).apply()
    }

    override fun retrieve(): String? {
        // Returns null when nothing was stored or after clear.
        return sharedPreferences.getString(name, null)
    }

    override fun clear() {
        sharedPreferences.edit().remove(name).apply()
    }
}
