/*
 * Returns the cache entry stored under the id, or null when there is none.
 */
package com.lanvovo.android.ui.fragment

internal class PatientCaseIdLookup {
    suspend operator fun invoke(id: String, caches: Map<String, Any>): Any? {
        return caches[id]
    }
}
