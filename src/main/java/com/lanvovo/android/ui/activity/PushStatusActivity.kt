/*
 * Activity defined only by its layout, plus a request code constant that other code can compare
 * results against.
 */
package com.lanvovo.android.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

/** Hosts PushRepairStatusFragment, the push notification check and repair screen. */
class PushStatusActivity : DefaultLanvovoActivity(R.layout.activity_push_status) {
    companion object {
        /**
         * Any result handler must compare against this same value.
         */
        const val REQUEST_CODE_GOOGLEPLAY_SERVICES_FIX = 9000
    }
}
