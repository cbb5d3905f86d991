/*
 * Holds the data of a scan event for Gson, which writes each field under its @SerializedName key.
 * Callers fill the fields through the setters. The nested EventEnum is written and read as its
 * lowercase value through its own TypeAdapter.
 */
package com.brisatra.core.internal.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/** A model describing a scan event. */
class BeaconEvent {
    @SerializedName("event")
    private var event: EventEnum? = null

    @SerializedName("identity_card_uuid")
    private var identityCardUuid: String? = null

    /**
     * Stays false until setScanSuccessful is called, so an event built without that call
     * serializes as unsuccessful.
     */
    @SerializedName("scan_successful")
    private var isScanSuccessful: Boolean = false

    @SerializedName("sdk_version")
    private var sdkVersion: String? = null

    fun setEvent(event: EventEnum?) {
        this.event = event
    }

    fun setIdentityCardUuid(identityCardUuid: String?) {
        this.identityCardUuid = identityCardUuid
    }

    fun setScanSuccessful(scanSuccessful: Boolean) {
        isScanSuccessful = scanSuccessful
    }

    fun setSdkVersion(sdkVersion: String?) {
        this.sdkVersion = sdkVersion
    }

    /**
     * Gson uses Adapter for this enum, so SCAN appears in JSON as "scan" and not as the constant
     * name.
     */
    @JsonAdapter(EventEnum.Adapter::class)
    enum class EventEnum constructor(val value: String) {
        SCAN("scan");

        override fun toString(): String {
            return value
        }

        companion object {
            /** Finds the event whose serialized value equals the given text, or null. */
            fun fromText(text: String): EventEnum? {
                // The match is exact and case-sensitive, so "SCAN" or any unlisted text yields
                // null.
                return values().find { it.value == text }
            }
        }

        class Adapter : TypeAdapter<EventEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: EventEnum?) {
                jsonWriter.value(enumeration!!.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): EventEnum? {
                // Reads the token as text and maps it back through fromText, so an unrecognized
                // value deserializes to null.
                val value = jsonReader.nextString()
                return fromText(value.toString())
            }
        }
    }
}
