package org.tensorflow.demo.tracking

import androidx.annotation.Keep

/**
 * Holds a block of delta bytes together with its timestamp.
 */
@Keep
data class TimestampedDeltas(val timestamp: Long, val deltas: ByteArray)
