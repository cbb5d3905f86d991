package com.lanvovo.android.ui.compose

// Default no-op visibility callback for LanvovoBottomSheet
val BottomSheetVisibilityCallback = { _: Boolean -> }
