/*
 * Base fragment for an active call that keeps the local mic and camera buttons, and a status label
 * about the other party, in step with call state. After onActivityCreated builds the views,
 * LiveData from the current call and one-shot track publication events from the view model drive
 * the button handlers. Each handler schedules a delayed refresh of the label. A click on either
 * button sets the shared animation flag, so the next button update plays a Lottie animation
 * instead of setting a static image.
 */
package com.lanvovo.android.call.ui.fragment

import android.Manifest
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.lanvovo.android.R
import com.lanvovo.android.call.data.model.CallInfo
import com.lanvovo.android.call.utils.twilio.TwilioUtils
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.permissions.hasGrantedPermission
import com.twilio.video.TrackPublication
import timber.log.Timber

abstract class InCallFragment(@LayoutRes layoutResId: Int) : CallFragment(layoutResId) {

    private lateinit var stateOtherPartyTextView: TextView
    private var chronometer: Chronometer? = null
    private var headlineTextView: TextView? = null
    private lateinit var localVideoImage: LottieAnimationView
    private lateinit var localAudioImage: LottieAnimationView
    /**
     * Set to true by either button click and cleared by whichever of onVideoActiveChanged or
     * onAudioMutedChanged runs next, so only that one update animates.
     */
    var animation: Boolean = false

    // region init
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViews()

