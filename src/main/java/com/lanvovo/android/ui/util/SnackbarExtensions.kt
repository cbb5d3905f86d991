/*
 * Builds and shows Material snackbars in several styles: plain, styled with icons and an action,
 * built from a custom title-and-description layout, and two custom classes for network errors and
 * oval notices. Each builder configures the snackbar, sets an optional anchor, attaches an
 * optional callback and calls show() last, returning the snackbar. An ExtendedSnackbarCallback
 * gets beforeShow with the built snackbar before it is registered and shown.
 * makeMoveUpSnackbarCallback lifts a given view while a snackbar is on screen.
 */
package com.lanvovo.android.ui.util

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.custom.CustomSnackbar
import com.lanvovo.android.ui.util.custom.CustomUnavailabilityStatusSnackbar

fun View.showSnackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_SHORT): Snackbar {
    val s = Snackbar.make(this, message, duration)
    s.show()

    return s
}

fun View.showSnackbarWithDrawable(
    @StringRes message: Int,
    @DrawableRes iconResId: Int = 0,
    @DrawableRes actionIconResId: Int = 0,
    actionText: String = " ",
    listener: View.OnClickListener? = null,
    anchorView: View? = null,
    callback: Snackbar.Callback? = null,
    duration: Int = Snackbar.LENGTH_SHORT
): Snackbar {
    // Resolves the string and delegates to the String overload; dismissOnAction is not forwarded,
    // so its extra dismiss call is skipped.
    return showSnackbarWithDrawable(
        resources.getString(message),
        iconResId,
        actionIconResId,
        actionText,
        listener,
        anchorView,
        callback,
        duration
    )
}

fun View.showSnackbarWithDrawable(
    message: String,
    @DrawableRes iconResId: Int = 0,
    @DrawableRes actionIconResId: Int = 0,
    actionText: String = " ",
    listener: View.OnClickListener? = null,
    anchorView: View? = null,
    callback: Snackbar.Callback? = null,
    duration: Int = Snackbar.LENGTH_SHORT,
    dismissOnAction: Boolean = false
): Snackbar {
    val snackbar = Snackbar.make(this, message, duration)
    val snackbarView = snackbar.view
    val snackbarTextView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    // An iconResId of 0 sets no start drawable, so by default the text has no icon.
    snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
    snackbarTextView.compoundDrawablePadding = snackbarTextView.resources.getDimensionPixelOffset(R.dimen.snackbar_icon_padding)
    snackbarTextView.gravity = Gravity.CENTER_VERTICAL
    snackbarTextView.typeface = ResourcesCompat.getFont(snackbarTextView.context,
        R.font.tt_norms_medium)
    // Copies the message that make() put in the text view, so accessibility services read it.
    snackbarTextView.contentDescription = snackbarTextView.text

    val snackbarAction = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
    snackbarAction.text = actionText
    snackbarAction.contentDescription = actionText

    // With an action icon the default action styling is kept; without one the action is restyled
    // as plain text with its own font, color and margins.
    if (actionIconResId != 0) {
        snackbarAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, actionIconResId, 0)
        snackbarAction.compoundDrawablePadding = snackbarAction.resources.getDimensionPixelOffset(R.dimen.snackbar_icon_padding)
    } else {
        snackbarAction.typeface = ResourcesCompat.getFont(snackbarAction.context,
            R.font.tt_norms_regular)
        snackbarAction.setTextColor(ResourcesCompat.getColor(snackbarAction.context.resources,
            R.color.secondaryUI, null))

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes raw pixels, so 16 gives a 16 px right gap whatever the screen density.
        val leftMargin = 0
        val topMargin = 0
        val rightMargin = 16
        val bottomMargin = 0
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        snackbarAction.layoutParams = layoutParams
        snackbarAction.gravity = Gravity.CENTER_VERTICAL
    }

    // Blank action text, including the default single space, makes the whole snackbar body
    // clickable so the listener still has a target.
    if (actionText.isBlank()) {
        snackbarView.setOnClickListener { v ->
            listener?.let {
                it.onClick(v)
                if (dismissOnAction) snackbar.dismiss()
            }
        }
    }
    // The action is set even with blank text; with a null listener a click runs no caller code.
    snackbar.setAction(actionText) { v ->
        listener?.let {
            it.onClick(v)
            if (dismissOnAction) snackbar.dismiss()
        }
    }

    if (anchorView != null) {
        snackbar.anchorView = anchorView
    }

    // beforeShow runs before the callback is registered and before show(), so it can adjust the
    // snackbar while it is still hidden.
    callback?.let {
        if (it is ExtendedSnackbarCallback) {
            it.beforeShow(snackbar)
        }
        snackbar.addCallback(it)
    }

    snackbar.show()

    return snackbar
}

