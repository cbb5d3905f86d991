package com.lanvovo.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.repository.LanvovoRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * The mediaControl and lanvovoRepository fields are field-injected, so they are set only after
 * construction and before any lifecycle callback uses them.
 */
class ActiveClientLifecycleObserver @Inject constructor() : DefaultLifecycleObserver {
    @Inject lateinit var mediaControl: MediaControl
    @Inject lateinit var lanvovoRepository: LanvovoRepository

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Timber.d("onAppCreated() called")

        // Always inform the repository that our app has been created.
        lanvovoRepository.onAppResume()
    }
}
