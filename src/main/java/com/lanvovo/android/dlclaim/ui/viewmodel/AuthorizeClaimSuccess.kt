package com.lanvovo.android.dlclaim.ui.viewmodel

import timber.log.Timber

/**
 * Helper fun returns whether the Web access authorization was successful.
 */
fun DLClaimViewModel.authorizeClaimSuccess(qrCodeString: String): Boolean {
    // When web access is not yet authorized, history must sync first; a failed sync aborts before
    // the claim is attempted.
    if (!cloudControl.isWebAccessAuthorized()) {
        if (!accountControl.syncHistory()) return false
        mediaControl.markLocalPinnedFilesForUpload()
    }

    // Any exception from the claim is logged and reported as false rather than thrown.
    return try {
        cloudControl.authorizeClaim(qrCodeString)
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}
