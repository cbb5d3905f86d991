package com.lanvovo.nucleus.android.proto.handlers

import android.content.Context
import com.lanvovo.android.injection.entrypoints.control.handler.EnvelopeHandlerEntryPoint
import com.lanvovo.android.Client
import dagger.hilt.android.EntryPointAccessors

/**
 * Base class for EnvelopeHandler. This exists mostly to avoid recurring boilerplate for
 * instantiation of hilt entry point and access to common dependencies
 */
abstract class BaseEnvelopeHandler(val context: Context) : EnvelopeHandler {
    /**
     * Unset until postConstruct runs; reading client or userId earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hiltEntryPoint: EnvelopeHandlerEntryPoint

    // Initializes the hilt entry point; must be called before the handler is used
    fun <T : BaseEnvelopeHandler> postConstruct(): T {
        hiltEntryPoint = EntryPointAccessors
            .fromApplication(context, EnvelopeHandlerEntryPoint::class.java)
        // The cast is unchecked; T must be the runtime type of this handler or the caller gets a
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    open val client: Client
        get() = hiltEntryPoint.client()

    open val userId: Long
        get() = client.userId

}
