/*
 * Aggregates per-check liveness results into a pass flag and a success ratio.
 */
package com.brisatra.liveness.result

import androidx.annotation.Keep
import com.brisatra.liveness.LivenessCheckStatus

@Keep
class BrisatraLivenessCheckResults {
    var resultList: ArrayList<BrisatraLivenessCheckResult> = arrayListOf()

    /**
     * UNDETERMINED counts as passing, and an empty list yields true.
     */
    val automaticChecksPassed: Boolean
        get() = !resultList.any { it.status != LivenessCheckStatus.SUCCESS && it.status != LivenessCheckStatus.UNDETERMINED }

    val successRatio: Float
        get() {
            if (resultList.size == 0) return 0f

            // For example, 3 SUCCESS out of 4 results gives 0.75.
            return (resultList.filter { it.status == LivenessCheckStatus.SUCCESS }.size.toFloat()) / (resultList.size.toFloat())
        }

}
