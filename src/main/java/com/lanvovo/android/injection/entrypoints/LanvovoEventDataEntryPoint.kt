/*
 * Exposes a single accessor that returns the Client instance.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.Client

interface LanvovoEventDataEntryPoint {
    fun client(): Client
}
