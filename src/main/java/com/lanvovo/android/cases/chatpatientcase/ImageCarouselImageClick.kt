/*
 * Turns an Int callback and a page into a parameterless action that calls the callback with that
 * page.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * Binds one page number so each carousel page reports its own index.
 */
internal class ImageCarouselImageClick(
  private val onCarouselImageClicked: (Int) -> Unit,
  private val page: Int,
) : Function0<Unit> {
  public override operator fun invoke(): Unit {
    onCarouselImageClicked(page)
  }
}
