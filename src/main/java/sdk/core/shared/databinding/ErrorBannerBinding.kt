/*
 * Binds the error banner layout's close button and text view by id.
 */
package sdk.core.shared.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brisatra.core.R

/** View binding of layout/error_banner_layout. */
class ErrorBannerBinding(val root: View) {
    val closeButton: View = root.findViewById(R.id.close_button)
    val textView: TextView = root.findViewById(R.id.text_view)

    companion object {
        // Inflates without attaching and then adds the view itself, so root is always the banner
        // and never the parent; with a null parent nothing is added.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ErrorBannerBinding(inflater.inflate(R.layout.error_banner_layout, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
