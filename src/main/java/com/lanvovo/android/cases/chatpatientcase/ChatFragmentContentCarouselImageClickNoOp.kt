/*
 * Provides a Function1<Int, Unit> value that fills a page callback parameter while doing nothing.
 */
package com.lanvovo.android.cases.chatpatientcase

/**
 * Accepts any Int, including negatives, and does nothing with it.
 */
internal object ChatFragmentContentCarouselImageClickNoOp : Function1<Int, Unit> {
    override operator fun invoke(page: Int): Unit {
      // empty
    }
}