/**
 * Moves view by the snackbar's height when it shows and back when it is dismissed; for a 120 px
 * snackbar the view shifts by -120, then by +120, ending where it started.
 */
fun makeMoveUpSnackbarCallback(view: View?): Snackbar.Callback {
    return object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            view?.animate()?.translationYBy(transientBottomBar?.view?.height!!.toFloat())
        }

        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
            // The lift starts 200 ms after onShown and is posted on the main looper because it
            // animates a view.
            Handler(Looper.getMainLooper()).postDelayed({
                view?.animate()?.translationYBy(-transientBottomBar?.view?.height!!.toFloat())
            }, 200)
        }
    }
}

fun View.showSnackbarWithDescription(
    @LayoutRes layoutResId: Int = R.layout.layout_invite_contacts_snackbar,
    title: String,
    description: String? = null,
    @DrawableRes iconResId: Int? = null,
    duration: Int = Snackbar.LENGTH_SHORT,
    anchorView: View? = null,
    callback: Snackbar.Callback? = null,
): Snackbar {
    // The text is empty because the visible content comes from the custom layout added inside the
    // snackbar's own view.
    val snackbar = Snackbar.make(this, "", duration)
    val snackbarLayout = snackbar.view as ViewGroup

    val customView = LayoutInflater.from(context).inflate(layoutResId, null)
    snackbarLayout.addView(customView)
    customView.findViewById<TextView>(R.id.tv_snackbar_title).text = title

    val tvDescription = customView.findViewById<TextView>(R.id.tv_snackbar_description)
    if (description.isNullOrEmpty()) {
        tvDescription.hide() // Hide the description if it's null or empty
    } else {
        tvDescription.text = description
        tvDescription.show() // Set text and show the description if it's provided
    }

    val imgSnackbar = customView.findViewById<ImageView>(R.id.img_snackbar)
    // A null icon hides the image view; any non-null id is set and shown.
    iconResId?.let {
        imgSnackbar.setImageResource(it)
        imgSnackbar.show()
    } ?: imgSnackbar.hide()

    if (anchorView != null) {
        snackbar.anchorView = anchorView
    }

    callback?.let {
        if (it is ExtendedSnackbarCallback) {
            it.beforeShow(snackbar)
        }
        snackbar.addCallback(it)
    }

    snackbar.show()

    return snackbar
}

/**
 * A null message falls back to the generic error text; the indefinite duration keeps it on screen
 * until dismissed.
 */
fun View.showNetworkErrorSnackbar(
    @StringRes message: Int? = R.string.network_error,
    retryFunction: (() -> Unit)? = null
): CustomSnackbar = CustomSnackbar.make(
    this,
    message ?: R.string.error_something_went_wrong,
    R.layout.layout_no_internet_snackbar,
    Snackbar.LENGTH_INDEFINITE,
    retryFunction
).apply {
    show()
}

/**
 * Shows a long-duration oval snackbar at once, passing both optional views and the retry function
 * to the custom class.
 */
fun View.showOvalShapedSnackbar(
    text: CharSequence,
    firstAnimatedView: View? = null,
    secondAnimatedView: View? = null,
    retryFunction: (() -> Unit)? = null
) = with(
    CustomUnavailabilityStatusSnackbar.make(
        this,
        text,
        R.layout.layout_ovalshaped_snackbar,
        Snackbar.LENGTH_LONG,
        firstAnimatedView,
        secondAnimatedView,
        retryFunction
    )
) {
    show()
}
