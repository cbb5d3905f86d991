/*
 * Wraps a NucleusActivity as a no-argument predicate that asks ActivityUtils, on each call,
 * whether it is alive.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.base.ui.activity.NucleusActivity
import com.lanvovo.android.util.ActivityUtils

private class ActivityAliveCheck(
    private val activity: NucleusActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        return ActivityUtils.isAlive(activity)
    }
}
