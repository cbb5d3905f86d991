package a.a.a.q

import android.content.Context
import androidx.annotation.DimenRes

/** A dimension resource in pixels. */
fun Context.dimenToFloat(@DimenRes id: Int) = resources.getDimension(id)
