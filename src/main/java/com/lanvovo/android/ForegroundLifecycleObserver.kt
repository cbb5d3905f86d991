/*
 * Logs analytics events when the app starts and stops, tagged with the repository's current main
 * tab, and stops the client's polling after a minute in the background. A stop posts a delayed
 * runnable on a main-thread handler, and a start removes it, so polling stops only if no start
 * comes within that minute.
 */
package com.lanvovo.android

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos.Analytics
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
class ForegroundLifecycleObserver(
    private val client: Client,
    val lanvovoRepository: LanvovoRepository,
) : DefaultLifecycleObserver {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs only if the app stays stopped for the whole minute, because onStart removes it first.
     */
    private val stopPollingRunnable = Runnable {
        client.stopPolling("app went in background for over a minute")
    }

    var appForegroundEventLogCount = 0

    override fun onStart(owner: LifecycleOwner) {
        Timber.d("onAppStart() called")
        // Coming back within the minute cancels the pending stop, so polling continues.
        handler.removeCallbacks(stopPollingRunnable)
        val currentTab = lanvovoRepository.currentTab
        if (currentTab != null) {
            logAppForegroundEvent(currentTab.mainTab)
        } else {
            // app may be foregrounded before selected tab is restored- need to log foreground event once it's restored
            lanvovoRepository.applicationScope.launch {
                // Waits until a tab value has held for one second. The filter then drops values
                // once this observer has logged any foreground event, so a restored tab logs only
                // while the count is still 0.
                lanvovoRepository.currentTabFlow
                    .debounce(1.seconds)
                    .filter { appForegroundEventLogCount == 0 }
                    .collectLatest {
                        Timber.d("collect latest with $it")
                        it?.mainTab?.let { tabForegrounded ->
                            logAppForegroundEvent(tabForegrounded)
                        }
                    }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("onAppStopped() called")
        lanvovoRepository.currentTab?.let { tabBackgrounded ->
            logAppBackgroundEvent(tabBackgrounded.mainTab)
        }

        // The stop is scheduled only after the client reports it has started; 1 minute is 60000
        // ms.
        if (client.isAppStarted()) handler.postDelayed(stopPollingRunnable, 1.minutes.inWholeMilliseconds)
    }

    fun logAppForegroundEvent(tab: MainTab) {
        Timber.d("logAppForegroundEvent() called with $tab")
        Analytics.UserAnalytic.Type.APP_FOREGROUNDED.logEvent(lanvovoRepository.context, tab.analyticsContext)
        // Once this is above zero, the onStart collector ignores further tab values.
        appForegroundEventLogCount++
    }

    fun logAppBackgroundEvent(tab: MainTab) {
        Timber.d("logAppBackgroundEvent() called with $tab")
        Analytics.UserAnalytic.Type.APP_BACKGROUNDED.logEvent(lanvovoRepository.context, tab.analyticsContext)
    }
}