        // Only events whose content getContentIfNotHandled still returns reach
        // onTrackPublicationStateChanged.
        callViewModel.onTrackPublicationStateEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                onTrackPublicationStateChanged(it)
            }
        }

        // With no current call here, the mute and video LiveData are never observed for this view
        // lifecycle.
        currentCall?.apply {
            audioMutedLiveData.observe(viewLifecycleOwner, {
                onAudioMutedChanged(it)
            })

            videoActiveLiveData.observe(viewLifecycleOwner, {
                onVideoActiveChanged(it)
            })
        }
    }

    private fun initViews() {
        // The back arrow gets a click listener but is hidden right away.
        findViewById<View>(R.id.toolbar_back_arrow)?.apply {
            setOnClickListener {
                requireActivity().onBackPressed()
            }
            visibility = View.GONE
        }
        stateOtherPartyTextView = findViewById(R.id.state_other_party)
        chronometer = findViewById(R.id.chronometer)
        headlineTextView = findViewById(R.id.user_profile_headline)
        localVideoImage = findViewById<LottieAnimationView>(R.id.button_video_camera_image)
        findViewById<View>(R.id.button_video_camera)?.apply {
            setOnClickListener {
                val activity = requireActivity() as AppCompatActivity
                if (ActivityUtils.isAlive(activity)) {
                    this@InCallFragment.animation = true
                    val ctx = requireContext()
                    // Without the camera permission, the toggle is handed to the view model as a
                    // callback to run after its permission request.
                    if (ctx.hasGrantedPermission(Manifest.permission.CAMERA)) {
                        callViewModel.toggleLocalVideo(activity)
                    } else {
                        callViewModel.postRequestCameraPermissionsIfNecessary {
                            callViewModel.toggleLocalVideo(activity)
                        }
                    }
                }
            }
        }
        localAudioImage = findViewById(R.id.button_mic_image)
        findViewById<View>(R.id.button_mic)?.apply {
            setOnClickListener {
                if (ActivityUtils.isAlive(this@InCallFragment.activity)) {
                    this@InCallFragment.animation = true
                    callViewModel.toggleLocalAudio()
                }
            }
        }
    }
    // endregion

    override fun onStartTimeSet(startTime: Long?) {
        super.onStartTimeSet(startTime)
        chronometer?.apply {
            visibility = View.VISIBLE
            // A null start time falls back to -1 as the chronometer base; the headline is hidden
            // either way because the timer takes its place.
            base = startTime ?: -1
            start()
        }
        headlineTextView?.visibility = View.GONE
    }

    override fun setupHeadline() {
        super.setupHeadline()
        // A missing or non-positive start time counts as not started: a callStartTime of 0 or null
        // shows the headline, while 1500 shows the chronometer.
        if ((currentCall?.callStartTime ?: -1L) > 0) {
            chronometer?.visibility = View.VISIBLE
            headlineTextView?.visibility = View.GONE
        } else {
            headlineTextView?.visibility = View.VISIBLE
            chronometer?.visibility = View.GONE
        }
    }

    open fun onTrackPublicationStateChanged(trackPublication: TrackPublication) {
        Timber.d("onTrackPublicationStateChanged() called")
        syncMutedStates()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the call's current mute and video values to the buttons each time the
        // fragment resumes; this animates only if a click has left the flag set.
        syncButtonsState()
    }

    open fun syncButtonsState() {
        currentCall?.let { call ->
            onAudioMutedChanged(call.isAudioMuted)
            onVideoActiveChanged(call.isVideoActive)
        }
    }

    /**
     * Runs on the shared handler and skips the refresh when the activity is no longer alive, since
     * the delayed post can outlive it.
     */
    val syncMuteStatesRunnable = Runnable {
        if (ActivityUtils.isAlive(activity)) {
            doSyncMuteStates()
        }
    }

    fun syncMutedStates() {
        // Removing before posting debounces the refresh: several state changes within one second
        // collapse into a single doSyncMuteStates call, one second after the last of them.
        handler.removeCallbacks(syncMuteStatesRunnable)
        handler.postDelayed(syncMuteStatesRunnable, 1000L)
    }

    open fun doSyncMuteStates() {
        Timber.d("syncMutedStates() called")
        val currentCall = currentCall
        // Only the first remote participant is examined; with none, the label keeps whatever state
        // it had.
        val remoteParticipants = currentCall?.remoteParticipants ?: emptyList()
        if (!CollectionUtils.isEmpty(remoteParticipants)) {
            val remoteParticipant = remoteParticipants[0]
            val audioTrack = TwilioUtils.getAudioTrackFromParticipant(remoteParticipant)
            // The label is hidden first, so every early return below leaves it hidden.
            stateOtherPartyTextView.apply {
                visibility = View.GONE
                contentDescription = null
            }
            // The label stays hidden for a participant without an audio track, and, outside voice
            // mode, for one that is not the call's primary video participant.
            if (audioTrack == null
                || (currentCall?.callMode != CallInfo.CallMode.VOICE
                        && remoteParticipant.sid != currentCall?.primaryVideoParticipant)
            ) {
                return
            }
            val audioEnabled = audioTrack.isEnabled
            val username = currentCall?.contact?.name
            val callMode = currentCall?.callMode
            // In video mode, video on with audio off shows the audio-muted text, and video off
            // shows the video-muted or video-and-audio-muted text. Video and audio both on leave
            // the label hidden.
            if (callMode == CallInfo.CallMode.VIDEO) {
                val videoTrack = TwilioUtils.getVideoTrackFromParticipant(remoteParticipant)
                if (videoTrack != null && videoTrack.isEnabled) {
                    if (!audioEnabled) {
                        stateOtherPartyTextView.apply {
                            text = getString(R.string.name_is_audio_muted, username)
                            contentDescription = "Other Party audio_muted"
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    stateOtherPartyTextView.apply {
                        if (!audioEnabled) {
                            text = getString(R.string.name_is_video_audio_muted, username)
                            contentDescription = "Other Party video_audio_muted"
                        } else {
                            text = getString(R.string.name_is_video_muted, username)
                            contentDescription = "Other Party video_muted"
                        }
                        visibility = View.VISIBLE
                    }
                }
            } else if (!audioEnabled) {
                stateOtherPartyTextView.apply {
                    text = getString(R.string.name_is_audio_muted, username)
                    contentDescription = "Other Party audio_muted"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    open fun onVideoActiveChanged(videoActive: Boolean) {
        Timber.d("onVideoActiveChanged() called with %b", videoActive)
        // The value is inverted before the icons are chosen: videoActive false selects the turn-on
        // animation, the camera-off icon and the video_off description.
        val localVideoTurnOn = !videoActive
        if (animation) {
            animation = false
            localVideoImage.apply {
                setAnimation(if (localVideoTurnOn) R.raw.turnvideoonanim else R.raw.turnvideooffanim)
                playAnimation()
                addAnimatorListener(object : AnimatorListenerAdapter() {
                })
            }
        } else {
            localVideoImage.setImageResource(if (localVideoTurnOn) R.drawable.ic_videocamera_off else R.drawable.ic_videocamera)
        }
        localVideoImage.contentDescription = if (localVideoTurnOn) "video_off" else "video_on"
        syncMutedStates()
    }

    open fun onAudioMutedChanged(mute: Boolean) {
        Timber.d("onAudioMutedChanged() called with %b", mute)
        // mute true selects the red glow animation, the mic-off icon and the mic_off description.
        val localAudioTurnOn = mute
        if (animation) {
            animation = false
            localAudioImage.apply {
                setAnimation(if (localAudioTurnOn) R.raw.micredglow else R.raw.micturnon)
                playAnimation()
                addAnimatorListener(object : AnimatorListenerAdapter() {
                })
            }
        } else {
            localAudioImage.setImageResource(if (localAudioTurnOn) R.drawable.ic_micoff_32dp else R.drawable.ic_mic_dark_32dp)
        }
        localAudioImage.contentDescription = if (localAudioTurnOn) "mic_off" else "mic_on"
        // Local changes also refresh the other party's label, through the same one-second
        // debounce.
        syncMutedStates()
    }
}
