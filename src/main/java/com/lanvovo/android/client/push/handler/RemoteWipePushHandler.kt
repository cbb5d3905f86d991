/*
 * Reacts to a remote-wipe push by asking account control to check the installation id carried in
 * the "remote_wipe" field.
 */
package com.lanvovo.android.client.push.handler

import android.os.Bundle
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.control.AccountControl
import javax.inject.Inject

class RemoteWipePushHandler @Inject constructor(
    private val accountControl: AccountControl,
    pushHelper: PushHelper
) : BasePushHandler(pushHelper) {

    suspend fun handle(bundle: Bundle): Boolean {
        val instId = bundle.getString("remote_wipe")
        // Without that field nothing is checked, yet true is still returned.
        instId?.let { accountControl.checkInstallationStatus(it) }
        return true
    }
}
