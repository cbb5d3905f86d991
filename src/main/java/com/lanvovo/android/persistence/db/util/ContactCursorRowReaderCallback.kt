package com.lanvovo.android.persistence.db.util

import android.database.Cursor
import com.google.protobuf.ByteString
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import timber.log.Timber

/**
 * Default CursorRowReaderCallback for Contact queries.
 *
 * Converts a database row into a [Contact] protobuf message.
 *
 * ## Columns read:
 * - `contact_id` (LONG)
 * - `name` (STRING, nullable)
 * - `type` (INT): The contact type.
 * - `avatar_url` (STRING, nullable)
 * - `identifier_line` (STRING, nullable)
 * - `last_seen` (LONG)
 * - `public_box_key` (BLOB, nullable)
 * - `verified` (INT): The verification status.
 * - `contact_status` (INT): The contact status.
 * - `capabilities` (LONG)
 * - `key_version` (LONG)
 * - `colour` (STRING, nullable)
 * - `listed` (INT): non-zero if the contact is listed.
 * - `patient_case_id` (STRING, nullable)
 */
open class ContactCursorRowReaderCallback : CursorRowReaderCallback {

    /**
     * Reads a single row from the cursor and returns a [Contact] proto message.
     *
     * @param cursor The database cursor positioned at a valid row.
     * @return A [Contact] protobuf message populated with all column values.
     */
    override fun readRow(cursor: Cursor): Contact {
        // Column indexes are looked up by name, so query column order does not matter, but a
        // missing column throws IllegalArgumentException.
        val contactIdColumnIndex = cursor.getColumnIndexOrThrow("contact_id")
        val nameColumnIndex = cursor.getColumnIndexOrThrow("name")
        val typeColumnIndex = cursor.getColumnIndexOrThrow("type")
        val avatarUrlColumnIndex = cursor.getColumnIndexOrThrow("avatar_url")
        val identifierLineColumnIndex = cursor.getColumnIndexOrThrow("identifier_line")
        val lastSeenColumnIndex = cursor.getColumnIndexOrThrow("last_seen")
        val publicBoxKeyColumnIndex = cursor.getColumnIndexOrThrow("public_box_key")
        val verifiedColumnIndex = cursor.getColumnIndexOrThrow("verified")
        val statusColumnIndex = cursor.getColumnIndexOrThrow("contact_status")
        val capabilitiesColumnIndex = cursor.getColumnIndexOrThrow("capabilities")
        val keyVersionColumnIndex = cursor.getColumnIndexOrThrow("key_version")
        val colourColumnIndex = cursor.getColumnIndexOrThrow("colour")
        val listedColumnIndex = cursor.getColumnIndexOrThrow("listed")
        val patientCaseIdColumnIndex = cursor.getColumnIndexOrThrow("patient_case_id")

        // Read before the builder so the fallback path can log the raw value.
        val contactType = cursor.getInt(typeColumnIndex)

        return Contact
            .newBuilder()
            .apply {
                contactId = cursor.getLong(contactIdColumnIndex)
                // Nullable string columns are only set when present; proto3 string setters reject
                // null, so unset fields keep their empty default.
                cursor.getString(nameColumnIndex)?.let { name = it }
                // Convert DB contact_type value to Contact.ContactType proto enum
                // Unknown values fall back to UNRECOGNIZED
                try {
                    // forNumber returns null for an unknown number, and the !! turns that into an
                    // exception caught below.
                    type = Contact.ContactType.forNumber(contactType)!!
                }
                catch (e: Exception) {
                    // name and contactId here are the builder fields already set above, so type
                    // must stay after them for the log to show real values.
                    Timber.w(e, "unknown contact type: $contactType...name: $name, contactId: $contactId")
                    typeValue = contactType
                }
                lastSeen = cursor.getLong(lastSeenColumnIndex)
                cursor.getString(identifierLineColumnIndex)?.let { identifierLine = it }
                cursor.getString(avatarUrlColumnIndex)?.let { avatarUrl = it }

                // A NULL blob leaves publicBoxKey at its empty default; copyFrom copies the bytes
                // so the cursor buffer is not shared.
                val publicBoxKeyBlob = cursor.getBlob(publicBoxKeyColumnIndex)
                if (publicBoxKeyBlob != null) {
                    publicBoxKey = ByteString.copyFrom(publicBoxKeyBlob)
                }

                // The raw number is stored, so an unknown value reads back as UNRECOGNIZED.
                verificationStatusValue = cursor.getInt(verifiedColumnIndex)
                contactStatusValue = cursor.getInt(statusColumnIndex)
                capabilities = cursor.getLong(capabilitiesColumnIndex)
                keyVersion = cursor.getLong(keyVersionColumnIndex)
                cursor.getString(colourColumnIndex)?.let { colour = it }
                // Any non-zero value counts as listed, e.g. 1 or 2 both give true.
                listed = cursor.getInt(listedColumnIndex) != 0

                // patient_case_id is nullable
                cursor.getString(patientCaseIdColumnIndex)?.let {
                    patientCaseId = it
                }
            }.build()
    }
}
