/*
 * Holds an NfcInteractor and the SDK config, and declares no methods.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

import com.ixsafen.android.sdk.capture.IxsafenConfig

internal class ShouldLaunchNfcFlowUseCase(val nfcInteractor: NfcInteractor, val ixsafenConfig: IxsafenConfig)
