/*
 * Runs one call screen's media session on the Twilio Video SDK. It creates the local data, audio
 * and camera tracks, connects to a room with them, and reacts to room, participant and track
 * events. Once init succeeds, LiveData observers on the current call route room, participant,
 * video, mute and speaker changes back into this class, so UI actions such as toggleLocalAudio and
 * toggleLocalVideo only write LiveData and let the observers apply the change. Device audio state
 * is saved when a room is set and restored on connect failure or after onDestroy. Dialogs that
 * need a resumed activity are queued until onResume, and a voice call is upgraded to video by
 * negotiating over the data client.
 */
package com.lanvovo.android.call;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.lanvovo.android.R;
import com.lanvovo.android.call.model.CallInfo;
import com.lanvovo.android.call.model.CurrentCall;
import com.lanvovo.android.call.ui.CallActivity;
import com.lanvovo.android.call.ui.fragment.CallFragment;
import com.lanvovo.android.call.ui.fragment.InCallFragment;
import com.lanvovo.android.call.util.CameraCapturerCompat;
import com.lanvovo.android.call.util.InCallMessageListener;
import com.lanvovo.android.call.util.TwilioDataClient;
import com.lanvovo.android.call.util.TwilioLocalParticipantListener;
import com.lanvovo.android.call.util.TwilioRemoteParticipantListener;
import com.lanvovo.android.call.util.TwilioRoomListener;
import com.lanvovo.android.call.util.TwilioUtils;
import com.lanvovo.android.control.CallControl;
import com.lanvovo.nucleus.android.media.util.audio.AudioUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.twilio.video.AudioOptions;
import com.twilio.video.ConnectOptions;
import com.twilio.video.EncodingParameters;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.LocalVideoTrackPublication;
import com.twilio.video.OpusCodec;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TrackPublication;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.Vp8Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import tvi.webrtc.voiceengine.WebRtcAudioUtils;

public class CallManager {

    /**
     * Work that must wait until the activity is resumed, such as showing the switch-to-video
     * dialog; onResume drains it.
     */
    public final List<Runnable> pendingForegroundTasks = new ArrayList<>();

    /**
     * Kept for UI work such as dialogs, toasts, permissions and observer lifecycles; context is
     * the application context, used for the SDK and sound playback.
     */
    public final CallActivity callActivity;
    public final Context context;

    public final CallControl callControl;

    /**
     * Built once in the constructor and handed to the SDK, so every room, participant and
     * data-track event comes back to this instance.
     */
    public final Room.Listener roomListener;
    public final LocalParticipant.Listener localParticipantListener;
    public final RemoteParticipant.Listener remoteParticipantListener;
    public final RemoteDataTrack.Listener remoteDataTrackListener;

    public TwilioDataClient twilioDataClient;

    /**
     * Bound to the main looper, so posted work (the video switch fallback and the delayed audio
     * restore) runs on the UI thread whatever thread posted it.
     */
    public final Handler handler;

    /**
     * Both tracks are created lazily by the ensure methods and set back to null by
     * releaseMediaTracks; callers such as onAudioMuted and onRoomSet expect the audio track to
     * exist.
     */
    public LocalAudioTrack localAudioTrack;
    public LocalVideoTrack localVideoTrack;


    /**
     * Captured in the constructor so setVolumeControl(false) can give the activity back the volume
     * stream it had before the call.
     */
    public int savedVolumeControlStream;

    /**
     * Volatile makes writes from one thread visible to reads on another. videoTrackPublished is
     * only written by handleVideoState, which uses it so the camera track is published at most
     * once.
     */
    public volatile boolean videoModeRequested;
    public volatile boolean videoTrackPublished;

    /**
     * The saved fields hold device audio settings from before the call; configureAudio(true) fills
     * them, and configureAudio(false) writes them back.
     */
    public AudioManager audioManager;
    public boolean savedIsSpeakerPhoneOn;
    public int savedAudioMode;
    public boolean savedIsMicrophoneMute;
    public boolean savedIsBluetoothScoOn;

    /**
     * Only set on Android O and above; abandonAudioFocus needs this same instance to release
     * focus.
     */
    public AudioFocusRequest focusRequest;

    /**
     * Non-null only between monitorAudioDeviceChanges and onDestroy, which unregisters it and
     * clears it.
     */
    private AudioDeviceCallback audioDeviceCallback;

