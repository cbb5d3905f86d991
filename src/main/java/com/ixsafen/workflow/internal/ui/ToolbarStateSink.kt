/*
 * Consumer that pushes each ToolbarState into a BehaviorSubject, which keeps the latest state and
 * replays it to new subscribers.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.ToolbarState
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class ToolbarStateSink(private val subject: BehaviorSubject<ToolbarState>) : (ToolbarState) -> Unit {
    override fun invoke(state: ToolbarState) {
        subject.onNext(state)
    }
}
