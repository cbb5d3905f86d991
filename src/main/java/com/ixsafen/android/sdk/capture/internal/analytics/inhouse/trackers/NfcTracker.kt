/*
 * A class with no members; PassportNfcReader takes one in its constructor.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers

internal class NfcTracker
