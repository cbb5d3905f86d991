/*
 * Shows a video call: it observes the current call's remote-participant list and
 * primary-participant id, and on each change, or on a video-active or track-publication callback,
 * re-runs configureVideoTrack to attach the local and remote video tracks to the primary and
 * thumbnail views. initViews must run before any of these callbacks because they touch lateinit
 * views, and onActivityCreated calls it before registering the observers. Taps on the main view
 * fade the header and call controls in or out, and a button switches the capture camera while
 * playing a rotate animation.
 */
package com.lanvovo.android.call.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.lanvovo.android.R
import com.lanvovo.android.call.utils.CallingManager
import com.lanvovo.android.call.utils.twilio.TwilioUtils
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.glide.GlideApp
import com.twilio.video.RemoteParticipant
import com.twilio.video.TrackPublication
import com.twilio.video.VideoTrack
import com.twilio.video.VideoView
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import tvi.webrtc.VideoSink
import javax.inject.Inject

@AndroidEntryPoint
class VideoCallFragment() : Hilt_VideoCallFragment(R.layout.fragment_call_video) {

    @Inject
    lateinit var accountControl: AccountControl

    @Inject
    lateinit var contactControl: ContactControl

    @Inject
    lateinit var callingManager: CallingManager

    private lateinit var headerTopView: View
    private lateinit var callControlsView: View
    private lateinit var primaryVideoView: VideoView
    private lateinit var thumbVideoView: VideoView
    private lateinit var thumbnailContainerView: View
    private lateinit var thumbnailBackgroundImage: ImageView
    private lateinit var swapImage: LottieAnimationView
    private lateinit var swapCameraButton: View
    /**
     * Toggled on each camera-swap tap, and read before toggling to choose which rotate animation
     * plays.
     */
    private var frontCamera = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed;
        // with no current call none are registered and the views stay as initViews left them.
        currentCall?.apply {
            remoteParticipantsLiveData.observe(viewLifecycleOwner) { onRemoteParticipantsChanged(it) }
            primaryVideoParticipantLiveData.observe(viewLifecycleOwner) { onPrimaryParticipantsChanged(it) }
        }
    }

    fun initViews() {
        headerTopView = findViewById(R.id.header_top)
        callControlsView = findViewById(R.id.call_controls)
        thumbnailContainerView = findViewById(R.id.thumbnail_container)
        thumbnailBackgroundImage = findViewById(R.id.thumbnail_background_image)
        primaryVideoView = findViewById(R.id.primary_video_view)
        thumbVideoView = findViewById(R.id.thumbnail_video_view)
        swapImage = findViewById(R.id.button_swap_image)
        swapCameraButton = findViewById(R.id.button_swap_camera)
        swapCameraButton.setOnClickListener {
            // Taps are ignored while the activity is not alive, so neither the animation nor the
            // camera switch runs then.
            if (ActivityUtils.isAlive(activity)) {
                swapImage.setAnimation(if (frontCamera) R.raw.rotate_to_front else R.raw.rotate_to_back)
                swapImage.playAnimation()
                frontCamera = !frontCamera
                callingManager.cameraCapturerCompat?.switchCamera()
            }
        }
        // The button is hidden when no camera capturer exists; onVideoActiveChanged later sets it
        // from the video state alone.
        swapCameraButton.visibility = if (callingManager.cameraCapturerCompat != null) View.VISIBLE
        else View.GONE

        getMainView().setOnClickListener { onScreenTap() }
    }

    override fun setupUserProfile() {
        super.setupUserProfile()
        // The user's own avatar, blurred, fills the thumbnail background that shows behind the
        // local preview.
        GlideApp.with(this@VideoCallFragment)
            .load(accountControl.myContact.avatarUrl)
            .transform(blurTransform)
            .into(thumbnailBackgroundImage)
        // Shields are set only when the call, the contact found by its id and the
        // verified_status_1 view all exist.
        currentCall?.let { call ->
            contactControl.findById(call.contact.contactId)?.let { contact ->
                findViewById<ImageView>(R.id.verified_status_1)?.let { view ->
                    contact.verificationStatus.setupVerificationShields(view)
                }
            }
        }
    }

    override fun onVideoActiveChanged(videoActive: Boolean) {
        super.onVideoActiveChanged(videoActive)
        // The camera can only be switched while local video is on.
        swapCameraButton.visibility = if (videoActive) View.VISIBLE else View.GONE
        configureVideoTrack(videoActive)
    }

    override fun onTrackPublicationStateChanged(trackPublication: TrackPublication) {
        super.onTrackPublicationStateChanged(trackPublication)
        // A remote track being published or unpublished can change which track should fill the
        // primary view.
        syncVideoState()
    }

    fun onScreenTap() {
        // With no activation time the fallback of -1 makes the duration far exceed 5000 ms, so
        // taps are never ignored; with activation at 10000 and a tap at 13000 the duration is 3000
        // and the tap is ignored.
        val videoActivationTime = currentCall?.callInfo?.videoActivationTime ?: -1L
        val callDuration = System.currentTimeMillis() - videoActivationTime

        //Ignore screen taps within 5 seconds after starting video
        if (callDuration < 5000L) return

        // One toggle keyed on the header's visibility drives both views, so the header and
        // controls always fade together.
        if (headerTopView.visibility == View.VISIBLE) {
            val fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out_500ms)
            AndroidUtils.changeVisibility(View.GONE, fadeOut, headerTopView, callControlsView)
        } else {
            val fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_500ms)
            AndroidUtils.changeVisibility(View.VISIBLE, fadeIn, headerTopView, callControlsView)
        }
    }

    fun onPrimaryParticipantsChanged(sid: String) {
        Timber.d("onPrimaryParticipantsChanged() called with: %s", sid)
        syncVideoState()
    }

    fun onRemoteParticipantsChanged(participants: List<RemoteParticipant>) {
        Timber.d("onRemoteParticipantsChanged() called with: %s", participants)
        syncVideoState()
    }

    fun syncVideoState() {
        // Nothing is done without a current call; otherwise the call's own video flag decides the
        // layout.
        val currentCall = currentCall ?: return
        configureVideoTrack(currentCall.isVideoActive)
    }

    fun configureVideoTrack(videoActive: Boolean) {
        // Bails out when the activity is gone or when there is no call or local participant yet,
        // leaving the views unchanged.
        if (!ActivityUtils.isAlive(activity)) return
        val currentCall = currentCall ?: return
        val myLocalParticipant = currentCall.localParticipant ?: return
        Timber.d("configureVideoTrack() called with videoActive: %b...localParticipant: %s", videoActive, myLocalParticipant)
        val myLocalParticipantVideoTrack = callingManager.localVideoTrack
        val mySid = myLocalParticipant.sid
        val primaryParticipantSid = currentCall.primaryVideoParticipant

        // remote participant stuff
        Timber.d("configureVideoTrack begins...primaryParticipant: %s, mySid: %s ", primaryParticipantSid, mySid)
        // Only the first remote participant is examined.
        val remoteParticipants = currentCall.remoteParticipants
        // When the user is alone in the call, the local preview takes the primary view if video is
        // active, and the thumbnail is hidden.
        if (remoteParticipants.isEmpty()) {
            if (myLocalParticipantVideoTrack != null) {
                // If the local track already renders into the primary view, nothing changes;
                // otherwise its existing sinks are detached first so that it never renders into
                // two views.
                if (!containsRenderer(myLocalParticipantVideoTrack, primaryVideoView)) {
                    removeRenders(myLocalParticipantVideoTrack)
                    if (videoActive) {
                        activatePrimaryVideoView()
                        myLocalParticipantVideoTrack.addSink(primaryVideoView)
                    }
                }
            }

            thumbnailContainerView.visibility = View.GONE
            thumbVideoView.visibility = View.GONE
        } else {
            val remoteParticipant = remoteParticipants[0]
            // Changes are made only when the first remote participant is the primary one;
            // otherwise the views stay as they are.
            if (remoteParticipant.sid == primaryParticipantSid) {
                thumbnailContainerView.visibility = View.VISIBLE
                if (myLocalParticipantVideoTrack != null) {
                    // With local video off, the local track is detached from every view, while the
                    // thumbnail container stays visible over its background image.
                    if (!videoActive) {
                        removeRenders(myLocalParticipantVideoTrack)
                    } else {
                        thumbVideoView.visibility = View.VISIBLE
                        if (!containsRenderer(myLocalParticipantVideoTrack, thumbVideoView)) {
                            removeRenders(myLocalParticipantVideoTrack)
                            myLocalParticipantVideoTrack.addSink(thumbVideoView)
                        }
                    }
                }

                val remoteParticipantVideoTrack = TwilioUtils.getVideoTrackFromParticipant(remoteParticipant)
                Timber.d("remoteParticipantVideoTrack: %s", remoteParticipantVideoTrack)
                // A missing or disabled remote track leaves the primary view cleared and filled
                // with a solid background.
                if (remoteParticipantVideoTrack != null && remoteParticipantVideoTrack.isEnabled) {
                    activatePrimaryVideoView()
                    if (!containsRenderer(remoteParticipantVideoTrack, primaryVideoView)) {
                        removeRenders(remoteParticipantVideoTrack)
                        remoteParticipantVideoTrack.addSink(primaryVideoView)
                    }
                } else {
                    hidePrimaryVideoView()
                }
            }
        }
    }

    fun activatePrimaryVideoView() {
        // Resource 0 removes the background so that the rendered frames are visible.
        primaryVideoView.setBackgroundResource(0)
        primaryVideoView.visibility = View.VISIBLE
    }

    fun hidePrimaryVideoView() {
        // Visibility is not changed; only the last frame is cleared and a background color is
        // painted.
        primaryVideoView.clearImage()
        primaryVideoView.setBackgroundResource(R.color.nightshift_600)
    }

    fun removeRenders(videoTrack: VideoTrack) {
        // Detaches every sink, so the track renders nowhere until a sink is added again.
        videoTrack.sinks.forEach { videoTrack.removeSink(it) }
    }

    fun containsRenderer(videoTrack: VideoTrack, videoSink: VideoSink): Boolean {
        // Compares by identity, so only this exact view instance counts as attached.
        videoTrack.sinks.forEach { if (it === videoSink) return true }
        return false
    }
}
