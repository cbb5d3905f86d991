package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

/** The chat state that this compose state holds. */
fun State<*>.chatStateOf() = value as ChatState
