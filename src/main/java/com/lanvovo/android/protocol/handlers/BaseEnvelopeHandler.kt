/*
 * Shared base for envelope handlers. postConstruct must run before client, userId or
 * hiltEntryPoint is read, because it fills the lateinit entry point from the application's Hilt
 * graph. Earlier access throws UninitializedPropertyAccessException.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.Client
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import dagger.hilt.android.EntryPointAccessors

abstract class BaseEnvelopeHandler(val context: Context) : EnvelopeHandler {

    lateinit var hiltEntryPoint: EnvelopeHandlerEntryPoint

    open fun postConstruct(): EnvelopeHandler {
        hiltEntryPoint = EntryPointAccessors.fromApplication(
            context,
            EnvelopeHandlerEntryPoint::class.java
        )

        return this
    }

    open val client: Client
        get() = hiltEntryPoint.client()

    open val userId: Long
        get() = client.userId
}
