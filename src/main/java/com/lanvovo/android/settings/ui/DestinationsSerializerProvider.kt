/*
 * Builds the polymorphic serializer for the sealed destination hierarchy, so a destination value
 * is encoded with its concrete subtype's serial name and decoded back to the matching singleton.
 * Each subclass is paired with an object serializer whose serial name matches the one used by the
 * single-destination providers in this package. The file-level suppressions and the opt-in are
 * what allow direct use of the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.lanvovo.android.settings.ui

import com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns the sealed class serializer for the serializable [SettingsDestinations] objects.
 */
object DestinationsSerializerProvider : () -> KSerializer<*> {
    /**
     * Each call assembles a new serializer graph, and nothing is cached here.
     */
    override fun invoke(): KSerializer<*> {
        // Subclasses and their serializers are paired by array position, so both arrays must list
        // the same seven destinations in the same order, and a new destination needs an entry in
        // each. NavigateBack and FinishActivity are registered in neither array, so only the seven
        // listed destinations can pass through this serializer. The final empty array is the class
        // annotation list.
        return SealedClassSerializer(
            "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations",
            SettingsDestinations::class,
            arrayOf(
                SettingsDestinations.DarkMode::class,
                SettingsDestinations.General::class,
                SettingsDestinations.Notifications::class,
                SettingsDestinations.Privacy::class,
                SettingsDestinations.Security::class,
                SettingsDestinations.SettingsList::class,
                SettingsDestinations.Support::class
            ),
            arrayOf(
                ObjectSerializer(
                    "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.DarkMode",
                    SettingsDestinations.DarkMode, emptyArray()
                ),
                ObjectSerializer(
                    "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.General",
                    SettingsDestinations.General, emptyArray()
                ),
                ObjectSerializer(
                    "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.Notifications",
                    SettingsDestinations.Notifications, emptyArray()
                ),
                ObjectSerializer(
                    "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.Privacy",
                    SettingsDestinations.Privacy, emptyArray()
                ),
                ObjectSerializer(
                    "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.Security",
                    SettingsDestinations.Security, emptyArray()
                ),
                ObjectSerializer(
                    "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.SettingsList",
                    SettingsDestinations.SettingsList, emptyArray()
                ),
                ObjectSerializer(
                    "com.lanvovo.android.settings.ui.SettingsActivity.SettingsDestinations.Support",
                    SettingsDestinations.Support, emptyArray()
                )
            ),
            emptyArray()
        )
    }
}
