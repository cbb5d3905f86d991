/*
 * Copies the launch intent's extras into the call view model, then waits for the model's content.
 * Once a call arrives, it wires the call's live data to the calling manager, connects when the
 * call is outgoing or auto-answered, and swaps in the fragment for the call's state. The view
 * model and calling manager ask for camera permission and for consent to switch to video through
 * one-shot events. This screen answers them with a permission prompt or a confirmation dialog.
 * Only a finishing activity shuts the call down.
 */
package com.lanvovo.android.call.ui

import android.Manifest
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.lanvovo.android.R
import com.lanvovo.android.call.data.model.CallInfo
import com.lanvovo.android.call.data.model.CurrentCall
import com.lanvovo.android.call.ui.fragment.IncomingCallFragment
import com.lanvovo.android.call.ui.fragment.VideoCallFragment
import com.lanvovo.android.call.ui.fragment.VoiceCallFragment
import com.lanvovo.android.call.ui.viewmodel.CallViewModel
import com.lanvovo.android.call.utils.CallingManager
import com.lanvovo.android.call.utils.PowerUtils
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.util.EventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The call screen: shows the incoming, voice or video fragment for the current call, starting an
 * outgoing call or answering an incoming one as the launching intent's action says.
 */
@AndroidEntryPoint
class CallActivity : Hilt_CallActivity() {

    @Inject
    lateinit var accountControl: AccountControl

    @Inject
    lateinit var contactControl: ContactControl

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var callingManager: CallingManager

    private val callViewModel: CallViewModel by viewModels()
    /**
     * Holds the work waiting on the camera permission; it runs only if the permission is granted
     * and is cleared either way, so a later grant cannot replay it.
     */
    private var pendingCameraTask: Runnable? = null
    /**
     * Registered as a field initializer, since a launcher must be registered before the activity
     * is started.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        pendingCameraTask?.takeIf { granted }?.run()
        pendingCameraTask = null
    }

    override fun getLayoutResId() = R.layout.activity_call

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing extra, so a notification is cancelled only when an id was passed.
        intent.getIntExtra("notification_id", -1).takeIf { it != -1 }?.let(callViewModel::cancelNotificationSafely)
        // Set before the content observer is attached, because onCallReady branches on it.
        callViewModel.autoAnswer = intent.getBooleanExtra("PARAM_AUTO_ANSWER", false)
        callViewModel.requestCameraPermissionEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                pendingCameraTask = it
                cameraPermission.launch(Manifest.permission.CAMERA)
            }
        }
        callingManager.onRequestSwitchToVideoCallEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Tagged so that handleDialogButtonClicked can pick out this dialog's buttons; the
                // message names the requester through it.name.
                ConfirmationDialog.Creator.create(
                    getString(R.string.dialog_call_switch_to_video_call_title),
                    getString(R.string.dialog_call_switch_to_video_call_message, it.name),
                    getString(R.string.accept), getString(R.string.decline)
                ).show(supportFragmentManager, SWITCH_TO_VIDEO_TAG)
            }
        }
        callViewModel.contentLiveData.observe(this, ::onCallReady)
        // Any action other than ACTION_INCOMING_CALL, including none, counts as outgoing.
        callViewModel.setCallType(
            if (intent.action == ACTION_INCOMING_CALL) CallInfo.Type.INCOMING else CallInfo.Type.OUTGOING
        )
    }

    private fun onCallReady(call: CurrentCall?) {
        // Without a call, or without the audio and video tracks, there is nothing to show.
        if (call == null || !callingManager.initForActivity(this)) {
            finish()
            return
        }
        // These observers feed the calling manager while the activity lives; each new start time
        // re-picks the fragment, which showCallFragment replaces only when its kind changed.
        call.roomLiveData.observe(this, callingManager::onRoomSet)
        call.remoteParticipantsLiveData.observe(this, callingManager::onRemoteParticipantsChanged)
        call.videoActiveLiveData.observe(this, callingManager::handleVideoState)
        call.callStartTimeLiveData.observe(this) { showCallFragment() }
        // Example: an incoming call without auto-answer skips this block and only shows
        // IncomingCallFragment. With auto-answer it cancels the incoming-call notification and
        // connects, but sends no start event, which only outgoing calls send.
        if (callViewModel.type == CallInfo.Type.OUTGOING || callViewModel.autoAnswer) {
            callViewModel.cancelIncomingCallNotification()
            if (callViewModel.type == CallInfo.Type.OUTGOING) {
                callViewModel.sendCallStartEvent(this, if (callViewModel.isVideoCall()) "video" else "voice")
            }
            callViewModel.connectToRoom(this, PowerUtils(this))
        }
        showCallFragment()
    }

    private fun showCallFragment() {
        // Incoming is checked first, so an unanswered video call still shows the incoming screen.
        val fragment = when {
            callViewModel.isIncomingCall() -> IncomingCallFragment()
            callViewModel.isVideoCall() -> VideoCallFragment()
            else -> VoiceCallFragment()
        }
        // The same kind of screen stays; only a change of state replaces it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass != fragment.javaClass) {
            // commitAllowingStateLoss lets the swap go through even after state was saved, at the
            // cost that the swap may not survive a state restore.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        }
    }

    override fun handleDialogButtonClicked(dialog: DialogFragment, which: Int) {
        // Dialogs with any other tag are ignored here; the base class has already handled the exit
        // confirmation.
        if (dialog.tag == SWITCH_TO_VIDEO_TAG) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Any button other than positive declines.
                callingManager.acceptSwitchVideoRequest(this)
            } else {
                callingManager.denySwitchVideoRequest()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        callingManager.onResume()
    }

    override fun onPause() {
        // The manager pauses before super.onPause, the reverse of the order in onResume.
        callingManager.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // A destroy that is not finishing, such as a configuration change, leaves the call
        // running.
        if (isFinishing) {
            // Leaving the screen (the end button finishes it) hangs up: the room is left and the server told.
            callViewModel.shutdown(true)
            callingManager.onDestroy()
        }
        super.onDestroy()
    }

    companion object {
        const val ACTION_INCOMING_CALL = "com.lanvovo.android.action.ACTION_INCOMING_CALL"
        private const val SWITCH_TO_VIDEO_TAG = "dialog_switch_to_video_call_tag"
    }
}
