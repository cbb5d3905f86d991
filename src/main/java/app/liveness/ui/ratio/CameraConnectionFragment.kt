/*
 * Base fragment whose subclasses must supply takePicture.
 */
package app.liveness.ui.ratio

import androidx.fragment.app.Fragment

/** A fragment that runs the camera preview and takes the picture. */
abstract class CameraConnectionFragment : Fragment() {
    abstract fun takePicture()
}
