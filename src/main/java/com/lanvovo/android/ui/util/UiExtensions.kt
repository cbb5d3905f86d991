/*
 * Small UI helpers: collecting a flow as events tied to the started lifecycle, in both view and
 * Compose form; a short vibration; dp conversion; the hosting activity; the day or night style;
 * and Glide loading with a placeholder.
 */
package com.lanvovo.android.ui.util

import android.content.Context
import android.content.res.Configuration
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.lanvovo.android.data.model.Style
import com.lanvovo.android.data.model.StylingInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Hands each value of [flow] to [onEvent] on the main thread while the owner is started. */
fun <T> LifecycleOwner.observeAsEvents(flow: Flow<T>, onEvent: (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on the next
            // start, so values emitted in between arrive only if the flow keeps them.
            // Main.immediate delivers without re-dispatching when the code already runs on the
            // main thread.
            withContext(Dispatchers.Main.immediate) { flow.collect(onEvent) }
        }
    }
}

/** The Compose form of [observeAsEvents]. */
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, onEvent: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow and the owner, so replacing either restarts collection; a new onEvent
    // lambda alone does not.
    LaunchedEffect(flow, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) { flow.collect(onEvent) }
        }
    }
}

/** A short vibration, as feedback to a long press. */
fun Context.vibrate() {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)
        ?.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
}

/**
 * Exposes the extension to Java as the static vibrateContext(context).
 */
@JvmName("vibrateContext")
fun vibrate(context: Context) = context.vibrate()

/** This many dp in pixels. */
val Int.px: Int get() = getPx()

/** The activity the view is shown in, if any. */
val View.hostingActivity: FragmentActivity? get() = getHostingActivity()

/** The dark style in night mode, else the light one. */
fun StylingInfo.getStyle(view: View): Style =
    if (view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) dark else light

/**
 * placeholder is a drawable resource id shown until the image loads; the request is bound to the
 * view's context.
 */
fun ImageView.loadImageWihPlaceholder(image: Any?, placeholder: Int) {
    Glide.with(context).load(image).placeholder(placeholder).into(this)
}
