package com.lanvovo.android.teamhandle.ui.compose

/** The choices of the team avatar's bottom sheet. */
enum class PhotoBottomSheet { Camera, Gallery, Delete }
