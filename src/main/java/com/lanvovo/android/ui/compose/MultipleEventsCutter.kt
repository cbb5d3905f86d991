/*
 * Contract for handing over an event lambda; each implementation decides whether to run it.
 */
package com.lanvovo.android.ui.compose

interface MultipleEventsCutter {

    fun processEvent(event: () -> Unit)

    companion object
}
