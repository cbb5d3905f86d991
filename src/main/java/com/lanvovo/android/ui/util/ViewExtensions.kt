/*
 * Small view helpers for visibility, keyboard state, Glide loading, dp-to-px conversion, ancestor
 * lookups and Style colours. The helpers share no state. applyBackgroundColor hands its drawable
 * to setBackgroundWithoutResettingPadding so that padding from layout survives. findSuitableParent
 * and getHostingActivity both climb upwards until they find a match or reach the top.
 */
package com.lanvovo.android.ui.util

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.Px
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.github.chrisbanes.photoview.PhotoView
import com.lanvovo.android.R
import com.lanvovo.android.data.model.Style
import com.lanvovo.android.util.asParseColor

import kotlin.math.max

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * findNavController throws IllegalStateException when no NavController is reachable; that case
 * becomes null so callers can test for it.
 */
fun View.findNavControllerOrNull(): NavController? {
    return try {
        findNavController()
    } catch (e: IllegalStateException) {
        null
    }
}

/**
 * Only afterTextChanged forwards anything, passing the whole current text as a String after every
 * edit.
 */
fun EditText.onTextChange(action: (text: String) -> Unit) {
    this.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            action(editable.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {   }
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {  }
    })
}

/**
 * The view is disabled before the action runs synchronously and is re-enabled after delayMillis,
 * so taps within that window (default 500 ms) do not reach it.
 */
fun View.performSingleClick(delayMillis: Long = 500, runnable: Runnable) {
    this.isEnabled = false
    runnable.run()
    postDelayed({ this.isEnabled = true }, delayMillis)
}

fun View.startActivity(intent: Intent) {
    this.context.startActivity(intent)
}

fun ImageView.loadImage(image: String) {
    Glide.with(context).load(image).into(this)
}

/**
 * override(size) asks Glide for a size by size pixel target instead of the view's measured size.
 */
fun ImageView.loadImage(image: String, @Px size: Int) {
    Glide.with(context).load(image).override(size).into(this)
}

fun ImageView.loadImage(image: String, @Px size: Int, transformations: Transformation<Bitmap>) {
    Glide.with(context).load(image).override(size).transform(transformations).into(this)
}

fun ImageView.loadImageWithPlaceholder(image: String, placeholder: Int) {
    Glide.with(context).load(image).placeholder(placeholder).into(this)
}

fun PhotoView.loadImageWithPlaceholder(image: String, placeholder: Int) {
    Glide.with(context).load(image).placeholder(placeholder).into(this)
}

fun EditText.disableAutoFill() {
    // Autofill importance exists only from API 26 (O); on older versions this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO;
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Scales by the context's display density; for example, 16 dp at density 2.0 gives 32 px.
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * rootWindowInsets is null while the view is detached, and that case is reported as false.
 */
fun View.isKeyboardOpen(): Boolean = rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(it)
    .isVisible(WindowInsetsCompat.Type.ime()) } ?: false

fun View.hapticFeedback(
    feedbackConstant: Int = HapticFeedbackConstants.KEYBOARD_TAP,
    flags: Int = HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
) {
    this.performHapticFeedback(feedbackConstant, flags)
}

/**
 * A CoordinatorLayout or the activity's content FrameLayout is returned at once. Any other
 * FrameLayout is remembered, and because later ones overwrite earlier ones, the outermost one seen
 * is returned when the top is reached. A null receiver gives null.
 */
fun View?.findSuitableParent(): ViewGroup? {
    var fallback: ViewGroup? = null
    var current = this
    do {
        if (current is CoordinatorLayout) {
            return current
        } else if (current is FrameLayout) {
            if (current.id == android.R.id.content) {
                return current
            }
            fallback = current
        }
        current = if (current?.parent is View) current.parent as View? else null
    } while (current != null)
    return fallback
}

/**
 * Uses the system display metrics rather than a context and truncates the result: 5 at density
 * 2.75 gives 13.75, returned as 13.
 */
fun Int.getPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (this * metrics.density).toInt()
}

/**
 * Unwraps ContextWrapper layers through baseContext until a FragmentActivity appears; a
 * non-wrapper context at the bottom gives null.
 */
fun View.getHostingActivity(): FragmentActivity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is FragmentActivity)
            return context
        context = context.baseContext
    }
    return null
}

/**
 * Runs script in the page through a javascript: URL, adding or removing a body class so page
 * styles can follow the snackbar state.
 */
fun WebView.handleSnackbarShown(shown: Boolean) {
    if (shown) {
        this.loadUrl("javascript:document.querySelector('body').classList.add('webview-snackbar-shown')")
    } else {
        this.loadUrl("javascript:document.querySelector('body').classList.remove('webview-snackbar-shown')")
    }
}

fun RecyclerView.partialOverlayAvatarDecoration(size: Int, animateFactor: Float = 1f): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView
    ) {
        if(itemPosition != size.minus(1)) {
            // Every item except the one at position size minus one gets a negative left offset of
            // -20/animateFactor, floored at -60. A factor of 1 gives -20, 0.5 gives -40, and 0.25
            // would give -80, which is clamped to -60.
            outRect[max((-20f/animateFactor), -60f).toInt(), 0, 0] = 0
        }
    }
}

/**
 * A non-blank Style colour wins over the themed fallback colour. The drawable resource is
 * recoloured by changeBackgroundColor and then set with the existing padding kept.
 */
fun View.applyBackgroundColor(style: Style, drawableRes: Int, fallbackColorId: Int = R.color.callToAction) {
    val intColor = when {
        style.backgroundColour.isNotBlank() -> style.backgroundColour.asParseColor()
        else -> resources.getColor(fallbackColorId, context.theme)
    }

    val backgroundDrawable = ResourcesCompat.getDrawable(resources, drawableRes, null)
    val finalDrawable = backgroundDrawable!!.changeBackgroundColor(intColor)

    setBackgroundWithoutResettingPadding(finalDrawable)
}

/**
 * Recolours only the stroke of the current background, which must be a GradientDrawable or the
 * cast throws; strokeWidth is in pixels.
 */
fun View.applyBorderColor(style: Style, fallbackColorId: Int = R.color.tertiaryUI, strokeWidth: Int) {
    val intColor = when {
        style.borderColour.isNotBlank() -> style.borderColour.asParseColor()
        else -> resources.getColor(fallbackColorId, getContext().getTheme())
    }

    (this.getBackground() as GradientDrawable).setStroke(strokeWidth, intColor)
}

fun View.setBackgroundWithoutResettingPadding(
    backgroundDrawable: Drawable
) {
    // Keep a copy of the padding, because it WILL be reset when setting the background
    val paddingBottom = this.paddingBottom
    val paddingLeft = this.paddingLeft
    val paddingRight = this.paddingRight
    val paddingTop = this.paddingTop

    this.background = backgroundDrawable
    // Reapplies the saved values in setPadding's left, top, right, bottom order.
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}
