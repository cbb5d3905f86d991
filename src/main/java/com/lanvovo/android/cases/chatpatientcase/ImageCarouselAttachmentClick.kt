/*
 * Adapts an Int callback to a zero-argument one: invoking it forwards the stored page number to
 * the given handler.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * Captures page at construction; later changes elsewhere do not alter it.
 */
internal class ImageCarouselAttachmentClick(
  private val onCarouselImageClicked: (Int) -> Unit,
  private val page: Int,
) : Function0<Unit> {
  public override operator fun invoke(): Unit {
    onCarouselImageClicked(page)
  }
}
