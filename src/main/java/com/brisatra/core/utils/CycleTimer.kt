/*
 * Runs a block after fixed delays on a Handler and drops any runs still pending when the owner's
 * lifecycle pauses. Each schedule call cancels the previous task first and then posts one Runnable
 * several times, so a single cancel removes every pending run.
 */
package com.brisatra.core.utils

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class CycleTimer(owner: LifecycleOwner) {

    private var handler = Handler()
    private var task: Runnable? = null

    init {
        owner.lifecycle.addObserver(CycleObserver())
    }

    fun schedule(block: () -> Unit, interval: Long, count: Int = 1, offset: Long = 0) {
        cancel()
        task = Runnable(block)
        for (index in 0 until count) {
            // Delays count from now, not from the previous run: interval 1000, count 3 and offset
            // 500 post runs at 1500, 2500 and 3500 ms.
            val nextRun = interval * (index + 1) + offset
            task?.let { handler.postDelayed(it, nextRun) }
        }
    }

    fun cancel() {
        task?.let {
            handler.removeCallbacks(it)
            handler.removeCallbacksAndMessages(it)
        }
    }

    inner class CycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() = cancel()
    }
}
