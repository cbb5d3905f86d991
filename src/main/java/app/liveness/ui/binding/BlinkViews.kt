package app.liveness.ui.binding

import android.widget.ImageView

/** The views of a blinking check screen. */
class BlinkViews(@JvmField val image: ImageView?)
