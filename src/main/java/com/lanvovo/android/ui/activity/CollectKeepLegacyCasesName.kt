/*
 * Feeds every bootstrap response from the repository flow into the legacy-name collector,
 * suspending while the flow is collected.
 */
package com.lanvovo.android.ui.activity

suspend fun collectKeepLegacyCasesName(activity: MainActivity) {
    activity.lanvovoRepository.bootstrapFlow
        .collect(KeepLegacyCasesNameCollector(activity))
}
