/*
 * Applies a height to the presenter's text box.
 */
package lib.sdk.core.flow.views.flowc

/** Gives the presenter's text box this height in pixels. */
class SetTextBoxHeightRunnable(private val presenter: BaseCPresenter, private val height: Int) : Runnable {
    override fun run() {
        val textBox = presenter.binding?.textBox ?: return
        // Setting layoutParams again, rather than only editing height, makes the view request a
        // new layout.
        textBox.layoutParams = textBox.layoutParams.also { it.height = height }
    }
}
