/*
 * Declares an injectable singleton repository, marked for worker-thread use, which the injector
 * builds from a Context and a MediaControl.
 */
package com.lanvovo.nucleus.android.media.repository

import android.content.Context
import androidx.annotation.WorkerThread
import com.lanvovo.android.control.MediaControl
import javax.inject.Inject
import javax.inject.Singleton

@WorkerThread
@Singleton
class MediaRepository @Inject constructor(context: Context,
                                          mediaControl: MediaControl) {

    companion object {

    }
}
