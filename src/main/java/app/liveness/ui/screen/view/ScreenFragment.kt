/*
 * Base class for liveness screens, plus the default parent fragment that hosts one screen in a
 * single container view.
 */
package app.liveness.ui.screen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brisatra.core.R
import com.brisatra.liveness.flow.views.BrisatraParentFragment
import kotlin.reflect.KClass

/** A liveness screen, shown inside the parent fragment its getBaseClass names. */
abstract class ScreenFragment : androidx.fragment.app.Fragment() {
    /**
     * Override to be hosted by another parent; the default is ScreenParentFragment.
     */
    open fun getBaseClass(): KClass<out BrisatraParentFragment> = ScreenParentFragment::class
}

/** The parent that holds one liveness screen at a time. */
class ScreenParentFragment : BrisatraParentFragment() {
    override fun getContainerId() = R.id.fragmentContainer

    /**
     * Builds the container in code as a FrameLayout carrying the id that getContainerId reports,
     * so child screens can be placed in it without a layout file.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(inflater.context).apply { id = getContainerId() }
}
