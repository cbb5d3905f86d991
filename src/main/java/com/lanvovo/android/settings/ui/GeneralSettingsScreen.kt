/*
 * Adapts the settings activity to the General settings content by passing it the activity's shared
 * view model and a set of callbacks. Each callback starts another activity, asks the activity to
 * create a camera shortcut, opens the review flow, or builds the version text shown on screen.
 */
package com.lanvovo.android.settings.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.lanvovo.android.R
import com.lanvovo.android.export.ui.ExportActivity
import com.lanvovo.android.settings.ui.compose.GeneralSettingsContent
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.AppInfoUtils
import com.lanvovo.android.util.LanvovoUtils

/**
 * Internal screen composable for General settings.
 */
class GeneralSettingsScreen(
    private val activity: SettingsActivity,
    private val context: android.content.Context
) {
    /**
     * Matches the navigation destination signature; the animation scope and back stack entry are
     * accepted but not read here.
     */
    @Composable
    operator fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry
    ) {
        // Terms of use and processor agreement open whatever URL the content passes in through an
        // ACTION_VIEW intent, while diagnostics and export start in-app activities by class.
        GeneralSettingsContent(
            viewModel = activity.viewModel,
            onDiagnostics = {
                activity.startActivity(Intent(context, DiagnosticsActivity::class.java))
            },
            onCreateCameraShortcut = {
                activity.createCameraShortcut()
            },
            onReviewApp = {
                if (ActivityUtils.isAlive(activity)) {
                    // The review flow only runs while ActivityUtils reports the activity alive, so
                    // a tap that lands as the activity finishes does nothing.
                    LanvovoUtils.reviewApp(activity, true)
                }
            },
            onPrivacyPolicy = {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.vendor.example/privacy-policy")
                    )
                )
            },
            onTermsOfUse = { url ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            },
            onProcessorAgreement = { url ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            },
            onExportChats = {
                if (ActivityUtils.isAlive(activity)) {
                    // The same liveness check guards the export screen; the version callback below
                    // formats version_info with a fixed version name and the second element of the
                    // pair from AppInfoUtils.
                    activity.startActivity(Intent(context, ExportActivity::class.java))
                }
            },
            onGetAppVersion = {
                val versionInfo = AppInfoUtils.getAppVersionInfo(activity)
                context.getString(R.string.version_info, "9.21.0", versionInfo.second)
            }
        )
    }
}
