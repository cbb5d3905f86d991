/*
 * Kotlin extension helpers, exposed to Java under the class name ProtoUtilsKt. They copy byte
 * arrays into ByteStrings, treat a message with zero serialized size as unset, Base64-encode
 * messages on a single line, classify bootstrap update statuses, and decode patient case data from
 * JSON bytes. The status checks are internal to the module. The JSON decoder returns null rather
 * than throwing.
 */
@file:JvmName("ProtoUtilsKt")

package com.lanvovo.android.protocol.util

import android.util.Base64

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.lanvovo.android.patientcases.model.PatientCaseData
import com.lanvovo.protocol.Protos.Bootstrap
import com.lanvovo.protocol.Protos.Bootstrap.Response.UpdateStatus

import kotlinx.serialization.json.Json

import timber.log.Timber

fun ByteArray.toProtoByteString(): ByteString = ByteString.copyFrom(this)

/** Protobuf message types support lite runtime, indicates entity has not been set or no data has
 * been received */
fun MessageLite.isDefaultValue(): Boolean {
    // Any field with a non-default value adds bytes to the serialized form, so this is true only
    // when every field is at its default.
    return this.serializedSize == 0
}

/**
 * NO_WRAP keeps the output on one line with no newline characters.
 */
fun MessageLite.asBase64(): String = Base64.encodeToString(toByteArray(), Base64.NO_WRAP)

/**
 * Notifiable covers the three blocking statuses plus OPTIONAL and MESSAGE. Every other status
 * gives false.
 */
internal fun Bootstrap.Response.UpdateStatus.isNotifiableBootstrap(): Boolean =
    this == UpdateStatus.MANDATORY ||
        this == UpdateStatus.UNSUPPORTED ||
        this == UpdateStatus.OPTIONAL ||
        this == UpdateStatus.MESSAGE ||
        this == UpdateStatus.USER_VERIFICATION_FAILED

/**
 * The result is logged at debug level together with the status before it is returned.
 */
internal fun Bootstrap.Response.UpdateStatus.isBlockingBootstrap(): Boolean {
    return (
        this == UpdateStatus.MANDATORY ||
            this == UpdateStatus.UNSUPPORTED ||
            this == UpdateStatus.USER_VERIFICATION_FAILED
        ).also {
        Timber.d(
            "isBlockingBootstrap() updateStatus: " +
                this +
                "...ended with: " +
                it,
        )
    }
}

/**
 * String(this) decodes with the platform default charset. The default Json configuration throws on
 * unknown keys or missing required fields, and any such failure is logged and turned into null.
 */
fun ByteArray.toPatientCaseData(): PatientCaseData? {
    return try {
        Json.decodeFromString<PatientCaseData>(String(this))
    } catch (ex: Exception) {
        Timber.d(ex, "Error processing extra data with PatientData")
        null
    }
}
