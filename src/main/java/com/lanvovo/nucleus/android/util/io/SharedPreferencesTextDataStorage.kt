/*
 * Backs TextDataStorage with one SharedPreferences entry keyed by name; writes go through apply,
 * so they are visible to reads at once and reach disk asynchronously.
 */
package com.lanvovo.nucleus.android.util.io

import android.content.SharedPreferences

open class SharedPreferencesTextDataStorage(val sharedPreferences: SharedPreferences, name: String) : TextDataStorage(name) {
    override fun store(data: String) = sharedPreferences.edit().putString(name, data).apply()

    override fun retrieve(): String? = sharedPreferences.getString(name, null)

    override fun clear() = sharedPreferences.edit().remove(name).apply()
}
