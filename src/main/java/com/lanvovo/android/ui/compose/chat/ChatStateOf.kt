/*
 * Casts a State's value to ChatState, throwing when it holds null or another type, and reads or
 * writes Boolean and Float MutableState values through plain functions.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

/** The chat state that this compose state holds. */
fun State<*>.chatStateOf() = value as ChatState

internal fun setPartiallyVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun getSwipeOffset(state: MutableState<Float>) = state.value

internal fun setSwipeOffset(state: MutableState<Float>, value: Float) { state.value = value }
