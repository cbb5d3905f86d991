/*
 * Keeps the latest recognised frame's data in one LiveData, wrapped in an Event, for the detection
 * views to observe.
 */
package sdk.core.impl.detection

import androidx.lifecycle.MutableLiveData
import sdk.core.impl.data.SessionData

/** The latest recognised frame, shared by the detection views. */
object SessionHolder {
    val sessionData = MutableLiveData<Event<SessionData>>()

    class Event<T>(val content: T)
}
