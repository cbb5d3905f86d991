/*
 * Callback that closes the inbox profile by finishing the host activity.
 */
package com.lanvovo.android.teamhandle.ui

class FinishInboxProfileAction(private val activity: CreateInboxTeamActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
