package com.lanvovo.android.ui.compose

// Default no-op callback for PreferenceToggle
val PreferenceToggleCallback = { _: Boolean -> }
