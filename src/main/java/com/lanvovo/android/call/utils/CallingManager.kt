/*
 * Runs one call over Twilio Video: it creates the local data, audio and video tracks, joins a room
 * with them, and routes call audio through AudioManager. Calls are expected in this order:
 * initForActivity binds the activity and creates the tracks, connectToRoom joins, onRoomSet
 * applies audio and video settings, and onDestroy releases everything. The methods share two
 * objects: the mutable CallingManagerState and the call object that callControl exposes as
 * currentCall. configureAudio(true) saves the device's audio settings into state before changing
 * them, and configureAudio(false) restores them from there. Listener events and video-switch
 * requests reach observers as one-shot Event values posted to LiveData.
 */
package com.lanvovo.android.call.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.R
import com.lanvovo.android.call.data.model.CallInfo
import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.call.utils.listeners.CallLocalParticipantListener
import com.lanvovo.android.call.utils.listeners.CallRemoteParticipantListener
import com.lanvovo.android.call.utils.listeners.CallRoomListener
import com.lanvovo.android.call.utils.listeners.CallingManagerAudioDeviceCallback
import com.lanvovo.android.call.utils.listeners.InCallMessageListener
import com.lanvovo.android.call.utils.provider.ActivityFinishingProvider
import com.lanvovo.android.call.utils.provider.VolumeControlStreamProvider
import com.lanvovo.android.call.utils.twilio.TwilioDataClient
import com.lanvovo.android.call.utils.twilio.TwilioUtils
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.Event
import com.lanvovo.android.media.util.audio.AudioUtils
import com.twilio.video.AudioOptions
import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TrackPublication
import com.twilio.video.Video
import com.twilio.video.Vp8Codec
import javax.inject.Inject
import timber.log.Timber
import tvi.webrtc.voiceengine.WebRtcAudioUtils

/**
 * Controller for the call management (connecting, hanging up, audio and video management).
 */
