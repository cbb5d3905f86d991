/*
 * Applies the legacy cases naming flag from each bootstrap response to the tab button and caches
 * it in shared preferences.
 */
package com.lanvovo.android.ui.activity

import com.lanvovo.protocol.Protos
import kotlinx.coroutines.flow.FlowCollector

class KeepLegacyCasesNameCollector(private val activity: MainActivity) :
    FlowCollector<Protos.Bootstrap.Response?> {
    override suspend fun emit(bootstrapResponse: Protos.Bootstrap.Response?) {
        // A non-null response updates the button and stores its flag. A null response falls back
        // to the cached flag, or false if none was ever stored.
        bootstrapResponse?.let {
            activity.updateCasesPrismaTabButton(it.keepLegacyCasesName)
            activity.sharedPreferences.edit()
                .putBoolean(
                    "PREF_KEEP_LEGACY_CASES_NAME",
                    it.keepLegacyCasesName
                )
                .apply()
        } ?: activity.updateCasesPrismaTabButton(
            activity.sharedPreferences.getBoolean(
                "PREF_KEEP_LEGACY_CASES_NAME", false
            )
        )
    }
}
