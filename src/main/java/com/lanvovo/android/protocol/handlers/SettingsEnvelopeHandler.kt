/*
 * Reacts to a SETTINGS_UPDATED envelope by scheduling a resync of the persistent settings, without
 * reading the envelope's contents.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.protocol.Protos
import javax.inject.Inject
import timber.log.Timber

open class SettingsEnvelopeHandler @Inject constructor(context: Context) : BaseEnvelopeHandler(context) {

    /**
     * Fetched from the entry point on every access; it is open, so a subclass can supply another
     * repository.
     */
    open val persistentSettingsRepository: PersistentSettingsRepository get() = hiltEntryPoint.persistentSettingsRepository()

    override suspend fun handle(envelope: Protos.Envelope, extra: Int?) {
        // Any other envelope type throws IllegalArgumentException instead of being ignored.
        if(envelope.type !=  Protos.Envelope.Type.SETTINGS_UPDATED) {
            throw IllegalArgumentException("Incompatible envelope type: ${envelope.type} for this handler")
        }
        Timber.d("Handling...SETTINGS_UPDATED")
        persistentSettingsRepository.scheduleResyncPersistentSettingsUpdate()
    }
}
