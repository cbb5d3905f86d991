package app.liveness.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A view drawn around the face circle in the middle of the liveness screen. */
open class BaseCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** 40% of the view's smaller side. */
    fun getCircleRadius() = minOf(width, height) * 0.4f
}
