/*
 * Adapts BaseCPresenter to an (Int) -> Unit callback. Each height it receives is wrapped in a
 * SetTextBoxHeightRunnable and queued on the text box view.
 */
package com.brisatra.core.flow.views.flowC

import lib.sdk.core.flow.views.flowc.BaseCPresenter
import lib.sdk.core.flow.views.flowc.SetTextBoxHeightRunnable

/**
 * Receives a text box height and applies it on the text box's own message queue, so the change
 * runs after the current layout pass.
 */
internal class TextBoxHeightPoster(
    private val presenter: BaseCPresenter,
) : Function1<Int, Unit> {

    override fun invoke(textBoxHeight: Int) {
        // Does nothing once the binding or its text box is gone, so a callback after view teardown
        // is dropped.
        val textBox = presenter.binding?.textBox ?: return
        // Each call queues a new runnable, so several heights posted before the queue runs are all
        // applied, in posting order.
        textBox.post(
            SetTextBoxHeightRunnable(
                presenter,
                textBoxHeight
            )
        )
    }
}
