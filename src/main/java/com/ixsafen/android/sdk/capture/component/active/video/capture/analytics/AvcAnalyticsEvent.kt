/*
 * Two events: no face found, and no face found with the capture restarted.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.analytics

internal enum class AvcAnalyticsEvent { NoFaceDetected, NoFaceDetectedRestartCapture }
