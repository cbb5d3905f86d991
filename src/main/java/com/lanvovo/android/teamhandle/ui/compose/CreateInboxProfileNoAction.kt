/*
 * A no-argument callback whose call has no effect.
 */
package com.lanvovo.android.teamhandle.ui.compose

class CreateInboxProfileNoAction : () -> Unit {
    override fun invoke() {}
}
