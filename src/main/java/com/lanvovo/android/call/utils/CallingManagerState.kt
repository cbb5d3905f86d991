/*
 * Holds mutable call state in one data class: saved audio settings, video publication flags, and
 * the local Twilio audio and video tracks.
 */
package com.lanvovo.android.call.utils

import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack

data class CallingManagerState(
    var savedVolumeControlStream: Int = 0,
    var savedIsSpeakerPhoneOn: Boolean = false,
    var savedIsMicrophoneMute: Boolean = false,
    var savedIsBluetoothScoOn: Boolean = false,
    var savedAudioMode: Int = 0,
    // Stato del track video: se è stato pubblicato e se la modalità video è stata richiesta
    @Volatile var videoTrackPublished: Boolean = false,
    @Volatile var videoModeRequested: Boolean = false,
    var localAudioTrack: LocalAudioTrack? = null,
    var localVideoTrack: LocalVideoTrack? = null
)
