/*
 * Maps a start event to an ObservableSource, the shape switchMap or flatMap expect, bounding the
 * shared source to one start-stop cycle of the screen.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

// On each screen start, mirrors the source until the next stop event.
internal class ScreenStartUntilStop<T : Any>(
    private val source: Observable<T>,
    private val viewModel: WorkflowViewModel
) : (UIEvent.OnStart) -> ObservableSource<T> {

    override fun invoke(start: UIEvent.OnStart): ObservableSource<T> {
        val screenStop = viewModel._uiEvents
            .filter(StopEventFilter)
            .cast(UIEvent.OnStop::class.java)

        // takeUntil completes the mirror at the first OnStop that _uiEvents emits after
        // subscription; the start event passed in is not read.
        return source.takeUntil(screenStop)
    }
}
