/*
 * Holds the remote feature switches as a public property and nothing else.
 */
package com.ixsafen.android.sdk.capture.internal.camera.factory

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig

internal class DocCaptureCameraConfigProvider(val ixsafenRemoteConfig: IxsafenRemoteConfig)
