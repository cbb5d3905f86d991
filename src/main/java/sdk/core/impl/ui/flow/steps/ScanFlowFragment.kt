/*
 * The scan screen that hosts step fragments in fragmentContainer. Steps post an instruction with
 * its duration and toggle hinting to start or stop the hint animation. Both are LiveData for
 * observers, and the fade methods animate the screen's whole view.
 */
package sdk.core.impl.ui.flow.steps

import androidx.lifecycle.MutableLiveData
import com.brisatra.core.R
import com.brisatra.core.flow.views.BrisatraParentFragment

/** The scan screen that holds the step screens over the camera, with its instruction and fades. */
open class ScanFlowFragment : BrisatraParentFragment() {
    override fun getContainerId() = R.id.fragmentContainer

    /** The instruction on screen and for how many milliseconds. */
    val instruction = MutableLiveData<Pair<String?, Long>>()
    /** Whether the hint (flip) animation plays. */
    val hinting = MutableLiveData(false)

    /**
     * postValue lets steps call these from any thread; the value is delivered on the main thread.
     */
    fun onFlipStarted() = hinting.postValue(false)
    fun startHintAnimation() = hinting.postValue(true)
    fun fadeIn(duration: Long) = animateAlpha(1f, duration)

    fun animateAlpha(alpha: Float, duration: Long) {
        // Does nothing while the fragment has no view.
        view?.animate()?.alpha(alpha)?.setDuration(duration)?.start()
    }
}
