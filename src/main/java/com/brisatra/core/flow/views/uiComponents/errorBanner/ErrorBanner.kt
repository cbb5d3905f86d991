/*
 * Shows a dismissible message banner that slides in from the top and slides back up when hidden.
 * Both constructors wire the inflated close button to hideBanner. Calling showBanner with null or
 * empty text hides the banner instead of showing it.
 */
package com.brisatra.core.flow.views.uiComponents.errorBanner

import sdk.core.shared.databinding.ErrorBannerBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.brisatra.core.R

internal class ErrorBanner : LinearLayout {
    /**
     * Property initializers run after the super call in each constructor but before its body, so
     * the binding exists when the listeners below are attached.
     */
    private val binding: ErrorBannerBinding? =
        ErrorBannerBinding.inflate(LayoutInflater.from(context), this, true)

    @Suppress("WeakerAccess")
    constructor(context: Context) : super(context) {
        binding?.closeButton?.setOnClickListener {
            hideBanner()
        }
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding?.closeButton?.setOnClickListener {
            hideBanner()
        }
    }

    fun hideBanner() {
        // Returning early when the banner is already gone stops repeated calls from replaying the
        // slide-up animation.
        if (visibility == GONE) {
            return
        }
        visibility = GONE
        this.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up_to_top))
    }

    /**
     * @param text the text we want to display
     * @param showCloseButton the flag if the close button should be shown
     */

    fun showBanner(text: String?, showCloseButton: Boolean = true) {
        // Null or empty text counts as a request to hide, so showBanner("") on a visible banner
        // slides it away.
        if (text.isNullOrEmpty()) {
            hideBanner()
            return
        }

        // While the banner is already visible the call does nothing, so the shown text is not
        // replaced.
        if (visibility == VISIBLE) {
            return
        }
        this.text = text
        visibility = VISIBLE
        if (!showCloseButton) {
            binding?.closeButton?.visibility = GONE
        }
        this.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_from_top))
    }

    @Suppress("unused")
    var text: String
        get() = binding?.textView?.text.toString()
        set(value) {
            binding?.textView?.text = value
        }

}
