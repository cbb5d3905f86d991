/*
 * Exposes a single accessor that returns the ContactControl instance.
 */
package com.lanvovo.android.injection.entrypoints.adapter

import com.lanvovo.android.control.ContactControl

interface ChatAdapterStrategyEntryPoint {
    fun contactControl(): ContactControl
}
