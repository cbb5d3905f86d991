/*
 * Copies a lazy list's scroll position into a Compose int state from inside a coroutine, so
 * readers of that state see the current first visible index.
 */
package com.lanvovo.android.cases.chatpatientcase

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private class FirstVisibleIndexTracker(
  private val chatLazyListState: LazyListState,
  private val firstVisibleIndex: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
  // Mirrors the list's first visible item index into firstVisibleIndex.
  public override suspend operator fun invoke(scope: CoroutineScope) {
    // snapshotFlow emits again only when the observed index changes, and it never completes, so
    // invoke keeps suspending until its coroutine is cancelled.
    snapshotFlow { chatLazyListState.firstVisibleItemIndex }
      .collectLatest { index -> firstVisibleIndex.intValue = index }
  }
}
