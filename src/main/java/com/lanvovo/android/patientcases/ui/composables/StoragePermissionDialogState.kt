/*
 * Each invocation creates a fresh Compose boolean state starting at false; no instance is reused
 * between calls.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object StoragePermissionDialogState : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
