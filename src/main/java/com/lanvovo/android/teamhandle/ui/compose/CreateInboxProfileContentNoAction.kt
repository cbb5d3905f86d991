/*
 * A no-argument callback whose call has no effect.
 */
package com.lanvovo.android.teamhandle.ui.compose

class CreateInboxProfileContentNoAction : () -> Unit {
    override fun invoke() {}
}
