/*
 * Runs the app's call flows against the test backend server. The user (me) and Bob are registered
 * and made contacts at construction, with a front camera and the call permissions granted. The
 * first test places a video call from ChatActivity and finds CALL_STARTED and CALL_ENDED envelopes
 * naming its room in Bob's inbox. The second has Bob start a call, lets one PollingWorker run
 * fetch it, and answers through the ring service's notification. The third checks that a call Bob
 * ended before the poll leaves no current call. until wraps waitFor with the default looper step,
 * and callInfoAtBob reads Bob's messages through his own client.
 */
package com.lanvovo.android.call

import com.lanvovo.android.waitFor
import android.Manifest
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lanvovo.android.poll
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.call.ui.CallActivity
import com.lanvovo.android.call.service.IncomingCallRingService
import com.lanvovo.android.call.ui.fragment.IncomingCallFragment
import com.lanvovo.android.call.ui.fragment.VideoCallFragment
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.service.CallService
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.workers.PollingWorker
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.CallInfoType
import com.twilio.video.Room
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Calls between the app's user and a contact through the stand-in: a video call started from the chat (the call screen opens,
 *  the contact is told, hanging up ends it there), and one from the contact ringing on the app's side. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class CallFlowTest : StandInTest() {
    /**
     * The value register returns is later compared with sender and contact ids, so it serves as
     * the user's id; both properties are set before the init block runs.
     */
    private val me = account.register("+31600000060", "App")
    private val bob = account.registerOther(TestUser("+31600000061"), "Bob")

    init {
        // Bob asks me for a chat and the app's client accepts, so Bob is a contact before any test
        // opens the chat; a false answer fails setup.
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        // The device: a front camera, and its user granting the camera, the microphone and the phone-call service.
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        // A front-facing lens, registered below as camera "0".
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", front)
        // Granted on the shadow application, so the app's permission checks pass without any
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL, Manifest.permission.MANAGE_OWN_CALLS)
    }

    @Test
    fun aVideoCallFromTheChatReachesTheContactAndHangingUpEndsIt() {
        // The chat's video-call button (setupCallButtons, once the chat is loaded) opens the call screen.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
        // Waits until the button is shown at full opacity, taken as the sign the chat set it up;
        // waitFor returns the view itself, which is clicked.
        until { chat.findViewById<View>(R.id.button_video_call).takeIf { it.isShown && it.alpha == 1f } }.performClick()
        // The intent the click started drives a CallActivity through setup.
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        val calls = account.client.callControl
        // Waits until the current call's room is CONNECTED; the call is kept to compare its room
        // id and state later.
        val call = until { calls.currentCall?.takeIf { it.room?.state == Room.State.CONNECTED } }
        assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is VideoCallFragment)

        val started = callInfoAtBob(CallInfoType.CALL_STARTED)
        // The three fields are compared as one list, so a mismatch shows all of them.
        assertEquals(listOf(me, call.callInfo.roomId, Protos.VideoCall.CallType.VIDEO_CALL),
            listOf(started.senderId, started.getPayload(0).callInfo.videoRoomId, started.getPayload(0).callInfo.callType))

        // The red button hangs up.
        screen.get().findViewById<View>(R.id.call_red_button).performClick()
        // Hanging up only marks the activity finishing; the rest of its lifecycle is driven on the
        // next line.
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        // After destroy, the room must be DISCONNECTED, and Bob must have a CALL_ENDED envelope
        // naming the same room.
        assertEquals(Room.State.DISCONNECTED, call.room!!.state)
        assertEquals(call.callInfo.roomId, callInfoAtBob(CallInfoType.CALL_ENDED).getPayload(0).callInfo.videoRoomId)
        // Runs the clean-up posted to the main looper before currentCall is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(calls.currentCall)
    }

    @Test
    fun aCallFromTheContactPolledByTheAppRingsAndAnsweringOnTheIncomingCallScreenJoinsIt() {
        // Bob's request names me as the contact; execute() sends it synchronously and a missing
        // body fails the test.
        val request = Protos.VideoCall.StartRequest.newBuilder().setContactId(me).setCallType(Protos.VideoCall.CallType.VIDEO_CALL).build()
        val room = account.retrofitAs(bob).create(CallService::class.java).startVideoCall(request).execute().body()!!.videoRoomId
        // A single poll must succeed; it is what brings the call to the app.
        assertEquals(Result.success(), poll(app))

        // nextStartedService removes and returns the service the poll started.
        val ring = shadowOf(app).nextStartedService
        assertEquals(IncomingCallRingService::class.java.name, ring.component!!.className)
        // Built from the ring intent, created and started with flags 0 and start id 1.
        val service = Robolectric.buildService(IncomingCallRingService::class.java, ring).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // Title and text joined, so one comparison checks both.
        assertEquals("Incoming video call: Bob is calling you", "${shadowOf(notification).contentTitle}: ${shadowOf(notification).contentText}")

        // savedIntent is the intent tapping the notification would send.
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is IncomingCallFragment)
        // The green button answers.
        screen.get().findViewById<View>(R.id.call_green_button).performClick()
        // The connected room's name must equal the room id from Bob's start response.
        assertEquals(room, until { account.client.callControl.currentCall?.room?.takeIf { it.state == Room.State.CONNECTED } }.name)
        // Answering stops the ring service.
        assertEquals(IncomingCallRingService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun aCallTheContactEndsBeforeTheAppPollsLeavesNoCallInProgress() {
        val bobsCalls = account.retrofitAs(bob).create(CallService::class.java)
        val request = Protos.VideoCall.StartRequest.newBuilder().setContactId(me).setCallType(Protos.VideoCall.CallType.VOICE_CALL).build()
        val room = bobsCalls.startVideoCall(request).execute().body()!!.videoRoomId
        // Bob ends his voice call, naming himself and the room, before the app ever polls.
        assertTrue(bobsCalls.endVideoCall(Protos.VideoCall.EndRequest.newBuilder().setContactId(me).setVideoRoomId(room).setYourOwnId(bob.id).build()).execute().isSuccessful)
        assertEquals(Result.success(), poll(app))
        // Runs what the poll posted to the main looper before currentCall is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(account.client.callControl.currentCall)
    }

    /** The CALL_INFO envelope of [type] in bob's inbox at the stand-in, read with his own client. */
    private fun callInfoAtBob(type: CallInfoType): Protos.Envelope {
        // Bob's own client, so the messages read are his.
        val bobs = account.retrofitAs(bob).create(ConversationService::class.java)
        // Each attempt fetches with a 100 ms timeout and takes the first CALL_INFO envelope whose
        // first payload has the type; null keeps waiting.
        return until { bobs.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!.envelopesList
            .firstOrNull { it.type == Protos.Envelope.Type.CALL_INFO && it.getPayload(0).callInfo.type == type } }
    }

    /** [value] once it is non-null, the main looper run meanwhile for what the app's threads post. */
    private fun <T : Any> until(value: () -> T?): T = waitFor("not reached", get = value)
}
