/*
 * Bundles the screen fragment to show with its arguments, tag and entry direction;
 * animationDirection simply returns direction.
 */
package app.liveness.ui

import android.os.Bundle
import app.liveness.ui.screen.view.ScreenFragment
import com.brisatra.core.flow.controller.AnimationDirection

/** A liveness screen to show in its parent fragment, and how it comes in. */
class FragmentRequest(val fragment: ScreenFragment, val arguments: Bundle?, val tag: String, val direction: AnimationDirection) {
    val animationDirection get() = direction
}
