/*
 * Base for check screens that animate an image and receive detected faces through LiveData.
 */
package app.liveness.ui.screen.view.actions

import android.view.animation.Animation
import androidx.lifecycle.MutableLiveData
import app.liveness.ui.binding.BlinkViews
import app.liveness.ui.screen.view.ScreenFragment
import com.google.mlkit.vision.face.Face

/** A check screen that blinks its image and is given the faces the camera finds. */
open class BlinkHolder : ScreenFragment() {
    @JvmField
    var animation: Animation? = null
    @JvmField
    var views: BlinkViews? = null
    /**
     * Holds the latest detected faces; reset posts an empty list, so observers see no faces rather
     * than stale ones, and clear does nothing while views or its image is unset.
     */
    val faces = MutableLiveData<List<Face>>()

    /** Forgets the faces of an earlier recording. */
    fun reset() = faces.postValue(emptyList())

    /** Stops the blinking. */
    fun clear() = views?.image?.clearAnimation()
}
