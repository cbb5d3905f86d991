package com.lanvovo.android.call

import android.Manifest
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.call.ui.CallActivity
import com.lanvovo.android.call.ui.fragment.VideoCallFragment
import com.lanvovo.android.chat.ui.ChatActivity
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.service.ConversationService
import com.lanvovo.android.util.openCallContact
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.backend.TestUser
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.CallInfoType
import com.twilio.video.Room
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/** A video call started from the chat: the call screen opens, the contact is told through the stand-in, hanging up ends it there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class CallFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppAccount.server(app)
    private val account = AppAccount(app, server)

    @After
    fun stop() {
        runCatching { server.stop() }
        BackendHarness.server = null
    }

    @Test
    fun aVideoCallFromTheChatReachesTheContactAndHangingUpEndsIt() {
        val me = account.register("+31600000060", "App")
        val bob = account.registerOther(TestUser("+31600000061"), "Bob")
        runBlocking { account.retrofitAs(bob).create(ContactService::class.java).sendChatRequest(me) }
        assertTrue(account.client.contactControl.acceptContact(bob.id))
        // The device: a front camera, and its user granting the camera and the microphone.
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", front)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        // The chat's video-call action (setupCallButtons) opens the call screen through openCallContact.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("contact_id", bob.id)).setup().get()
        chat.openCallContact(bob.id, true, "chat")
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        val calls = account.client.callControl
        val call = until { calls.currentCall?.takeIf { it.room?.state == Room.State.CONNECTED } }
        assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is VideoCallFragment)

        val started = callInfoAtBob(bob, CallInfoType.CALL_STARTED)
        assertEquals(listOf(me, call.callInfo.roomId, Protos.VideoCall.CallType.VIDEO_CALL),
            listOf(started.senderId, started.getPayload(0).callInfo.videoRoomId, started.getPayload(0).callInfo.callType))

        screen.get().findViewById<View>(R.id.call_red_button).performClick()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        assertEquals(Room.State.DISCONNECTED, call.room!!.state)
        assertEquals(call.callInfo.roomId, callInfoAtBob(bob, CallInfoType.CALL_ENDED).getPayload(0).callInfo.videoRoomId)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(calls.currentCall)
    }

    /** The CALL_INFO envelope of [type] in bob's inbox at the stand-in, read with his own client. */
    private fun callInfoAtBob(bob: TestUser, type: CallInfoType): Protos.Envelope {
        val bobs = account.retrofitAs(bob).create(ConversationService::class.java)
        return until { bobs.retrieveMessages(Protos.Ack.newBuilder().setTimeoutMs(100).build()).execute().body()!!.envelopesList
            .firstOrNull { it.type == Protos.Envelope.Type.CALL_INFO && it.getPayload(0).callInfo.type == type } }
    }

    /** [value] once it is non-null, the main looper run meanwhile for what the app's threads post. */
    private fun <T : Any> until(value: () -> T?): T = (1..50).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value() ?: null.also { Thread.sleep(100) }
    } ?: throw AssertionError("not reached")
}
