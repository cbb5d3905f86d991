/*
 * Holds the remote feature switches and an NFC tracker as public properties, with no behaviour of
 * its own.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.NfcTracker
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig

internal class PassportNfcReader(val ixsafenRemoteConfig: IxsafenRemoteConfig, val nfcTracker: NfcTracker)
