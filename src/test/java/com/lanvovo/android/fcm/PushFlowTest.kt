/*
 * Runs the push path end to end under Robolectric: a registered account with a PIN, a second user
 * on the test backend, and a LanvovoFcmListenerService built directly. A new token is handed to
 * unique WorkManager work whose final state and a shared preference flag are checked; a message
 * from the second user then makes the backend record a push for that token, which is fed back to
 * the service as a RemoteMessage. The resulting notification's intent is followed through the
 * launcher and main screen to the chat showing the message.
 */
package com.lanvovo.android.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.texts
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.waitFor
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The push service: a new token reaches the stand-in; the push the stand-in makes for a message ends in its notification. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own, where WorkManager runs this test's work (see SettingsUpdateTest)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "androidx.work", "com.lanvovo.android.fcm"])
class PushFlowTest : StandInTest() {
    /**
     * Polls through waitFor for a started activity of the given class; each nextStartedActivity
     * call removes the intent it returns, so a non-matching one is dropped on the way.
     */
    private fun started(screen: Class<*>): Intent = waitFor(screen.simpleName) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name } }

    @Test
    fun aMessagePushShowsItsNotification() {
        // WorkManager's needs under Robolectric (see SettingsUpdateTest): the process name, a validated network
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val me = account.register("+31600000100", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val carla = account.registerOther(TestUser("+31600000101"), "Carla Jansen")
        val service = Robolectric.buildService(LanvovoFcmListenerService::class.java).create().get()
        val preferences = account.client.sharedPreferences
        // Idles the main looper on each poll so queued work can advance, and returns once the
        // unique work for sending the push destination has exactly one finished entry;
        // singleOrNull gives null, so waitFor keeps polling, while there are none or several.
        fun tokenWork() = waitFor("the token's work") {
            shadowOf(Looper.getMainLooper()).idle()
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("work_id:send_push_destination").get().singleOrNull()?.state?.takeIf { it.isFinished }
        }

        // an empty token is refused; a new one is kept by the stand-in and marked sent
        service.onNewToken("")
        // The empty token's work must fail and leave the sent flag false; pairing the values lets
        // one assertion report both on a mismatch.
        assertEquals(WorkInfo.State.FAILED to false, tokenWork() to preferences.getBoolean(PushHelper.PREF_SENT_TOKEN_TO_SERVER, false))
        service.onNewToken("fcm-token-1")
        assertEquals(WorkInfo.State.SUCCEEDED to true, tokenWork() to preferences.getBoolean(PushHelper.PREF_SENT_TOKEN_TO_SERVER, false))
        // The backend's push settings for this user must now hold the new token as their
        // destination.
        assertEquals("fcm-token-1", server.backend.push.settingsOf(me)!!.pushDestination)

        // Carla's message: the push the stand-in hands to the provider for Anna's device, received by the service
        account.retrofitAs(carla).create(ConversationService::class.java)
            .sendMessage(AppAccount.content(carla, me, account.security.getPublicKey()!!.toBytes(), 1, "Hello Anna")).execute()
        // single() requires that sending the message produced exactly one push for the token; its
        // data map becomes the RemoteMessage payload.
        val push = server.backend.push.pushes("fcm-token-1").single()
        service.onMessageReceived(RemoteMessage.Builder("fcm-token-1").setData(push).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // the chat's notification (beside its group's summary): Carla's conversation, its text hidden as the privacy default has it
        val shown = waitFor("the notification") { notifications.allNotifications.firstOrNull { shadowOf(it.contentIntent).savedIntent.getLongExtra("contact_id", -1) == carla.id } }
        assertEquals("Carla Jansen", shown.extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE).toString())

        // tapping it opens the chat with Carla, through the launcher and the main screen
        Robolectric.buildActivity(OpeningActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
        waitFor("Carla's message in the chat") { chat.takeIf { "Hello Anna" in texts(it.window.decorView) } }
    }
}