    /**
     * Wires the listeners in dependency order: the data client first, then the in-call message
     * listener that wraps it, then the participant listener that wraps that. It saves the volume
     * stream before any call audio is set up.
     */
    public CallManager(CallActivity callActivity, CallControl callControl) {
        this.callControl = callControl;
        this.callActivity = callActivity;
        this.context = callActivity.getApplicationContext();

        // Takes this manager before the other fields are set, so it must not call back into the
        // listeners during construction.
        this.twilioDataClient = new TwilioDataClient(this);
        this.roomListener = new CallRoomListener();
        this.localParticipantListener = new CallLocalParticipantListener();
        this.remoteDataTrackListener = new InCallMessageListener(twilioDataClient);
        this.remoteParticipantListener = new CallRemoteParticipantListener(remoteDataTrackListener);
        this.handler = new Handler(Looper.getMainLooper());

        this.savedVolumeControlStream = callActivity.getVolumeControlStream();

        this.audioManager = (AudioManager) callActivity.getSystemService(Context.AUDIO_SERVICE);
        // The AudioDeviceCallback API exists only from API 23, so older devices get no headset or
        // Bluetooth tracking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            monitorAudioDeviceChanges();
        }
    }

    /**
     * Registers a callback that turns the speaker off when a wired or USB headset appears and
     * starts Bluetooth SCO when a Bluetooth device appears. Removal reverses these. Wired types
     * are checked first, so a batch holding both a headset and a Bluetooth device only runs the
     * headset branch.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void monitorAudioDeviceChanges() {
        this.audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] deviceInfos) {
                super.onAudioDevicesAdded(deviceInfos);
                if (containsDeviceType(deviceInfos, AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET)) {
                    // Saves the speaker state just before forcing it off, so unplugging the
                    // headset later restores what the user had; this overwrites the value
                    // configureAudio stored.
                    savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
                    setSpeakerOn(false);
                    Timber.d("onAudioDevicesAdded....disabling speaker");
                } else if (containsDeviceType(deviceInfos, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)) {
                    audioManager.startBluetoothSco();
                    // Records that SCO is active, so configureAudio restarts it when a room is set
                    // and stops it on teardown.
                    savedIsBluetoothScoOn = true;
                    Timber.d("onAudioDevicesAdded....enabling bluetooth");
                }

            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] deviceInfos) {
                super.onAudioDevicesRemoved(deviceInfos);
                // Example: speaker was on, a wired headset is plugged in (speaker forced off),
                // then unplugged, and setSpeakerOn(true) brings back the earlier state.
                if (containsDeviceType(deviceInfos, AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET)) {
                    setSpeakerOn(savedIsSpeakerPhoneOn);
                    Timber.d("onAudioDevicesRemoved....enabling speaker");
                } else if (containsDeviceType(deviceInfos, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)) {
                    audioManager.stopBluetoothSco();
                    savedIsBluetoothScoOn = false;
                    Timber.d("onAudioDevicesRemoved....disabling bluetooth");
                }
            }

            // Returns true as soon as any device in the array has one of the given types, logging
            // the first match; returns false when the array is empty or nothing matches.
            @TargetApi(Build.VERSION_CODES.M)
            public final boolean containsDeviceType(AudioDeviceInfo[] AudioDeviceInfos, int... devicesTypes) {

                if (!ArrayUtils.isEmpty(AudioDeviceInfos)) {
                    for (AudioDeviceInfo deviceInfo : AudioDeviceInfos) {
                        Integer foundDeviceInfoType = null;
                        for (Integer deviceType : devicesTypes) {
                            if (deviceInfo.getType() == deviceType) {
                                foundDeviceInfoType = deviceType;
                                break;
                            }
                        }

                        if (foundDeviceInfoType != null) {
                            Timber.d("Device with type:" + foundDeviceInfoType + " is attached...deviceInfo: " + deviceInfo);
                            return true;
                        }
                    }
                }
                return false;
            }
        };
        // The no-argument Handler uses the looper of the thread running this constructor, so the
        // device callbacks are delivered there.
        this.audioManager.registerAudioDeviceCallback(this.audioDeviceCallback, new Handler());
    }

    public boolean isVideoModeRequested() {
        return videoModeRequested;
    }


    /**
     * Observer for the speaker LiveData; a null value would throw when unboxed for setSpeakerOn.
     */
    public final void onSpeakerOnChanged(Boolean speakerOn) {
        Timber.d("onSpeakerOnChanged() called with %b", speakerOn);
        this.setSpeakerOn(speakerOn);
    }

    /**
     * Builds the tracks in order and stops at the first failure: data track, then audio, then
     * video only when the call mode is not VOICE. For example, a VOICE call with working data and
     * audio succeeds without touching the camera. Observers are registered only on success, and
     * any exception counts as failure.
     */
    public boolean init(CurrentCall currentCall) {

        try {

            final boolean success = twilioDataClient.ensureDataTrackInitialized(callActivity.getApplicationContext()) &&
                    ensureAudioTrackInitialized() &&
                    (currentCall.getCallMode() == CallInfo.CallMode.VOICE || ensureVideoTrackInitialized());

            if (success) {
                this.initObservers(currentCall);
            }
            return success;
        } catch (Exception ex) {
            Timber.e(ex, "Error acquiring audio/video tracks");
            return false;
        }
    }

    /**
     * Every observer is tied to the activity's lifecycle, so callbacks run on the main thread only
     * while the activity is started. LiveData also replays the current value to a new observer,
     * which applies the initial mute, speaker and video state at once.
     */
    public void initObservers(CurrentCall currentCall) {
        currentCall.getRoomLiveData().observe(callActivity, this::onRoomSet);
        currentCall.getRemoteParticipantsLiveData().observe(callActivity, this::onRemoteParticipantsChanged);
        currentCall.getVideoActiveLiveData().observe(callActivity, this::onVideoActivated);
        currentCall.getAudioMutedLiveData().observe(callActivity, this::onAudioMuted);
        currentCall.getSpeakerOnLiveData().observe(callActivity, this::onSpeakerOnChanged);
    }

    /**
     * Runs when the room LiveData changes. It attaches the local participant listener, copies
     * participants already in the room, applies call audio settings, and syncs the audio and video
     * tracks with the current mute and video flags. A room with no local participant ends the
     * activity.
     */
    public final void onRoomSet(Room room) {
        Timber.d("onRoomSet() called with: %s", room);
        final LocalParticipant localParticipant = room.getLocalParticipant();
        if (localParticipant != null) {
            localParticipant.setListener(this.localParticipantListener);

            final CurrentCall currentCall = this.getCurrentCall();
            // Guarded so an empty participant list from the room does not replace what the current
            // call already holds.
            if (!CollectionUtils.isEmpty(room.getRemoteParticipants())) {
                currentCall.setRemoteParticipants(room.getRemoteParticipants());
            }

            // Audio is configured here, not in connectToRoom, so device audio state is only taken
            // over once a room really exists.
            this.configureAudio(true);

            final boolean enableAudio = !currentCall.isAudioMuted();
            // The audio track was created disabled; the mute state decides whether it starts
            // sending.
            this.localAudioTrack.enable(enableAudio);

            this.handleVideoState(currentCall.isVideoActive());

        } else {
            Timber.d("Room without LocalParticipant");
            this.finish();
        }
    }



    /**
     * Builds a runnable that shows an accept/decline dialog naming the other party and registers a
     * callback, keyed by the dialog tag, that routes the answer to acceptSwitchVideoRequest or
     * denySwitchVideoRequest.
     */
    public void requestSwitchToVideoCall() {

        Timber.d("requestSwitchToVideoCall()");

        final Runnable requestSwitchToVideoRunnable = () -> {
            final ContactsProto.ContactList.Contact otherParty = this.getCurrentCall().getContact();
            ConfirmationDialog.Creator.create(this.callActivity.getString(R.string.dialog_call_switch_to_video_call_title),
                    this.callActivity.getString(R.string.dialog_call_switch_to_video_call_message,
                            otherParty.name),
                    this.callActivity.getString(R.string.accept), this.callActivity.getString(R.string.decline)).show(callActivity.getSupportFragmentManager(), "dialog_switch_to_video_call_tag");

            this.callActivity.getDialogViewModel().setDialogCallback("dialog_switch_to_video_call_tag", (dialog, which) -> {
                // here we're 100% sure that activity is not paused
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    acceptSwitchVideoRequest();
                } else {
                    denySwitchVideoRequest();
                }
            });
        };
        // make sure activity is alive/resumed 100% when showing dialog
        if (this.callActivity.isPaused()) {
            // Showing a dialog fragment while the activity is paused risks a state-loss exception
            // in the FragmentManager, so the request waits in the queue for onResume.
            this.pendingForegroundTasks.add(requestSwitchToVideoRunnable);
        } else {
            requestSwitchToVideoRunnable.run();
        }
    }

    public void setVideoModeRequested(boolean videoModeRequested) {
        this.videoModeRequested = videoModeRequested;
    }

    /**
     * Answers a remote request to switch to video. It returns early when the permission helper
     * returns true; the helper is given this same method so it can be called again. The camera
     * track is created before switching, so the video observer has a track to publish, and the
     * remote side is told of the acceptance last.
     */
    public void acceptSwitchVideoRequest() {
        if (callActivity.requestCameraPermissionsIfNecessary(this::acceptSwitchVideoRequest)) {
            return;
        }

        if (!this.ensureVideoTrackInitialized()) {
            // If the camera track cannot be created, the request gets no answer and a toast is
            // shown instead.
            AndroidUtils.showToast(callActivity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
            return;
        }

        this.videoModeRequested = false;

        this.switchToVideo();

        twilioDataClient.acceptVideo();
    }

    /**
     * Clears the pending flag and sends the refusal over the data channel; local call mode and
     * video state stay as they were.
     */
    public void denySwitchVideoRequest() {
        this.videoModeRequested = false;
        twilioDataClient.denyVideo();
    }

    /**
     * Sets the call mode to VIDEO before raising the video flag. The videoActive observer then
     * calls handleVideoState, which publishes the camera track only when the mode is already
     * VIDEO. The speaker is turned on as part of the switch.
     */
    public void switchToVideo() {
        Timber.d("switchToVideo() called");

        this.videoModeRequested = false;

        final CurrentCall currentCall = this.getCurrentCall();

        currentCall.getCallInfo().setCallMode(CallInfo.CallMode.VIDEO);

        currentCall.getSpeakerOnLiveData().setValue(true);
        currentCall.getVideoActiveLiveData().setValue(true);
    }

    /**
     * Observer for the mute LiveData; enabling the track is the inverse of muted, and a null value
     * would throw on unboxing.
     */
    public final void onAudioMuted(Boolean muted) {
        Timber.d("onAudioMuted() called with localAudioTrack: %s, muted: %b", localAudioTrack, muted);
        localAudioTrack.enable(!muted);
    }

    public final void onVideoActivated(Boolean videoActive) {
        handleVideoState(videoActive);
    }

    /**
     * Enables or disables the local camera track, and publishes it once when the conditions below
     * hold. It does nothing before the video track exists. Example: in a VOICE call the track can
     * be enabled but is not published; after switchToVideo sets VIDEO mode, the next call with
     * enable true publishes it.
     */
    public final void handleVideoState(final boolean enable) {

        if (localVideoTrack == null) {
            return;
        }

        Timber.d("handleVideoState() called with localVideoTrack: %s, videoActive: %b", localVideoTrack, enable);

        localVideoTrack.enable(enable);

        final CurrentCall currentCall = this.getCurrentCall();

        final LocalParticipant localParticipant = currentCall.getLocalParticipant();

        // video should be published only in Video calls UNLESS the call is upgraded to video call
        if (localParticipant != null &&
                enable &&
                currentCall.getCallInfo().getCallMode() == CallInfo.CallMode.VIDEO &&
                !videoTrackPublished) {
            // Stores the SDK's result, so a failed publish is tried again on the next enabling
            // call.
            videoTrackPublished = localParticipant.publishTrack(localVideoTrack);

            Timber.d("publishVideoTrack() called...videoTrackPublished: %b ", videoTrackPublished);
        }
    }


    /**
     * With true, saves speaker, mic mute and audio mode, unmutes the mic, takes transient audio
     * focus, switches to communication mode and points the volume keys at the voice-call stream.
     * With false, restores each saved value and the volume stream.
     */
    public void configureAudio(boolean configure) {

        Timber.d("configureAudio(%b) called", configure);

        if (configure) {

            // Read before setMicrophoneMute changes the mute state, so the restore puts back the
            // user's own setting.
            this.savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
            this.savedIsMicrophoneMute = audioManager.isMicrophoneMute();

            setMicrophoneMute();
            // Saved before MODE_IN_COMMUNICATION is set; reading it afterwards would save the call
            // mode itself.
            this.savedAudioMode = audioManager.getMode();
            requestAudioFocus();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            setVolumeControl(true);
            /*
            * Enable in-call bluetooth if a bluetooth device was previously connected
            */
            if (savedIsBluetoothScoOn) {
                audioManager.startBluetoothSco();
            }

        } else {

            // Restores the mode saved by the last configureAudio(true); if no room was ever set,
            // the field still holds its default of zero.
            audioManager.setMode(this.savedAudioMode);
            this.abandonAudioFocus();
            /*
            * Stop bluetooth communication if a bluetooth device was connected
            */
            if (savedIsBluetoothScoOn) {
                audioManager.stopBluetoothSco();
            }

            audioManager.setMicrophoneMute(this.savedIsMicrophoneMute);
            audioManager.setSpeakerphoneOn(this.savedIsSpeakerPhoneOn);

            setVolumeControl(false);
        }
    }

    /**
     * Plays the bundled disconnect sound through the application context, so it does not depend on
     * the activity staying alive.
     */
    public void playDisconnect() {
        Timber.d("playDisconnect() called");
        AudioUtils.playSoundResource(context, R.raw.disconnect, true);
    }

    /**
     * Releases focus the way it was requested: through the stored request on O and above, or the
     * legacy call otherwise. The logged -1 means no request was stored, so nothing was abandoned.
     */
    public final void abandonAudioFocus() {

        int abandonResponse = -1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                abandonResponse = audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            abandonResponse = audioManager.abandonAudioFocus(null);
        }

        Timber.d("abandonAudioFocus() ended with result: %d", abandonResponse);
    }

    /**
     * Also called from the audio device callback and the speaker observer, so the last caller
     * wins.
     */
    public void setSpeakerOn(boolean speakerOn) {
        Timber.d("setSpeakerOn() called with: " + speakerOn);
        audioManager.setSpeakerphoneOn(speakerOn);
    }

    /**
     * Creates the microphone track once, turning on echo cancellation, noise suppression and gain
     * control in both the WebRTC engine flags and the track options. The track starts disabled and
     * is enabled in onRoomSet or onAudioMuted; a null track from the SDK counts as failure.
     */
    public boolean ensureAudioTrackInitialized() {
        Timber.d("ensureAudioTrackInitialized() called.");
        if (localAudioTrack == null) {
            // Share your microphone
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);

            final AudioOptions audioOptions = new AudioOptions.Builder()
                    .autoGainControl(true)
                    .echoCancellation(true)
                    .noiseSuppression(true)
                    .build();

            localAudioTrack = LocalAudioTrack.create(this.callActivity.getApplicationContext(), false, audioOptions);
        }

        final boolean isSuccessful = localAudioTrack != null;
        Timber.d("ensureAudioTrackInitialized() ended with %s", isSuccessful ? "SUCCESS" : "FAIL");

        return isSuccessful;
    }

    /**
     * Creates the camera track once, disabled and named "camera", from a capturer that is also
     * created once and kept for camera switching. Later calls return true without rebuilding; a
     * null track counts as failure.
     */
    public final boolean ensureVideoTrackInitialized() {

        Timber.d("ensureVideoTrackInitialized() called");


        if (localVideoTrack == null) {

            final Context applicationContext = this.callActivity.getApplicationContext();

            if (this.cameraCapturerCompat == null) {
                this.cameraCapturerCompat = new CameraCapturerCompat(applicationContext, TwilioUtils.getAvailableCameraSource());
            }

            localVideoTrack = LocalVideoTrack.create(applicationContext,
                    false,
                    this.cameraCapturerCompat.getVideoCapturer(),
                    TwilioUtils.obtainVideoConstraints(),
                    "camera");
        }

        final boolean isSuccessful = localVideoTrack != null;
        Timber.d("ensureVideoTrackInitialized() ended with %s", isSuccessful ? "SUCCESS" : "FAIL");
        return isSuccessful;
    }

    /**
     * Observer for the participant list. The first non-empty list, while no start time is set,
     * records the call start from the elapsed-realtime clock. In a VIDEO call that has no primary
     * video participant yet, it also picks the first remote participant. Listeners are then set on
     * every participant and on any data track it already has.
     */
    public final void onRemoteParticipantsChanged(List<RemoteParticipant> remoteParticipants) {
        Timber.d("onRemoteParticipantsChanged() called with: %s", remoteParticipants);
        final CurrentCall currentCall = this.getCurrentCall();

        // Example: the start time is still zero and one participant joins, so the time is set; a
        // later change sees a positive start time and leaves it alone.
        if (CollectionUtils.sizeOf(remoteParticipants) > 0 && currentCall.getCallStartTime() <= 0) {
            currentCall.setStartTime(SystemClock.elapsedRealtime());

            if (currentCall.getCallMode() == CallInfo.CallMode.VIDEO) {
                final RemoteParticipant firstRemoteParticipant = remoteParticipants.get(0);
                if (currentCall.getPrimaryVideoParticipant() == null) {
                    currentCall.setPrimaryVideoParticipant(firstRemoteParticipant.getSid());
                }
            }
        }

        for (RemoteParticipant remoteParticipant : CollectionUtils.orEmpty(remoteParticipants)) {

            Timber.d("Setting remoteParticipantListener to %s", remoteParticipant);
            // Set again on each list change; that replaces the listener with the same one, so it
            // is not added twice.
            remoteParticipant.setListener(this.remoteParticipantListener);

            final RemoteDataTrack remoteDataTrack = TwilioUtils.getDataTrackFromParticipant(remoteParticipant);
            if (remoteDataTrack != null) {
                Timber.d("Setting remoteDataTrackListener to %s", remoteDataTrack);
                remoteDataTrack.setListener(this.remoteDataTrackListener);
            }

        }
    }

    /**
     * Skipped when the activity is no longer alive, so repeated teardown paths do not finish it
     * twice.
     */
    public void finish() {
        if (ActivityUtils.isAlive(this.callActivity)) {
            this.callActivity.finish();
        }
    }

    public CallActivity getCallActivity() {
        return callActivity;
    }

    public CurrentCall getCurrentCall() {
        return this.getCallActivity().getCurrentCall();
    }

    /**
     * Same as setupRoom; kept as the entry point for a room that already exists.
     */
    public void resumeRoom(final Room room) {
        Timber.d("resumeRoom() called with: %s", room);
        this.setupRoom(room);
    }

    /**
     * Only stores the room on the current call; the room observer from initObservers then runs
     * onRoomSet.
     */
    public void setupRoom(Room room) {
        Timber.d("setupRoom() called with: %s", room);
        final CurrentCall currentCall = this.getCurrentCall();
        currentCall.setRoom(room);
    }

    /**
     * Requests transient focus for voice communication. The builder requires a focus-change
     * listener when delayed gain is accepted, so the empty lambda is needed even though focus
     * changes are ignored.
     */
    public final void requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(
                                    i -> {
                                    })
                            .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(
                    null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Only ever clears a mute; it never mutes, so an unmuted microphone is left untouched.
     */
    public final void setMicrophoneMute() {
        if (!audioManager.isMicrophoneMute()) {
            return;
        }
        audioManager.setMicrophoneMute(false);
    }

    public final void setVolumeControl(boolean enable) {
        if (enable) {
            callActivity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        } else {
            callActivity.setVolumeControlStream(savedVolumeControlStream);
        }
    }

    /**
     * Only flips the LiveData; onAudioMuted applies it to the track.
     */
    public void toggleLocalAudio() {
        final CurrentCall currentCall = this.getCurrentCall();
        currentCall.getAudioMutedLiveData().setValue(!currentCall.isAudioMuted());
    }

    /**
     * Turns local video on or off, after the same permission and camera-track checks as
     * acceptSwitchVideoRequest. In a VOICE call, turning video on also sends a switch request and
     * marks a local request as pending. The video flag is set at once either way; the publish
     * waits for VIDEO mode.
     */
    public void toggleLocalVideo() {
        if (this.callActivity.requestCameraPermissionsIfNecessary(this::toggleLocalVideo)) {
            return;
        }

        if (!this.ensureVideoTrackInitialized()) {
            AndroidUtils.showToast(callActivity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
            return;
        }

        Timber.d("toggleLocalVideo() called");

        final CurrentCall currentCall = this.getCurrentCall();

        final boolean shouldActivate = !currentCall.isVideoActive();

        if (shouldActivate && currentCall.getCallInfo().getCallMode() == CallInfo.CallMode.VOICE) {
            this.videoModeRequested = true;

            // If the callback value is anything other than Boolean.TRUE, including null, the
            // switch to video is posted to the main thread. That switch sets VIDEO mode and lets
            // handleVideoState publish the track.
            this.twilioDataClient.requestSwitchToVideo(requestAccepted -> {

                if (!Boolean.TRUE.equals(requestAccepted)) {
                    handler.post(() -> {
                        Timber.d("switching to video on the absence of ACK");
                        this.switchToVideo();
                    });
                }
            });

            Timber.d("request to switch video sent");

        } else {

            Timber.d("request to switch not required...");

        }

        // Written after the request is sent, so the local preview follows the toggle at once even
        // before the mode changes.
        currentCall.getVideoActiveLiveData().setValue(shouldActivate);
    }

    public LocalVideoTrack getLocalVideoTrack() {
        return localVideoTrack;
    }

    /**
     * Unregisters the device callback first, so restoring audio cannot be undone by a late device
     * event. Media tracks are then released, and the audio restore runs on the main looper 500 ms
     * later.
     */
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.audioDeviceCallback != null) {
            this.audioManager.unregisterAudioDeviceCallback(this.audioDeviceCallback);
            this.audioDeviceCallback = null;
        }
        this.releaseMediaTracks();
        handler.postDelayed(() -> this.configureAudio(false), 500);
    }

    /**
     * Releases the data client's tracks and then the local audio and video tracks, setting them to
     * null so the ensure methods can build new ones.
     */
    public final void releaseMediaTracks() {

        this.twilioDataClient.releaseMediaTracks();

        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }

        if (localVideoTrack != null) {
            localVideoTrack.release();
            localVideoTrack = null;
        }
    }

    /**
     * Marks the call as picked, re-enables video if a room exists and video is active, and then
     * runs the queued foreground tasks.
     */
    public void onResume() {

        this.callControl.markOnGoingCallAsPicked();

        final CurrentCall currentCall = this.getCurrentCall();
        if (currentCall != null && currentCall.getRoom() != null) {

            Timber.d("resuming video after coming back from background");

            this.handleVideoState(currentCall.isVideoActive());
        }


        // Runs from a copy so a task that queues another task does not change the list while it is
        // being iterated; tasks queued during the run wait for the next resume.
        final List<Runnable> pendingForegroundTasksSnapshot = new ArrayList<>(pendingForegroundTasks);
        pendingForegroundTasks.clear();
        for(Runnable task: pendingForegroundTasksSnapshot) {
            task.run();
        }
    }

    /**
     * When the activity goes to the background while a room is active, shows the ongoing-call
     * notification and disables the camera track. Only the track changes, not the video LiveData,
     * so onResume can restore it from isVideoActive.
     */
    public void onPause() {

        // only show the "ongoing call" notification while the activity is not finishing
        if (!callActivity.isFinishing()) {
            final CurrentCall currentCall = getCurrentCall();
            if (currentCall != null && currentCall.getRoom() != null) {
                this.callControl.showOngoingCallNotification(currentCall.getCallInfo());

                if(currentCall.isVideoActive()) {

                    Timber.d("pausing video before going in background");

                    this.handleVideoState(false);
                }
            }
        }
    }

    /**
     * Connects with the call's access token and room id, adding the data and audio tracks only
     * when they exist. The camera track is left out; it is published later by handleVideoState.
     * Opus and VP8 are the preferred codecs, and room events come back through roomListener.
     */
    public Room connectToRoom(CallInfo currentCallInfo) {

        EncodingParameters encodingParameters = new EncodingParameters(0, 0);

        boolean enableInsights = false;

        // Create a connect options with the SDK
        ConnectOptions.Builder connectOptionsBuilder = new ConnectOptions
                .Builder(currentCallInfo.getAccessToken())
                .roomName(currentCallInfo.getRoomId());

        final LocalDataTrack localDataTrack = this.twilioDataClient.getLocalDataTrack();
        if (localDataTrack != null) {
            Timber.d("connect.... localDataTrack added");
            connectOptionsBuilder = connectOptionsBuilder.dataTracks(Collections.singletonList(localDataTrack));
        }

        if (localAudioTrack != null) {
            Timber.d("connect.... localAudioTrack added");
            connectOptionsBuilder = connectOptionsBuilder.audioTracks(Collections.singletonList(localAudioTrack));
        }

        connectOptionsBuilder = connectOptionsBuilder.
                enableInsights(enableInsights).
                preferAudioCodecs(Collections.singletonList(new OpusCodec())).
                preferVideoCodecs(Collections.singletonList(new Vp8Codec())).
                encodingParameters(encodingParameters);


        return Video.connect(this.context,
                connectOptionsBuilder.build(),
                this.roomListener);
    }

    /**
     * Created by ensureVideoTrackInitialized and null until then.
     */
    public CameraCapturerCompat cameraCapturerCompat;

    public CameraCapturerCompat getCameraCapturerCompat() {
        return this.cameraCapturerCompat;
    }

    /**
     * Callers should check this before switchCamera, which dereferences the capturer without a
     * null check.
     */
    public boolean canSwitchCamera() {
        return this.getCameraCapturerCompat() != null;
    }

    public void switchCamera() {
        this.getCameraCapturerCompat().switchCamera();
    }


    /**
     * Forwards a track publication change to the current fragment only when it is an
     * InCallFragment; other fragments ignore it.
     */
    public void onTrackPublicationStateChanged(TrackPublication trackPublication) {
        final CallFragment fragment = this.getCallActivity().getCallFragment();

        Timber.d("onTrackPublicationStateChanged() called..callFragment: %s, trackPublication: %s", fragment, trackPublication);

        if (fragment instanceof InCallFragment) {
            ((InCallFragment) fragment).onTrackPublicationStateChanged(trackPublication);
        }
    }

    /**
     * Only the publish of the local video track is handled, by passing it to the in-call UI. The
     * private constructor means only this class creates it.
     */
    public class CallLocalParticipantListener implements TwilioLocalParticipantListener {
        private CallLocalParticipantListener() {}

        @Override
        public void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication) {
            Timber.d("onVideoTrackPublished() called localParticipant: %s, localVideoTrackPublication: %s", localParticipant, localVideoTrackPublication);
            CallManager.this.onTrackPublicationStateChanged(localVideoTrackPublication);
        }
    }

    /**
     * Turns room lifecycle events into call state: connect stores the room, and connect failure
     * restores device audio. Disconnect plays a sound and closes the screen, and joins or leaves
     * update the participant list.
     */
    public class CallRoomListener implements TwilioRoomListener {
        private CallRoomListener() {}

        @Override
        public void onConnected(Room room) {
            Timber.d("Connected to " + room.getName());
            CallManager.this.setupRoom(room);
        }

        @Override
        public void onConnectFailure(Room room, TwilioException e) {
            Timber.d(e, "onConnectFailure");
            CallManager.this.configureAudio(false);
        }

        @Override
        public void onDisconnected(Room room, TwilioException e) {
            final CurrentCall currentCall = CallManager.this.getCurrentCall();

            Timber.d(e, "onDisconnected....currentCall: %s", currentCall);

            // A finishing activity means teardown is already under way, so the sound and the
            // second finish are skipped.
            if (callActivity.isFinishing()) {
                Timber.d("disconnect already handled...");
                return;
            }

            if (currentCall != null) {
                CallManager.this.playDisconnect();
            }

            CallManager.this.finish();
        }

        @Override
        public void onParticipantConnected(Room room, RemoteParticipant remoteParticipant) {
            Timber.d("onParticipantConnected() called with: %s, dataTrack: %s, videoTrack: %s, audioTrack: %s", remoteParticipant,
                    TwilioUtils.getDataTrackFromParticipant(remoteParticipant),
                    TwilioUtils.getVideoTrackFromParticipant(remoteParticipant),
                    TwilioUtils.getAudioTrackFromParticipant(remoteParticipant));

            final CurrentCall currentCall = CallManager.this.getCurrentCall();
            // Adding to the current call updates the participant LiveData, which runs
            // onRemoteParticipantsChanged and sets this participant's listeners.
            currentCall.addRemoteParticipant(remoteParticipant);
        }

        @Override
        public void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant) {
            Timber.d("onParticipantDisconnected() called with: %s", remoteParticipant);
            final CurrentCall currentCall = CallManager.this.getCurrentCall();
            currentCall.removeRemoteParticipant(remoteParticipant);

        }
    }

    /**
     * Passes every remote track change to the in-call UI. On data track subscribe it attaches the
     * shared in-call message listener, and on unsubscribe it detaches it.
     */
    public class CallRemoteParticipantListener implements TwilioRemoteParticipantListener {

        public final RemoteDataTrack.Listener remoteDataTrackListener;

        private CallRemoteParticipantListener(RemoteDataTrack.Listener remoteDataTrackListener) {
            this.remoteDataTrackListener = remoteDataTrackListener;
        }

        @Override
        public void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            Timber.d("onAudioTrackEnabled() called....remoteAudioTrackPublication: %s ", remoteAudioTrackPublication);
            CallManager.this.onTrackPublicationStateChanged(remoteAudioTrackPublication);
        }

        @Override
        public void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            Timber.d("onAudioTrackDisabled() called....remoteAudioTrackPublication: %s ", remoteAudioTrackPublication);
            CallManager.this.onTrackPublicationStateChanged(remoteAudioTrackPublication);
        }

        @Override
        public void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            Timber.d("onVideoTrackSubscribed() called....remoteVideoTrack: %s ", remoteVideoTrack);
            final CurrentCall currentCall = CallManager.this.getCurrentCall();
            // Each newly subscribed remote video makes its sender the primary video participant,
            // replacing any earlier choice.
            currentCall.setPrimaryVideoParticipant(remoteParticipant.getSid());

            CallManager.this.onTrackPublicationStateChanged(remoteVideoTrackPublication);
        }

        @Override
        public void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
            Timber.d("onVideoTrackUnsubscribed() called....remoteVideoTrack: %s ", remoteVideoTrack);

            CallManager.this.onTrackPublicationStateChanged(remoteVideoTrackPublication);
        }

        @Override
        public void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            Timber.d("onVideoTrackEnabled: remoteParticipant: %s, video: %s, enabled: %b", remoteParticipant.getIdentity(),
                    remoteVideoTrackPublication.getTrackSid(), remoteVideoTrackPublication.isTrackEnabled());

            CallManager.this.onTrackPublicationStateChanged(remoteVideoTrackPublication);
        }

        @Override
        public void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
            Timber.d("onVideoTrackDisabled: remoteParticipant: %s, video: %s, enabled: %b", remoteParticipant.getIdentity(),
                    remoteVideoTrackPublication.getTrackSid(), remoteVideoTrackPublication.isTrackEnabled());

            CallManager.this.onTrackPublicationStateChanged(remoteVideoTrackPublication);
        }


        @Override
        public void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
            Timber.d("onDataTrackSubscribed() called....remoteDataTrack: %s ", remoteDataTrack);
            remoteDataTrack.setListener(this.remoteDataTrackListener);

            CallManager.this.onTrackPublicationStateChanged(remoteDataTrackPublication);
        }

        @Override
        public void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
            Timber.d("onDataTrackUnsubscribed() called....remoteDataTrack: %s ", remoteDataTrack);
            // Cleared so the unsubscribed data track no longer delivers messages into the shared
            // listener.
            remoteDataTrack.setListener(null);

            CallManager.this.onTrackPublicationStateChanged(remoteDataTrackPublication);
        }
    }

    /**
     * Contract for code that consumes one in-call protocol message at a time.
     */
    public interface InCallMessageHandler {
        void handleInCallMessage(Protos.VideoCall.InCallMessage message);
    }

}
