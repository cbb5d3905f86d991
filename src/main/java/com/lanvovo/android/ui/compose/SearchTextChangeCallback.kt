package com.lanvovo.android.ui.compose

// Default no-op value-change callback for SearchField
val SearchTextChangeCallback = { _: String -> }
