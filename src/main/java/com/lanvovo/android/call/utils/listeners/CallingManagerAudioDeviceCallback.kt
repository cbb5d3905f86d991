package com.lanvovo.android.call.utils.listeners

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO
import android.media.AudioDeviceInfo.TYPE_USB_HEADSET
import android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES
import android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET
import android.media.AudioManager
import com.lanvovo.android.call.utils.CallingManagerState
import com.lanvovo.android.util.ArrayUtils
import timber.log.Timber

/**
 * Class for managing audio devices using [AudioDeviceCallback].
 *
 * @param audioManager [AudioManager] pass-through
 * @param state [CallingManagerState] to set and retrieve state
 * @param setSpeakerOn Called to setup speaker
 */
class CallingManagerAudioDeviceCallback(
    val audioManager: AudioManager,
    val state: CallingManagerState,
    val setSpeakerOn: (isSpeakerPhoneOn: Boolean) -> Unit) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>) {
        super.onAudioDevicesAdded(addedDevices)

        // Wired and USB headsets are checked first, so when one callback batch holds both a
        // headset and a Bluetooth device, only the headset branch runs.
        if (containsDeviceType(addedDevices,
                TYPE_USB_HEADSET, TYPE_WIRED_HEADPHONES, TYPE_WIRED_HEADSET)) {
            // The speaker state is saved before it is forced off so that unplugging the headset
            // can restore it, for example back to true when the speaker was on before.
            state.savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn
            setSpeakerOn(false)
            Timber.d("onAudioDevicesAdded....disabling speaker")
        } else if (containsDeviceType(addedDevices, TYPE_BLUETOOTH_A2DP, TYPE_BLUETOOTH_SCO)) {
            // Bluetooth SCO is started for both A2DP and SCO devices, and the saved flag records
            // that it is on.
            audioManager.startBluetoothSco()
            state.savedIsBluetoothScoOn = true
            Timber.d("onAudioDevicesAdded....enabling bluetooth")
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>) {
        super.onAudioDevicesRemoved(removedDevices)

        if (containsDeviceType(removedDevices,
                TYPE_USB_HEADSET, TYPE_WIRED_HEADPHONES, TYPE_WIRED_HEADSET)) {
            // The speaker goes back to the value saved when the headset was added, not simply
            // turned on, despite the log text below.
            setSpeakerOn(state.savedIsSpeakerPhoneOn)
            Timber.d("onAudioDevicesRemoved....enabling speaker")
        } else if (containsDeviceType(removedDevices, TYPE_BLUETOOTH_A2DP, TYPE_BLUETOOTH_SCO)) {
            audioManager.stopBluetoothSco()
            state.savedIsBluetoothScoOn = false
            Timber.d("onAudioDevicesRemoved....disabling bluetooth")
        }
    }

    /**
     * Method to check whether [AudioDeviceInfo]s collection contains a device of [deviceType]
     *
     * @param deviceInfos Stored devices
     * @param deviceType Type of device to check against
     * @return [Boolean] Whether the device of specified [deviceType] is found in [deviceInfos] or not
     */
    fun containsDeviceType(deviceInfos: Array<AudioDeviceInfo>, vararg deviceType: Int) : Boolean {
        // An empty device array returns false without looping.
        if (!ArrayUtils.isEmpty(deviceInfos)) {
            for(deviceInfo: AudioDeviceInfo in deviceInfos) {
                // A device counts when its type equals any one of the given types; the first match
                // ends the search and returns true.
                val result = deviceType.find { type -> deviceInfo.type == type }
                result?.let {
                    Timber.d("Device with type:$it is attached...deviceInfo: $deviceInfo")
                    return true
                }
            }
        }
        return false
    }
}
