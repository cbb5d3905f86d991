/*
 * Hosts all settings screens in one Compose navigation graph and carries out the platform actions
 * those screens need. The view model publishes navigation requests and toast messages as flows.
 * SettingsNavigation collects both while it is composed and hands each item to its handler, and
 * the screens receive the activity so they can call its launch functions. The ringtone picker's
 * result flows back into the view model as a stored preference.
 */
package com.lanvovo.android.settings.ui

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lanvovo.android.R
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.settings.ui.viewmodel.SettingsViewModel
import com.lanvovo.android.ui.activity.WebSessionsActivity
import com.lanvovo.theme.LanvovoTheme
import com.lanvovo.tompoes.util.AndroidUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * The settings screens (Compose), one navigation destination each; the screens ask for a
 * [SettingsDestinations] through the view model and this activity carries it out.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    /**
     * Supplies the app's own channel ids for the per-channel system settings screens.
     */
    @Inject
    lateinit var notificationsHelper: NotificationsHelper

    /**
     * ViewModelLazy builds the view model on first access from the store, factory and creation
     * extras producers passed here.
     */
    val viewModel: SettingsViewModel by ViewModelLazy(
        SettingsViewModel::class,
        SettingsActivityViewModelStoreProducer(this),
        { SettingsActivityViewModelFactoryProducer(this)() },
        SettingsActivityCreationExtrasProducer(null, this)
    )

    /** An empty path stores "silent", as the picker returns no uri for it. */
    private val ringtonePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Runs only for RESULT_OK, so cancelling the picker leaves the stored tone unchanged.
            val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            viewModel.updatePreference("notifications_new_message_ringtone", uri?.toString() ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LanvovoTheme { SettingsNavigationContent(this)() } }
    }

    @Composable
    fun SettingsNavigation() {
        val navController = rememberNavController()
        // Keyed on navController, so both collectors start once per controller and are cancelled
        // when this composable leaves the composition.
        LaunchedEffect(navController) {
            val onDestination = SettingsDestinationHandler(navController, this@SettingsActivity)
            val onToast = AlertMessageToastHandler(this@SettingsActivity)
            // Navigation collection gets its own child coroutine because collect suspends as long
            // as the flow runs; without it the toast collector below would never start.
            launch { viewModel.navigationEvent.collect { onDestination(it) } }
            viewModel.toastMessageFlow.collect { onToast(it) }
        }
        // SettingsList is the start destination, and each move between screens uses its own enter,
        // exit and pop transitions.
        NavHost(
            navController, SettingsDestinations.SettingsList,
            enterTransition = EnterNavAnimation, exitTransition = ExitNavAnimation,
            popEnterTransition = PopEnterNavAnimation, popExitTransition = PopExitNavAnimation
        ) {
            val activity = this@SettingsActivity
            // Routes are registered by type, which needs the @Serializable objects; Support,
            // NavigateBack and FinishActivity have no entry here.
            composable<SettingsDestinations.SettingsList> { SettingsListDestination(activity)(this, it) }
            composable<SettingsDestinations.DarkMode> { DarkModeSettingsDestination(activity)(this, it) }
            composable<SettingsDestinations.General> { GeneralSettingsScreen(activity, activity)(this, it) }
            composable<SettingsDestinations.Notifications> { NotificationsSettingsScreen(activity, activity)(this, it) }
            composable<SettingsDestinations.Privacy> { PrivacySettingsScreen(activity)(this, it) }
            composable<SettingsDestinations.Security> { SecuritySettingsScreen(activity)(this, it) }
        }
    }

    /**
     * The intent names an action and this package, so only components of this app can receive it.
     */
    fun createCameraShortcut() {
        val intent = Intent("ACTION_OPEN_LANVOVO_CAMERA").setPackage(packageName)
        // From Android 8.0 the shortcut is created with a stable id. Older versions take the
        // legacy path, and only that path shows the confirmation toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidUtils.createShortcutV26(applicationContext, "lanvovo-camera", getString(R.string.lanvovo_camera), R.drawable.ic_lanvovo_camera_v26, intent)
        } else {
            AndroidUtils.createShortCutOld(applicationContext, getString(R.string.lanvovo_camera), R.drawable.ic_lanvovo_camera, intent)
            Toast.makeText(this, R.string.msg_shortcut_created, Toast.LENGTH_SHORT).show()
        }
    }

    fun launchChangePin() = ScreenGuardian.requestDefinePin(this)

    fun launchWebSessions() = startActivity(Intent(this, WebSessionsActivity::class.java))

    fun launchConfigureNewMessageNotifications() = openChannelSettings(ChannelInfo.CHANNEL_ID_MESSAGES)

    fun launchConfigureAnnouncementNotification() = openChannelSettings(ChannelInfo.CHANNEL_ID_ANNOUNCEMENTS)

    fun launchConfigureCallNotifications() = openChannelSettings(ChannelInfo.CHANNEL_ID_LANVOVO_CALLS)

    /**
     * Opens the system's settings page for one notification channel of this app, a screen that
     * exists from Android 8.0.
     */
    private fun openChannelSettings(channel: ChannelInfo) = startActivity(
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_CHANNEL_ID, notificationsHelper.getChannelId(channel))
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    )

    /** Opens the system's notification tone picker on the stored tone (null: the default). */
    fun launchConfigureRingtone(uri: String?) = ringtonePicker.launch(
        Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri?.let(Uri::parse))
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
    )

    /** What the settings screens ask for: a screen to show, or an action (support, back, close). */
    @Serializable
    sealed class SettingsDestinations {
        // These objects double as navigation routes and as requests sent by the screens.
        @Serializable data object SettingsList : SettingsDestinations()
        @Serializable data object DarkMode : SettingsDestinations()
        @Serializable data object General : SettingsDestinations()
        @Serializable data object Notifications : SettingsDestinations()
        @Serializable data object Privacy : SettingsDestinations()
        @Serializable data object Security : SettingsDestinations()
        @Serializable data object Support : SettingsDestinations()
        // Without @Serializable these two can't serve as type-safe routes, only as requests.
        data object NavigateBack : SettingsDestinations()
        data object FinishActivity : SettingsDestinations()
    }
}
