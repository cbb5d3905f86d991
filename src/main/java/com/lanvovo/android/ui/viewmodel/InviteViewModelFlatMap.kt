package com.lanvovo.android.ui.viewmodel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

// Every new value only triggers a reload of the content; the value itself is ignored
@OptIn(ExperimentalCoroutinesApi::class)
internal fun InviteViewModel.contentFlowsFor(inviteFlow: Flow<Int>) = inviteFlow.flatMapLatest {
  contentFlow()
}
