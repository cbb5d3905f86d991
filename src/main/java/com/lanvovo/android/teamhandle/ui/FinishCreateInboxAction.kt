/*
 * Callback that ends the create-inbox flow by finishing the host activity.
 */
package com.lanvovo.android.teamhandle.ui

class FinishCreateInboxAction(private val activity: CreateInboxTeamActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
