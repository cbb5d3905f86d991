/*
 * The set-up screen holds one NavCallbacks, whose onReady callers set to hear when it is done;
 * navCallbacks returns that instance.
 */
package sdk.shared.core.ui.flow.scan.setup

import androidx.fragment.app.Fragment

/** The scan set-up screen: it readies the classifiers, then calls its navigation callbacks. */
class A1ChildFragment : Fragment() {
    val callbacks = NavCallbacks()

    class NavCallbacks {
        var onReady: (() -> Unit)? = null
    }

    companion object {
        fun navCallbacks(fragment: A1ChildFragment) = fragment.callbacks
    }
}
