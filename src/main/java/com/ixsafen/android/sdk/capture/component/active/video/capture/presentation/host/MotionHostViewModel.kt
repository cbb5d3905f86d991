/*
 * Motion screens signal exits to their host through this view model's navigator flow.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class MotionHostViewModel : ViewModel() {
    val navigator = MotionHostNavigator()
}

/** Screens of the motion flow ask the host to move through this. */
internal class MotionHostNavigator {
    val exits = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun exitCurrentScreen() {
        // No replay: an exit sent while nothing collects is lost.
        exits.tryEmit(Unit)
    }
}
