/*
 * Builds a non-swipeable bottom bar that shows a given piece of text, can be anchored to a view,
 * and can use its whole body as one tap target. make() inflates the layout and wraps it with
 * NoContentAnimation. On phones it also registers a callback that slides a floating button up
 * while the bar is shown and back down when it is dismissed. The init block clears the bar's
 * default background and padding.
 */
package com.lanvovo.android.ui.util.custom

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.findSuitableParent
import com.lanvovo.android.ui.util.hapticFeedback
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.isTabletUser

class CustomUnavailabilityStatusSnackbar(
        parent: ViewGroup,
        content: View,
        contentViewCallback: ContentViewCallback) :
        BaseTransientBottomBar<CustomUnavailabilityStatusSnackbar>(parent, content, contentViewCallback) {

    companion object {
        fun make(
                view: View, textId: CharSequence,
                @LayoutRes layoutResId: Int,
                @BaseTransientBottomBar.Duration duration: Int?,
                anchorView: View?,
                fabButton: View?,
                callback: (() -> Unit)?
        ): CustomUnavailabilityStatusSnackbar {
            // Throws when no container is found to attach the bar to.
            val parent = view.findSuitableParent() ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.")
            // The cast requires the layout's root to be a ConstraintLayout.
            val customView = LayoutInflater.from(view.context).inflate(
                    layoutResId,
                    parent,
                    false) as ConstraintLayout

            val snackbar = CustomUnavailabilityStatusSnackbar(parent, customView, NoContentAnimation)
            snackbar.behavior = object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean {
                    return false
                }
            }

            // On phones, move the FAB up while the snackbar is shown and back down when it is dismissed
            if (!view.resources.isTabletUser()) {
                // translationYBy is relative, so the move in onShown and the move in onDismissed
                // must pair up. For example, a 48 px tall bar lifts the button by -48 and later
                // returns it by +48. The lift is posted to the main thread 200 ms after onShown.
                snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomUnavailabilityStatusSnackbar>() {
                    override fun onDismissed(transientBottomBar: CustomUnavailabilityStatusSnackbar?,
                                             event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        fabButton?.animate()?.translationYBy(transientBottomBar?.view?.height!!.toFloat())
                    }

                    override fun onShown(transientBottomBar: CustomUnavailabilityStatusSnackbar?) {
                        super.onShown(transientBottomBar)

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            fabButton?.animate()?.translationYBy(-transientBottomBar?.view?.height!!.toFloat())
                        }, 200)
                    }
                })
            }

            //Set views according to customView parameters
            setSnackbarMessage(customView, textId)
            setSnackbarClickHandler(customView, callback) { snackbar.dismiss() }
            // A null duration keeps the bar up until it is dismissed.
            snackbar.duration = duration ?: LENGTH_INDEFINITE
            // With an anchor, the bar sits above that view instead of at the parent's bottom edge.
            if (anchorView != null) {
                snackbar.setAnchorView(anchorView)
            }
            // Lets the bar reposition itself when the anchor's layout changes. This is called even
            // when no anchor is set.
            snackbar.setAnchorViewLayoutListenerEnabled(true)
            return snackbar
        }

        /**
         * The text is set as a CharSequence, so any spans in it are kept. A null message leaves
         * the text unchanged.
         */
        fun setSnackbarMessage(snackbarView: View, message: CharSequence?) {
            message?.let {
                val tv = snackbarView.findViewById<TextView>(R.id.tv_snackbar)
                tv?.text = it
            }
        }

        /**
         * Sets the on click listener of the snack bar.
         *
         * @param retryAction The callback
         * @param onDismiss Invoked when the user presses the snackbar.
         */
        fun setSnackbarClickHandler(view: View, retryAction: (() -> Unit)?, onDismiss: () -> Unit) {
            // Only when a callback is given is the whole snackbar view made clickable and shown. A
            // tap dismisses the bar first, then runs the action and plays haptic feedback. Without
            // a callback, no listener is set.
            retryAction?.let { action ->
                view.also {
                    it.setOnClickListener {
                        onDismiss()
                        action()
                        // performing haptic feedback (to increase user feedback)
                        view.hapticFeedback()
                    }
                    it.show()
                }
            }

        }
    }

    init {
        // removing the default background and paddings
        this.view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        this.view.setPadding(0, 0, 0, 0)
    }
}
