package com.lanvovo.android.mlkit.util

/** A camera frame's size, its rotation in degrees and which camera took it. */
data class FrameMetadata(val width: Int, val height: Int, val rotation: Int, val cameraFacing: Int)