class CallingManager @Inject constructor(
    val callControl: CallControl,
    val audioManager: AudioManager
) {

    /**
     * Set only in initForActivity; setVolumeControl checks isInitialized first, so it can run
     * before the activity is bound.
     */
    lateinit var volumeControlStreamProvider: VolumeControlStreamProvider

    /**
     * Created lazily by ensureVideoTrackInitialized and reused for later video tracks; onDestroy
     * disposes it and nulls it, so a later call builds a fresh capturer.
     */
    var cameraCapturerCompat: CameraCapturerCompat? = null

    /**
     * Keeps the request built by requestAudioFocus on API 26 and above, so abandonAudioFocus can
     * abandon that exact request; it stays null on older APIs.
     */
    var focusRequest: AudioFocusRequest? = null

    /**
     * At most one callback is registered at a time, because monitorAudioDeviceChanges unregisters
     * the previous one before registering a new one and onDestroy unregisters it.
     */
    private var audioDeviceCallback: CallingManagerAudioDeviceCallback? = null

    /**
     * Reads through to callControl on every access, so it may be null when no call is active;
     * every use below goes through a safe call.
     */
    val currentCall
        get() = callControl.currentCall

    /**
     * Set in initForActivity; onPause checks isInitialized, but the roomListener callbacks and
     * onRoomSet use it directly and throw if the activity was never bound.
     */
    lateinit var finishActionProvider: ActivityFinishingProvider

    val isVideoModeRequested: Boolean
        get() = state.videoModeRequested

    val localVideoTrack: LocalVideoTrack?
        get() = state.localVideoTrack

    /**
     * Created on first access and given this manager; initForActivity touches it first to build
     * the local data track.
     */
    val twilioDataClient by lazy {
        TwilioDataClient(this@CallingManager)
    }

    /**
     * One listener instance is shared by every remote data track that onRemoteParticipantsChanged
     * finds.
     */
    val remoteDataTrackListener: RemoteDataTrack.Listener by lazy {
        InCallMessageListener(twilioDataClient)
    }

    /**
     * Wraps each publication change in an Event and uses postValue, so callbacks may come from any
     * thread; if several arrive before the main thread dispatches, observers see only the last
     * one.
     */
    val localParticipantListener: LocalParticipant.Listener by lazy {
        CallLocalParticipantListener(
            onTrackPublicationStateChanged = { trackPublication ->
                _onTrackPublicationStateEvent.postValue(
                    Event(trackPublication)
                )
            }
        )
    }

    /**
     * Does the same as the local listener for remote participants and also receives the shared
     * data-track listener and callControl.
     */
    val remoteParticipantListener: RemoteParticipant.Listener by lazy {
        CallRemoteParticipantListener(
            remoteDataTrackListener,
            onTrackPublicationStateChanged = { trackPublication ->
                _onTrackPublicationStateEvent.postValue(
                    Event(trackPublication as TrackPublication)
                )
            }
            ,
            callControl
        )
    }

    /**
     * When a connection fails, configureAudio(false) restores the saved audio settings; a
     * connected room is stored on the current call, and the disconnect sound and the finishing go
     * through finishActionProvider.
     */
    val roomListener: Room.Listener by lazy {
        CallRoomListener(
            onConnectFailure = {
                configureAudio(false)
            },
            setupRoom = {
                // Store the newly connected room on the current call
                currentCall?.room = it
            },
            playDisconnect = {
                finishActionProvider.playDisconnect()
            },
            isFinishing = {
                finishActionProvider.isFinishing()
            },
            finish = {
                finishActionProvider.finish()
            },
            callControl
        )
    }

    private val _onTrackPublicationStateEvent = MutableLiveData<Event<TrackPublication>>()
    val onTrackPublicationStateEvent: LiveData<Event<TrackPublication>>
        get() = _onTrackPublicationStateEvent


    /**
     * Posted only by requestSwitchToVideoCall and carries the current call's contact.
     */
    private val _onRequestSwitchToVideoCallEvent = MutableLiveData<Event<ContactInformation>>()
    val onRequestSwitchToVideoCallEvent: LiveData<Event<ContactInformation>>
        get() = _onRequestSwitchToVideoCallEvent

    /**
     * A var so that onDestroy can replace it with a fresh instance; the audio-device callback
     * keeps the instance that was current when it was registered.
     */
    var state = CallingManagerState()

    /**
     * Returns true only if the data track, the audio track and, unless the call mode is VOICE, the
     * video track all exist. Any exception is logged and turns into false.
     */
    fun initForActivity(activity: AppCompatActivity): Boolean {

        volumeControlStreamProvider = object : VolumeControlStreamProvider {
            override var volumeControlStream: Int
                get() = activity.volumeControlStream
                set(streamType) { activity.volumeControlStream = streamType }
        }

        this.finishActionProvider = object : ActivityFinishingProvider {
            override fun isFinishing(): Boolean {
                return activity.isFinishing
            }

            override fun finish() {
                activity.finish()
            }

            override fun playDisconnect() {
                AudioUtils.playSoundResource(activity, R.raw.disconnect, true)
            }

        }

        // Saves the activity's stream before anything changes it, so setVolumeControl(false) can
        // restore it later.
        state.apply {
            savedVolumeControlStream = volumeControlStreamProvider.volumeControlStream
        }

        monitorAudioDeviceChanges()

        return try {

            val dataOK = twilioDataClient.ensureDataTrackInitialized(activity.applicationContext)

            // The checks short-circuit in order: a VOICE call never creates a video track, while
            // no current call gives a null mode that is not VOICE, so a video track is still
            // required.
            dataOK && ensureAudioTrackInitialized(activity) && (currentCall?.callMode == CallInfo.CallMode.VOICE
                    || ensureVideoTrackInitialized(activity))
        } catch (ex: Exception) {
            Timber.e(ex, "Error acquiring audio/video tracks")
            false
        }
    }

    /**
     * mute = true disables the track; this does not touch the call's isAudioMuted flag, which
     * toggleLocalAudio flips.
     */
    fun muteLocalAudioTrack(mute: Boolean) {
        state.localAudioTrack?.apply {
            enable(!mute)
        }
    }


    /**
     * Adds the data and audio tracks only if they already exist; no video track is passed here,
     * because handleVideoState publishes it later.
     */
    fun connectToRoom(context: Context, callInfo: CallInfo): Room {

        val connectOptions = ConnectOptions.Builder(callInfo.accessToken)
            .roomName(callInfo.roomId)

        twilioDataClient.localDataTrack?.apply {
            Timber.d("connect.... localDataTrack added")
            connectOptions.dataTracks(listOf(this))
        }

        state.localAudioTrack?.apply {
            Timber.d("connect.... localAudioTrack added")
            connectOptions.audioTracks(listOf(this))
        }

        connectOptions.enableInsights(false)

        // Set the preferred audio and video codec for media.
        connectOptions.preferAudioCodecs(listOf(OpusCodec()))
        connectOptions.preferVideoCodecs(listOf(Vp8Codec()))

        // Set the sender side encoding parameters.
        connectOptions.encodingParameters(EncodingParameters(0, 0))

        // Video.connect returns the Room at once, usually while it is still connecting;
        // roomListener then gets the outcome and, on success, stores the room on the current call.
        return Video.connect(context, connectOptions.build(), roomListener)
            .also {
                Timber.d("Connected to Room() called with: %s", it.state.name)
            }
    }

    /**
     * Attaches a room that already exists to the current call without connecting again.
     */
    fun resumeRoom(room:Room) {
        Timber.d("resumeRoom() called with: %s", room)
        currentCall?.room = room
    }

    fun setVideoModeRequested(videoModeRequested: Boolean) {
        this.state.videoModeRequested = videoModeRequested
    }

     /**
      * Does nothing when there is no current call or it has no contact; otherwise it only notifies
      * observers.
      */
     fun requestSwitchToVideoCall() {
        Timber.d("requestSwitchToVideoCall()")
        val call = currentCall
        call?.contact?.let { _onRequestSwitchToVideoCallEvent.postValue(Event(it))}
    }


    /**
     * Clears the pending request and switches the current call to VIDEO mode with speaker and
     * video flags on; the track is actually published later by handleVideoState.
     */
    fun switchToVideo() {

        Timber.d("switchToVideo() called")
        this.state.videoModeRequested = false

        //update the call info with VIDEO call mode
        val call = currentCall

        call?.apply {
            callInfo = callInfo.copy(callMode = CallInfo.CallMode.VIDEO)
            isSpeakerOn = true
            isVideoActive = true
        }
    }

    /**
     * Flips only the flag; in this class the flag reaches the audio track in onRoomSet.
     */
    fun toggleLocalAudio() {
        val call = currentCall

        call?.apply {
            isAudioMuted = !isAudioMuted
        }
    }

     /**
      * Needs a video track or returns early. If video is off on a VOICE call, it marks a pending
      * request and asks the other side over the data channel. In every case it then flips
      * isVideoActive. For example, a voice call with video off sets isVideoActive to true at once,
      * but callMode stays VOICE until switchToVideo runs, so nothing is published before that.
      */
     fun toggleLocalVideo(appCompatActivity: AppCompatActivity) {
        if(!ensureVideoTrackInitialized(appCompatActivity))
            return

        Timber.d("toggleLocalVideo() called")

        val videoActive:Boolean = currentCall?.isVideoActive ?: false

        if(!videoActive) {
            if (currentCall?.callInfo?.callMode == CallInfo.CallMode.VOICE) {
                state.videoModeRequested = true

                twilioDataClient.requestSwitchToVideo {
                    //if the consumer or otherparty does not implement the switching,
                    // we still want to enable video
                    if (it == true) {
                        // The reply callback may arrive off the main thread, so switchToVideo is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper())
                            .post {
                                Timber.d("switching to video on the absence of ACK")
                                switchToVideo()
                            }
                    }
                }

                Timber.d("request to switch video sent")
            } else {
                Timber.d("request to switch not required...")
            }
        } else {
            Timber.d("request to switch not required...")
        }

        val call = currentCall
        call?.apply {
            isVideoActive = !videoActive
        }
    }

    /**
     * Clears the local pending flag and sends the refusal to the other side.
     */
    fun denySwitchVideoRequest() {
        state.videoModeRequested = false
        twilioDataClient.denyVideo()
    }

    /**
     * Needs a video track before accepting; after sending the acceptance it switches this side to
     * video immediately.
     */
    fun acceptSwitchVideoRequest(appCompatActivity: AppCompatActivity) {

        if(!ensureVideoTrackInitialized(appCompatActivity))
            return

        state.videoModeRequested = false
        twilioDataClient.acceptVideo()

        //force to video
        switchToVideo()
    }

    /**
     * Marks the call as picked on every resume, and re-applies the stored video flag only once a
     * room exists.
     */
    fun onResume() {
        callControl.markOnGoingCallAsPicked()

        currentCall?.apply {
            if (room != null) {
                Timber.d("resuming video after coming back from background")
                handleVideoState(isVideoActive)
            }
        }
    }

    /**
     * Skipped while the activity is finishing. It shows the ongoing-call notification and disables
     * the local video track without changing isVideoActive, so onResume can turn video back on.
     */
    fun onPause() {
        if (::finishActionProvider.isInitialized && !finishActionProvider.isFinishing()) {

            currentCall?.apply {
                if (room != null) {

                    callControl.showOngoingCallNotification(callInfo)

                    if(isVideoActive) {
                        Timber.d("pausing video before going in background")
                        handleVideoState(false)
                    }
                }
            }
        }
    }

    /**
     * Releases the tracks before disposing the capturer, then unregisters the device callback and
     * resets state; restoring audio is posted to run 500 ms later on the main thread.
     */
    fun onDestroy() {

        // Release the local audio and video tracks ensuring any memory allocated to audio
        // or video is freed.
        releaseMediaTracks()

        cameraCapturerCompat?.dispose()
        cameraCapturerCompat = null
        audioDeviceCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
        audioDeviceCallback = null
        state = CallingManagerState()

        Handler(Looper.getMainLooper())
            .postDelayed({
                configureAudio(false)
            }, 500)
    }

     /**
      * Safe to call repeatedly because any earlier callback is unregistered first; callbacks
      * arrive on the main thread and switch the speaker through setAudioManagerSpeakerOn.
      */
     fun monitorAudioDeviceChanges() {
        audioDeviceCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
        val callback = CallingManagerAudioDeviceCallback(audioManager, state) { speakerOn ->
            setAudioManagerSpeakerOn(speakerOn)
        }
        audioDeviceCallback = callback
        audioManager.registerAudioDeviceCallback(
            callback,
            Handler(Looper.getMainLooper())
        )
    }

     /**
      * Idempotent: it creates the track only when missing, with the WebRtc audio processing flags
      * set globally beforehand. The track is created disabled and is enabled by onRoomSet or
      * muteLocalAudioTrack. A null result from create makes it return false.
      */
     fun ensureAudioTrackInitialized(activity: AppCompatActivity): Boolean {
        Timber.d("ensureAudioTrackInitialized() called.")
        if (state.localAudioTrack == null) {
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)

            val audioOptions =
                AudioOptions.Builder()
                    .autoGainControl(true)
                    .echoCancellation(true)
                    .noiseSuppression(true)
                    .build()

            state.localAudioTrack = LocalAudioTrack.create(
                activity.applicationContext, false,
                audioOptions)
        }
        return (state.localAudioTrack != null).also {
            Timber.d(
                "ensureAudioTrackInitialized() ended with %s",
                if (state.localAudioTrack != null) "SUCCESS" else "FAIL"
            )
        }
    }

    /**
     * Reuses an existing capturer and creates a disabled track named "camera"; if no capturer can
     * be made, the result is false.
     */
    fun ensureVideoTrackInitialized(activity: AppCompatActivity): Boolean {
        Timber.d("ensureVideoTrackInitialized() called")
        if (state.localVideoTrack == null) {
            if (cameraCapturerCompat == null) {
                cameraCapturerCompat =
                    CameraCapturerCompat.newInstance(activity.applicationContext)
            }
            cameraCapturerCompat?.let {
                state.localVideoTrack = LocalVideoTrack.create(
                    activity.applicationContext, false, it,
                    TwilioUtils.obtainVideoFormats(), "camera")

            }
        }

        val ret = state.localVideoTrack != null

        Timber.d("ensureVideoTrackInitialized() ended with %s", if (ret) "SUCCESS" else "FAIL")
        return ret
    }

    /**
     * Without a local participant the room cannot be used, so the activity is finished instead.
     */
    fun onRoomSet(room: Room) {
        Timber.d("onRoomSet() called with: %s", room)
        room.localParticipant?.apply {
            setListener(localParticipantListener)
            if (!CollectionUtils.isEmpty(room.remoteParticipants)) {

                currentCall?.let {
                    it.remoteParticipants = room.remoteParticipants
                }
            }

            // Runs after the listener and the remote participants are set, so the audio settings
            // are saved and switched once the room is usable.
            configureAudio(true)

            // If isAudioMuted is true, enableAudio is false and the track stays disabled; with no
            // current call the track is enabled.
            val enableAudio = !(currentCall?.isAudioMuted ?: false)
            this@CallingManager.state.localAudioTrack?.apply { enable(enableAudio) }

            handleVideoState(currentCall?.isVideoActive ?: false)
        } ?: kotlin.run {
            Timber.d("Room without LocalParticipant")
            finishActionProvider.finish()
        }
    }

    /**
     * Nulls each reference after releasing it, so the ensure methods will create new tracks.
     */
    fun releaseMediaTracks() {

        twilioDataClient.releaseMediaTracks()

        state.localAudioTrack?.apply { release() }
        state.localAudioTrack = null
        state.localVideoTrack?.apply { release() }
        state.localVideoTrack = null
    }

    /**
     * On API 31 and above, turning the speaker on selects the built-in speaker as the
     * communication device if one exists, and does nothing otherwise; turning it off clears the
     * forced device. Older APIs use the speakerphone flag.
     */
    fun setAudioManagerSpeakerOn(on: Boolean) {
        Timber.d("setSpeakerOn() called with: $on")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (on) {
                getSpeakerAudioDevice()?.also { audioDevice ->
                    val res = audioManager.setCommunicationDevice(audioDevice)
                    Timber.d("audioDevice called with: ${audioDevice.type} and accepted is: $res")
                }
            } else {
                // Function to clear the forcing of the communication device
                audioManager.clearCommunicationDevice()
            }
        } else {
            audioManager.isSpeakerphoneOn = on
        }
    }

    /**
     * Uses the API 31 communicationDevice property; configureAudio calls it only behind that
     * version check.
     */
    fun isSpeakerOn() = audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER

    /**
     * Returns null when no built-in speaker is available for communication.
     */
    fun getSpeakerAudioDevice() = audioManager.availableCommunicationDevices.firstOrNull { audioDevice ->
        audioDevice.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
    }

    /**
     * Enabling saves the speaker, microphone-mute and mode settings, then unmutes the microphone,
     * requests focus, switches to communication mode and points the volume keys at the voice
     * stream. Disabling restores those saved values in roughly reverse order. Enabling twice in a
     * row overwrites the saved values with in-call settings.
     */
    fun configureAudio(enable: Boolean) {
        Timber.d("configureAudio(%b) called", enable)

        state.apply {
            if (enable) {
                // For example, a device playing through the speaker saves true here, and disabling
                // later switches the speaker back on.
                savedIsSpeakerPhoneOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isSpeakerOn()
                } else {
                    audioManager.isSpeakerphoneOn
                }
                savedIsMicrophoneMute = audioManager.isMicrophoneMute

                setMicrophoneMute()

                savedAudioMode = audioManager.mode
                requestAudioFocus()
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

                setVolumeControl(true)

                // The SCO flag is read from state and is not set in this class.
                if(savedIsBluetoothScoOn)
                    audioManager.startBluetoothSco()

            } else {
                audioManager.mode = savedAudioMode
                abandonAudioFocus()

                if(savedIsBluetoothScoOn)
                    audioManager.stopBluetoothSco()

                audioManager.isMicrophoneMute = savedIsMicrophoneMute

                setAudioManagerSpeakerOn(state.savedIsSpeakerPhoneOn)

                setVolumeControl(false)
            }
        }
    }

    /**
     * Only ever unmutes, so that the call starts with a live microphone; it never mutes.
     */
    fun setMicrophoneMute() {
        if (audioManager.isMicrophoneMute) {
            audioManager.isMicrophoneMute = false
        }
    }

    /**
     * Without a local video track it returns early. Otherwise it enables or disables the track,
     * and publishes it once only when video is active, the mode is VIDEO and it is not yet
     * published. Because the publishTrack result is stored, a failed publish is retried on the
     * next call. For a VOICE call with video on, the track is enabled locally but stays
     * unpublished.
     */
    fun handleVideoState(videoActive:Boolean) {

        val localVideoTrack = state.localVideoTrack

        if (localVideoTrack == null) return

        Timber.d(
            "handleVideoState() called with localVideoTrack: %s, videoActive: %b",
            localVideoTrack,
            videoActive
        )

        localVideoTrack.enable(videoActive)

        val localParticipant = currentCall?.localParticipant

        localParticipant?.let { participant ->
            if(videoActive && currentCall?.callInfo?.callMode == CallInfo.CallMode.VIDEO &&
                !state.videoTrackPublished) {

                state.videoTrackPublished =
                participant.publishTrack(localVideoTrack)

                Timber.d(
                    "publishVideoTrack() called...videoTrackPublished: %b ",
                    state.videoTrackPublished
                )
            }
        }
    }

     /**
      * Requests transient focus for voice communication; the change listener ignores every change
      * and the result is not checked. Below API 26 the old stream-based call is used and no
      * request object is kept.
      */
     fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusChangeListener =
                AudioManager.OnAudioFocusChangeListener { focusChange -> }

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()

            val request =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
                    setAudioAttributes(audioAttributes)
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(focusChangeListener)
                    build()
                }

            audioManager.requestAudioFocus(request)
            focusRequest = request
        } else {
            audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

     /**
      * A start time of -1 marks a call that has not started, so the clock starts the first time
      * any participant appears. A VIDEO call then takes the first participant as primary if none
      * is set. Every participant, including ones seen before, gets the shared listeners again.
      */
     fun onRemoteParticipantsChanged(remoteParticipants: List<RemoteParticipant>) {
        Timber.d("onRemoteParticipantsChanged() called with: %s", remoteParticipants)

        val call = currentCall
        if (CollectionUtils.sizeOf(remoteParticipants) > 0 && call != null) {

            if(call.callStartTime == -1L) {
                call.setStartTime(SystemClock.elapsedRealtime())
                if(call.callMode == CallInfo.CallMode.VIDEO) {
                    val participantSid = remoteParticipants[0].sid
                    if(call.primaryVideoParticipant == null) {
                        call.primaryVideoParticipant = participantSid
                    }
                }
            }
        }

        remoteParticipants.forEach { participant ->
            Timber.d("Setting remoteParticipantListener to %s", participant)
            participant.setListener(remoteParticipantListener)

            // Setting remote data track
            val dataTrack =TwilioUtils.getDataTrackFromParticipant(participant)
            dataTrack?.let {
                Timber.d("Setting remoteDataTrackListener to %s", dataTrack)
                it.setListener(remoteDataTrackListener)
            }
        }
    }

     /**
      * On API 26 and above the result is null when no request was stored; the older path abandons
      * focus without a listener.
      */
     fun abandonAudioFocus() {
        val result =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let {
                    audioManager.abandonAudioFocusRequest(it)
                }
            } else {
                audioManager.abandonAudioFocus(null)
            }
        Timber.d("abandonAudioFocus() ended with result: %d", result)
    }

    /**
     * Does nothing until initForActivity has bound the provider; true selects the voice-call
     * stream, false restores the stream saved in initForActivity.
     */
    fun setVolumeControl(call: Boolean) {
        if (::volumeControlStreamProvider.isInitialized)
            if (call) {
                volumeControlStreamProvider.volumeControlStream = AudioManager.STREAM_VOICE_CALL
            } else {
                volumeControlStreamProvider.volumeControlStream = state.savedVolumeControlStream
            }
    }

}
