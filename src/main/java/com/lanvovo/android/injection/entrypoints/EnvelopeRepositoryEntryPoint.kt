/*
 * Hilt entry point that gathers every envelope handler, plus ContactRepository and Client, so code
 * that cannot use constructor injection can pull each one by type from the singleton component.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.Client
import com.lanvovo.android.handlers.CallInfoEnvelopeHandler
import com.lanvovo.android.protocol.handlers.CloudEnvelopeHandler
import com.lanvovo.android.protocol.handlers.ContactEnvelopeHandler
import com.lanvovo.android.protocol.handlers.ContentEnvelopeHandler
import com.lanvovo.android.protocol.handlers.DeleteMessagesEnvelopeHandler
import com.lanvovo.android.protocol.handlers.PatientCaseResyncHandler
import com.lanvovo.android.protocol.handlers.ReactionEnvelopeHandler
import com.lanvovo.android.protocol.handlers.ReadEnvelopeHandler
import com.lanvovo.android.protocol.handlers.SettingsEnvelopeHandler
import com.lanvovo.android.protocol.handlers.TypingEnvelopeHandler
import com.lanvovo.android.repository.ContactRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface EnvelopeRepositoryEntryPoint {
    fun contentEnvelopeHandler(): ContentEnvelopeHandler
    fun reactionEnvelopeHandler(): ReactionEnvelopeHandler
    fun readEnvelopeHandler(): ReadEnvelopeHandler
    fun contactEnvelopeHandler(): ContactEnvelopeHandler
    fun callInfoEnvelopeHandler(): CallInfoEnvelopeHandler
    fun settingsEnvelopeHandler(): SettingsEnvelopeHandler
    fun typingEnvelopeHandler(): TypingEnvelopeHandler
    fun deleteMessagesEnvelopeHandler(): DeleteMessagesEnvelopeHandler
    /**
     * The accessor name differs from the returned type, PatientCaseResyncHandler.
     */
    fun patientCaseResyncEnvelopeHandler(): PatientCaseResyncHandler
    fun cloudEnvelopeHandler(): CloudEnvelopeHandler
    fun contactRepository(): ContactRepository
    fun client(): Client
}
