/*
 * Media kinds, each with a numeric code and an optional default MIME type and extension; both
 * companion lookups scan entries in declaration order and return null when nothing matches.
 */
package com.lanvovo.nucleus.android.media

/** number is the stored column value and, up to REFERENCE, the Attachment.Type number. */
enum class MediaType(val number: Int, val defaultMimeType: String?, val defaultExtension: String?) {
    IMAGE(1, "image/jpeg", "jpg"),
    VIDEO(2, "video/mp4", "mp4"),
    PDF(3, "application/pdf", "pdf"),
    AUDIO(4, "audio/aac", "m4a"),
    REFERENCE(5, null, null),
    OTHER(6, null, null),
    CASE(99, null, null);

    /** -1 for types that have no attachment counterpart. */
    fun toAttachmentType() = if (number <= REFERENCE.number) number else -1

    companion object {
        @JvmStatic
        fun valueOf(number: Int) = entries.firstOrNull { it.number == number }

        @JvmStatic
        fun valueOfAttachmentType(type: Int) = entries.firstOrNull { it.toAttachmentType() == type }
    }
}
