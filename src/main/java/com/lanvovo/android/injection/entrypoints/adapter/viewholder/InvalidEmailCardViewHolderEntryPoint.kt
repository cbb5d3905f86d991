/*
 * Exposes a single accessor that returns the ProfileRepository instance.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.repository.ProfileRepository

interface InvalidEmailCardViewHolderEntryPoint {
    fun profileRepository(): ProfileRepository
}
