/*
 * Constructs a serializer for the Security singleton on each invocation, with no class annotations
 * and the serial name of the Security entry in the sealed destinations serializer. The file-level
 * suppressions make this possible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvovo.android.settings.ui

import com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SecuritySerializerProvider : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> {
        return ObjectSerializer(
            "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.Security",
            SettingsDestinations.Security, emptyArray()
        )
    }
}
