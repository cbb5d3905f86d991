/*
 * Hosts the registration flow. onCreate requires a RegistrationConfig extra, hands it to the view
 * model, and wires observers so that each step change persists state and each active-screen change
 * reports progress. Progress reports are serialized and appended to one unique WorkManager chain,
 * so they run in the order they were made. onResume cancels any pending reminder, and onPause
 * schedules a replacing reminder worker only on JOIN_OR_LOGIN with a reminder type set. Back
 * presses go first to the top child fragment of the nav host.
 */
package com.lanvovo.android.registration.ui

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.BaseActivity
import com.lanvovo.android.notifications.model.ChannelInfo
import com.lanvovo.android.notifications.model.ChannelInfo.CHANNEL_ID_ANNOUNCEMENTS
import com.lanvovo.android.notifications.model.ChannelInfo.CHANNEL_ID_SILENT_NOTIFICATIONS
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel
import com.lanvovo.android.registration.viewmodel.RegFlowViewModelFactory
import com.lanvovo.android.registration.workers.RegistrationReminderWorker
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.util.logAdjustEvent
import com.lanvovo.android.workers.RegistrationProgressWorker
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Screen.JOIN_OR_LOGIN
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Screen.OPEN_REGISTRATION_REMINDER
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Screen.OPEN_SILENT_REGISTRATION_REMINDER
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.Screen.PASSWD_RESET
import com.lanvovo.protocol.Protos.Bootstrap.Response.RegistrationReminder.RegistrationReminderType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class RegFlowActivity : Hilt_RegFlowActivity() {

    companion object {
        const val KEY_INCOMING_LINK = "incoming_link"
        /**
         * The same key names the screen number in the reminder worker's input data and in this
         * activity's intent extras.
         */
        const val KEY_REGISTRATION_PROGRESS_SCREEN_NUMBER = "registration_progress_screen_number"
    }

    @Inject
    lateinit var viewModelFactory: RegFlowViewModelFactory
    /**
     * The factory is injected during super.onCreate, so the view model must not be read before
     * that call.
     */
    private val viewModel: RegFlowViewModel by viewModels { viewModelFactory }

    @Inject lateinit var sharedPreferences: SharedPreferences
    private lateinit var notificationManager: NotificationManager
    /**
     * The screen from the most recent trackProgress call, compared with the next one to drop
     * repeated reports. It is updated even when nothing was enqueued.
     */
    private var lastTrackedScreen: RegistrationProgress.Screen? = null

    override fun getLayoutResId() = R.layout.activity_regflow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing config throws, so every launch must supply the "registration_config" extra.
        val regConf = (intent.getParcelableExtra("registration_config") as RegistrationConfig?)
            ?: throw IllegalArgumentException("RegistrationConfig must be provided!")
        // This runs before the observers are registered and before uuid is read, so they all see
        // the configured state.
        viewModel.setupConfiguration(applicationContext, regConf)

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Store the link that led the user here, if present
        viewModel.incomingLink = intent.getStringExtra(KEY_INCOMING_LINK)
        if (viewModel.incomingLink != null) {
            Timber.d("Registration flow with incomingLink: ${viewModel.incomingLink}")
        }

        // here we're able to observe viewmodel changes, like step changes, and persists them
        viewModel.step.observe(this) {
            viewModel.persist()
        }

        // Track the start of forgot PIN recovery here after which we log the next registration screen we land on as part of the PIN recovery.
        if (sharedPreferences.getBoolean("PREF_FROM_FORGOT_PIN_FLOW", false)) {
            Timber.d("Coming from the FORGOT PIN flow")
            // This is tracked before the activeScreen observer is registered at the end of
            // onCreate. PASSWD_RESET is therefore reported first, and the observer's first
            // delivery then reports the landing screen. Removing the flag afterwards limits this
            // to one report per entry from the forgot-PIN flow.
            trackProgress(PASSWD_RESET)
            sharedPreferences.edit().remove("PREF_FROM_FORGOT_PIN_FLOW").apply()
        }

        // Runs on every onCreate, including recreations, tagged with the view model's uuid.
        logAdjustEvent("<adjust-event-token>", "uuid" to viewModel.uuid)

        //Track the progress of the registration everytime the active screen changes
        viewModel.activeScreen.observe(this) { trackProgress() }

        // -1 marks an absent extra. Removing the extra stops a recreated activity, which gets the
        // same intent, from jumping to this screen again. The number must match a defined Screen,
        // or forNumber returns null and the !! throws.
        val screenNumber = intent.getIntExtra(KEY_REGISTRATION_PROGRESS_SCREEN_NUMBER, -1)
        if (screenNumber != -1) {
            intent.removeExtra(KEY_REGISTRATION_PROGRESS_SCREEN_NUMBER)
            viewModel.setActiveScreen(RegistrationProgress.Screen.forNumber(screenNumber)!!)
        }
    }

    override fun isPinProtected() = false
    override fun shouldPollInForeground() = false

    override fun onResume() {
        super.onResume()

        // Returning to the foreground clears whatever reminder onPause scheduled, so a reminder
        // only survives while the user is away.
        cancelRegistrationReminder()
    }

    fun cancelRegistrationReminder() {
        Timber.d("Canceling registration reminder")
        // Clears both a notification already shown and the pending work. The unique name matches
        // the one used by scheduleRegistrationReminderNotification.
        notificationManager.cancel(5)
        workManager.cancelUniqueWork("work_id:registration_reminder")
    }

    override fun onPause() {
        super.onPause()

        // Schedule a reminder notification to remind the user to continue registration
        if ((viewModel.currentActiveScreen() == JOIN_OR_LOGIN)
            && (viewModel.registrationConfig.reminder.type != RegistrationReminderType.NO_REMINDER)) {

            viewModel.registrationConfig.reminder.apply {
                val reminderTitle = title
                val reminderContent = content
                // SILENT and ALERT differ only in the screen reported and the channel used. Any
                // other type schedules nothing.
                when (type) {
                    RegistrationReminderType.SILENT -> {
                        scheduleRegistrationReminderNotification(
                                reminderTitle,
                                reminderContent,
                                OPEN_SILENT_REGISTRATION_REMINDER,
                                CHANNEL_ID_SILENT_NOTIFICATIONS,
                                delayMs)
                    }
                    RegistrationReminderType.ALERT -> {
                        scheduleRegistrationReminderNotification(
                                reminderTitle,
                                reminderContent,
                                OPEN_REGISTRATION_REMINDER,
                                CHANNEL_ID_ANNOUNCEMENTS,
                                delayMs)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * takeIf turns a false result into null, so the elvis falls back to super whenever the child
     * fragment did not consume the press or there is no nav host.
     */
    override fun handleBackPress() = getNavHostFragment()?.let { navHost ->
        handleBackPressOnNavHostFragment(navHost).takeIf { it }
    } ?: super.handleBackPress()

    fun getNavHostFragment(): NavHostFragment? = supportFragmentManager.fragments.find { it is NavHostFragment } as? NavHostFragment

    fun handleBackPressOnNavHostFragment(navHostFragment: NavHostFragment): Boolean {
        with (navHostFragment.childFragmentManager.fragments) {
            // With no child fragments there is nothing to delegate to. Otherwise only the last
            // child is asked, and it counts only if it implements BackPressCallback and returns
            // true.
            isNotEmpty() || return false
            (last() as? BackPressCallback)?.onBackPressed()?.let { if (it) return it }
        }
        return false
    }

    // The track progress function takes an optional screen id overider which allows the callers to specify a custom screen id or
    // override the default screen id.
    @JvmOverloads
    fun trackProgress(screenIdOverrider: RegistrationProgress.Screen? = null) {
        // For example, if the active screen changes A→A→B, only A and B are enqueued, because the
        // second A matches lastTrackedScreen.
        Timber.d("trackProgress() called with screenIdOverrider: $screenIdOverrider...isLoginFlow? ${viewModel.isLoginFlow}")
        val registrationProgress = viewModel.toRegistrationProgress(applicationContext, screenIdOverrider)
        if (registrationProgress.activeScreen != lastTrackedScreen) {
            Timber.d("logging registrationProgress....with attribution: ${registrationProgress.attribution}")
            // APPEND queues each report behind any unfinished ones under the same name, so
            // progress reaches the worker in order. The proto is passed as bytes under "raw_data".
            workManager.enqueueUniqueWork(
                    "work_id:registration_progress",
                    ExistingWorkPolicy.APPEND,
                    OneTimeWorkRequest.Builder(RegistrationProgressWorker::class.java)
                            .setInputData(
                                    Data.Builder()
                                            .putByteArray("raw_data", registrationProgress.toByteArray())
                                            .build()
                            )
                            .build())
        }
        lastTrackedScreen = registrationProgress.activeScreen
    }

    fun scheduleRegistrationReminderNotification(
            title: String,
            content: String,
            screen: RegistrationProgress.Screen,
            channelInfo: ChannelInfo,
            initialDelay: Long?) {

        Timber.d("scheduleRegistrationReminderNotification() called with initialDelay: $initialDelay")
        // Enqueue runs in lifecycleScope. The enqueue call itself happens at once, and only the
        // await is bound to the activity's lifetime.
        lifecycleScope.launch {
            // Schedule a notification to remind user to continue registration...with an initial delay equal to that specified in the registration config.
            workManager.enqueueUniqueWork(
                    "work_id:registration_reminder",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(RegistrationReminderWorker::class.java)
                            .setConstraints(
                                    Constraints
                                            .Builder()
                                            .setRequiredNetworkType(NetworkType.CONNECTED)
                                            .build())
                            .setInputData(workDataOf(
                                    "title" to title,
                                    "content" to content,
                                    KEY_REGISTRATION_PROGRESS_SCREEN_NUMBER to screen.number,
                                    "notification_channel_info" to channelInfo.name))
                            .apply { if (initialDelay != null) setInitialDelay(initialDelay, TimeUnit.MILLISECONDS) }
                            .build()).await()
        }
    }

    /**
     * Looks up the WorkManager instance on each access, using the application context.
     */
    val workManager: WorkManager get() = WorkManager.getInstance(applicationContext)
}
