/*
 * Holds the text box that the C screens resize.
 */
package lib.sdk.core.flow.views.flowc

import android.view.View
import androidx.fragment.app.Fragment

/** The base of the C screens: their binding, whose text box takes the height the screen measures. */
abstract class BaseCPresenter : Fragment() {
    /**
     * While it is null, SetTextBoxHeightRunnable does nothing.
     */
    var binding: Binding? = null

    class Binding(val textBox: View)
}
