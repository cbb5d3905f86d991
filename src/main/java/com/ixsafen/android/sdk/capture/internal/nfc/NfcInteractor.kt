/*
 * A class with no members; ShouldLaunchNfcFlowUseCase takes one as a dependency.
 */
package com.ixsafen.android.sdk.capture.internal.nfc

internal class NfcInteractor
