/*
 * Kinds of content an instruction screen can have. Used as its type.
 */
package com.brisatra.core

import androidx.annotation.Keep

@Keep
enum class BrisatraInstructionType {
    DEFAULT, MEDIA, WEB, HIDDEN
}
