/*
 * One instruction screen: a content type plus arguments of any kind, kept in a mutable field.
 */
package com.brisatra.core

import androidx.annotation.Keep

@Keep
class BrisatraSingleInstructionScreen(val type: BrisatraInstructionType, vararg arguments: Any?) {
    var arguments = arguments

}
