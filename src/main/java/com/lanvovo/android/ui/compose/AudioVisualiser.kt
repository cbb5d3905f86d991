/*
 * Draws an audio waveform as a row of bars, one per hex digit of the samples string. Bars that end
 * at or before the progress point get the highlight colour. Heights are parsed once per samples
 * string and reused on each redraw, so a new progress value only changes which bars are
 * highlighted.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.colorResource
import com.lanvovo.android.R

@Composable
fun AudioVisualiser(samples: String, progress: Int) {
    val defaultColor = colorResource(R.color.audioWaveDefaultColor)
    val highlightedColor = colorResource(R.color.audioWaveHighlightColor)

    // Keyed on samples so parsing reruns only when the string changes; a string of length 0 or 1
    // gives null, and then nothing is drawn.
    val bars = remember(samples) {
        if (samples.length > 1) {
            // For example 'F' gives 15 * 6.25 = 93.75 percent and '0' gives 0, so only the minimum
            // stub shows for that bar.
            FloatArray(samples.length).apply {
                for (i in this.indices) {
                    // each sample is a single hex digit, scaled to a percentage of the height
                    this[i] = samples[i].toString().toInt(radix = 16) * 6.25f
                }
            }
        } else {
            null
        }
    }

    Canvas(modifier = Modifier.fillMaxSize()) {
        val width = size.width
        val height = size.height
        // Progress is read as a percentage of the width, e.g. progress 50 on a 200px canvas puts
        // the cutoff at 100px.
        val progressBarOffset = progress * width / 100

        val barsCount = bars?.size ?: 0
        val minHeight = height / 16
        val barWidth = width / barsCount
        // Each bar slot is split into 70 percent bar and 30 percent gap after it.
        val barMargin = barWidth * 0.3F
        val realBarWidth = barWidth * 0.7F

        var start = 0f
        bars?.forEach { bar ->
            val end = start + realBarWidth
            val realBarHeight = bar * height / 100.0F
            // Bars grow upward from the bottom edge, and minHeight is added so a zero sample still
            // shows a stub one sixteenth of the height tall.
            drawRect(
                color = if (end <= progressBarOffset) highlightedColor else defaultColor,
                topLeft = Offset(start, height - minHeight - realBarHeight),
                size = Size(realBarWidth, realBarHeight + minHeight),
            )
            start = end + barMargin
        }
    }
}
