/*
 * Reports once, after the view's next layout, whether the text view's line count exceeds maxLines.
 */
package com.lanvovo.android.cases.chatpatientcase

import android.view.View
import android.widget.TextView

private class LinkifyOnLayoutListener(
  private val onLayout: (Boolean) -> Unit,
  private val textView: TextView,
  private val maxLines: Int,
) : View.OnLayoutChangeListener {
  public override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ): Unit {
    // Unregistering first keeps later relayouts from calling onLayout again.
    view.removeOnLayoutChangeListener(this)
    onLayout(textView.lineCount > maxLines)
  }
}
