/*
 * Exposes a single accessor that returns the Client instance.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.Client

interface CallInfoChatRowHelperEntryPoint {
    fun client(): Client
}
