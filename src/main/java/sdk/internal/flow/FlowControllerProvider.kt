package sdk.internal.flow

import com.brisatra.core.Brisatra

/** The one flow controller, owned by the scanner's view-model factory. */
object FlowControllerProvider {
    val instance get() = Brisatra.getViewModelFactory().flowController

    fun getController() = instance
}
