/*
 * Adapts the given callback into a Function0 whose invoke only forwards to it.
 */
package com.lanvovo.android.cases.chatpatientcase

private class AvatarStackClick(
  private val onAvatarStackClicked: () -> Unit,
) : Function0<Unit> {
  public override operator fun invoke(): Unit = onAvatarStackClicked()
}
