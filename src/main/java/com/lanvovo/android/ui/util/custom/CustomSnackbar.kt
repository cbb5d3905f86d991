/*
 * Builds a non-swipeable bottom bar from a caller-supplied layout, with an optional retry button
 * and a close icon. The bar's message and description text both come from one string resource.
 * make() finds a parent and inflates the layout without attaching it. It then wraps the layout in
 * CustomSnackbar with NoContentAnimation and fills its views through the companion setters. The
 * init block strips the bar's default background and padding, so only the inflated layout is
 * drawn.
 */
package com.lanvovo.android.ui.util.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.findSuitableParent
import com.lanvovo.android.ui.util.hapticFeedback
import com.lanvovo.android.ui.util.show

class CustomSnackbar(parent: ViewGroup,
                     content: View,
                     contentViewCallback: ContentViewCallback) :
        BaseTransientBottomBar<CustomSnackbar>(parent, content, contentViewCallback) {

    companion object {
        fun make(
                view: View, @StringRes textId: Int,
                @LayoutRes layoutResId: Int,
                @BaseTransientBottomBar.Duration duration: Int?,
                callback: (() -> Unit)?
        ): CustomSnackbar {
            // findSuitableParent picks the container the bar is shown in. When it returns null
            // there is nowhere to attach the bar, so this throws.
            val parent = view.findSuitableParent() ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            // Inflated with attachToRoot false so that the base class can add the view itself. The
            // cast throws ClassCastException unless the layout's root is a ConstraintLayout.
            val customView = LayoutInflater.from(view.context).inflate(
                    layoutResId,
                    parent,
                    false) as ConstraintLayout

            val snackbar = CustomSnackbar(parent, customView, NoContentAnimation)
            // Swipe-to-dismiss is turned off, so the bar goes away only through its buttons, its
            // duration or code.
            snackbar.behavior = object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean = false
            }

            //Set views according to customView parameters
            setSnackbarMessage(customView, textId)
            setSnackbarDescription(customView, textId)
            // The dismiss lambda captures snackbar, so the buttons close this exact instance.
            setSnackbarAction(customView, callback) { snackbar.dismiss() }
            // A null duration means LENGTH_INDEFINITE: the bar stays until a button or code
            // dismisses it.
            snackbar.duration = duration ?: LENGTH_INDEFINITE
            return snackbar
        }

        /**
         * A null id, or a layout without tv_snackbar, leaves the text untouched. The description
         * setter below behaves the same way.
         */
        fun setSnackbarMessage(snackbarView: View, @StringRes messageId: Int?) {
            messageId?.let {
                val tv = snackbarView.findViewById<TextView>(R.id.tv_snackbar)
                tv?.text = snackbarView.context.getText(it)
            }
        }

        fun setSnackbarDescription(snackbarView: View, @StringRes messageId: Int?) {
            messageId?.let {
                val tv = snackbarView.findViewById<TextView>(R.id.tv_snackbar_description)
                tv?.text = snackbarView.context.getText(it)
            }
        }

        /**
         * Sets the retry and close actions of the snackbar.
         *
         * @param retryAction The *Retry* button callback
         * @param onDismiss Invoked when the user presses the *Retry* button
         * or the *Cross Icon*.
         */
        fun setSnackbarAction(view: View, retryAction: (() -> Unit)?, onDismiss: () -> Unit) {
            // The retry button is wired and shown only when an action is given. On click, the bar
            // is dismissed before the action runs, and haptic feedback follows.
            retryAction?.let { action ->
                view.findViewById<TextView>(R.id.btn_retry_snackbar)?.run {
                    setOnClickListener {
                        onDismiss()
                        action()
                        // performing haptic feedback (to increase user feedback)
                        view.hapticFeedback()
                    }
                    show()
                }
            }

            // If the layout contains the close icon, it is always wired and shown, whether or not
            // the retry button is.
            view.findViewById<FrameLayout>(R.id.icon_close_snackbar)?.run {
                setOnClickListener {
                    onDismiss()
                }
                show()
            }
        }

    }

    init {
        // removing the default background and paddings
        this.view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        this.view.setPadding(0, 0, 0, 0)
    }
}

/** The content does not animate on its own: the bar's slide is the only animation. */
object NoContentAnimation : BaseTransientBottomBar.ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}
