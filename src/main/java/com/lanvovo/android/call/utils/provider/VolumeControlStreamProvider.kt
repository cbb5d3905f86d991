/*
 * Exposes a readable and writable integer volume control stream setting.
 */
package com.lanvovo.android.call.utils.provider

interface VolumeControlStreamProvider {
    var volumeControlStream: Int
}
