/*
 * Sets up the main app process. In the Ixsafen process it skips all setup; otherwise it pulls
 * dependencies from a Hilt early entry point, registers a foreground observer, applies the saved
 * night mode and the emoji font, and starts Sentry only if crash reporting is opted in. It then
 * listens to its own shared preferences, so toggling crash reporting or the night mode at runtime
 * re-runs the same Sentry and theme code.
 */
package com.lanvovo.android

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.ixsafen.android.sdk.capture.Ixsafen
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.core.service.interceptors.AuthInterceptor
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.util.isSystemDarkModeEnabled
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.EarlyEntryPoints
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber

@SuppressLint("LogNotTimber")
open class BaseApplication : Application(), Configuration.Provider,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Stops Sentry from being initialized twice; it is cleared when crash reporting is turned off,
     * so turning it back on initializes Sentry again.
     */
    private var sentryInitialized = false
    lateinit var workerFactory: HiltWorkerFactory
    lateinit var sharedPreferences: SharedPreferences
    lateinit var client: Client
    lateinit var lifecycleOwner: ProcessLifecycleOwner
    lateinit var appDependenciesInitializer: AppDependenciesInitializer

    /**
     * Built on first access, which is the addObserver call in onCreate, so
     * appDependenciesInitializer must already be set by then.
     */
    val lifecycleListener by lazy {
        ForegroundLifecycleObserver(
            client = appDependenciesInitializer.client,
            lanvovoRepository = appDependenciesInitializer.lanvovoRepository
        )
    }

    /**
     * Reading this before onCreate has set workerFactory throws, so WorkManager must not be
     * queried in the Ixsafen process or earlier.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

    override fun onCreate() {
        // The AppStartMetrics start and post-create calls bracket both exit paths, so start-up
        // timing is closed even when setup is skipped.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        // Skip app setup if this is the ixsafen process.
        if (Ixsafen.isIxsafenProcess(this)) {
            // Returning here leaves every lateinit field unset, so reading
            // workManagerConfiguration or lifecycleListener in this process would throw.
            AppStartMetrics.onApplicationPostCreate(this)
            return
        }

        // All five fields must be assigned before the observer is registered and before initApp,
        // setupTrackers and the night mode code read them.
        EarlyEntryPoints.get(this, BaseApplicationEntryPoint::class.java).let {
            workerFactory = it.workerFactory()
            sharedPreferences = it.sharedPreferences()
            client = it.client()
            lifecycleOwner = it.lifecycleOwner()
            appDependenciesInitializer = it.appDependenciesInitializer()
        }

        // Register our foreground lifecycle listener
        lifecycleOwner.lifecycle.addObserver(lifecycleListener)

        initApp()

        setupTrackers()

        // With no stored value this falls back to MODE_NIGHT_NO, so the light theme is applied and
        // logged.
        configureCurrentNightMode(sharedPreferences.getInt("PREF_NIGHT_MODE", MODE_NIGHT_NO))

        //Setup our emoji library
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        // setReplaceAll(true) makes EmojiCompat replace every emoji it recognises; the span
        // indicator is off, so its green colour is not shown.
        val config: EmojiCompat.Config = FontRequestEmojiCompatConfig(
            this,
            fontRequest
        ).setReplaceAll(true)
            .setEmojiSpanIndicatorEnabled(false)
            .setEmojiSpanIndicatorColor(Color.GREEN)
        EmojiCompat.init(config)

        // Register a callback for the default shared preferences
       sharedPreferences.registerOnSharedPreferenceChangeListener(this)

        logInitialized(javaClass)

        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Crash reporting is opt-in: a missing preference reads as false, so Sentry and Adjust stay
     * off until the user enables it.
     */
    protected open fun setupTrackers() {
        // respect current crash reporting preference
        if (sharedPreferences.getBoolean("privacy_crash_reporting", false)) {
            initSentry()
            initAdjust()
        }
    }

    private fun initSentry() {
        if (!sentryInitialized) {
            SentryAndroid.init(this) { options ->
                options.setBeforeSend { event, _ ->

                    when {
                        // Returning null from beforeSend drops the event, so missing auth keys,
                        // unknown hosts and socket timeouts are never reported; any other event is
                        // sent unchanged.
                        event.throwable is AuthInterceptor.Companion.AuthenticationKeysNotLoadedException -> null
                        event.throwable is UnknownHostException -> null
                        event.throwable is SocketTimeoutException -> null
                        else -> event
                    }
                }
            }
            sentryInitialized = true
        }
    }

    /**
     * Only logs the initializer class; a subclass can override it to add setup that runs after the
     * fields are set and before trackers start.
     */
    protected open fun initApp() {
        logInitialized(appDependenciesInitializer::class.java)
    }

    private fun configureCurrentNightMode(nightMode: Int) {
        Timber.d("configureCurrentNightMode() called with $nightMode")
        setDefaultNightMode(nightMode)
        val lanvovoEventData =
                LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.ACTIVE_THEME)
        // Maps the mode to an ACTIVE_THEME event. The -1 branch, marked auto, resolves light or
        // dark from the system and sends 2; the dark modes send 1, and light sends 0. Any other
        // value still sets the mode but logs nothing.
        when (nightMode) {
            -1 -> {
                // auto
                val theme = if (applicationContext.isSystemDarkModeEnabled()) "dark" else "light"
                lanvovoEventData.setAnalyticsContext(theme)
                        .setStringParam(theme)
                        .setIntParam(2).apply {
                            logEvent(this, applicationContext)
                        }
            }
            MODE_NIGHT_YES, MODE_NIGHT_AUTO_BATTERY -> {
                lanvovoEventData.setAnalyticsContext("dark")
                        .setStringParam("dark")
                        .setIntParam(1).apply {
                            logEvent(this, applicationContext)
                        }
            }
            MODE_NIGHT_NO -> {
                lanvovoEventData.setAnalyticsContext("light")
                        .setStringParam("light")
                        .setIntParam(0).apply {
                            logEvent(this, applicationContext)
                        }
            }
        }
    }

    protected fun initAdjust() {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so secondary dex classes can be loaded by
        // the time app setup starts.
        MultiDex.install(this)
    }

    @SuppressLint("ApplySharedPref")
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key matches neither branch and is ignored.
        when (key) {
            "privacy_crash_reporting" -> {
                // check current crash reporting preference
                if (sharedPreferences.getBoolean("privacy_crash_reporting", false)) {
                    initSentry()
                    initAdjust()
                } else {
                    // Closing Sentry and clearing the flag lets a later opt-in call initSentry
                    // again.
                    Sentry.close()
                    sentryInitialized = false
                }
            }
            "PREF_NIGHT_MODE" -> {
                val nightMode = sharedPreferences.getInt(key, MODE_NIGHT_NO)
                Timber.d("onSharedPreferenceChanged PREF_NIGHT_MODE....nightMode: $nightMode")
                configureCurrentNightMode(nightMode)
            }
        }
    }
}
