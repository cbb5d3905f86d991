package com.lanvovo.android.cases.ui.util

import java.util.UUID
import okio.Buffer

// URL-safe base64 of a random UUID, without padding
fun generateRandomId(): String {
    val uuid = UUID.randomUUID()
    // The 16 bytes encode to 24 chars ending in "=="; trimming the padding leaves a 22-char id.
    return Buffer().writeLong(uuid.leastSignificantBits)
        .writeLong(uuid.mostSignificantBits)
        .readByteString()
        .base64Url()
        .dropLastWhile { it == '=' }
}
