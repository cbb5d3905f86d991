/*
 * Small helpers for Strings and LongArrays, including color parsing, comma joining and MD5 through
 * EncodingUtils.
 */
package com.lanvovo.android.util

import android.graphics.Color

fun String.orNull(): String? = takeIf { it.isNotEmpty() }
fun String.removeLineBreaks(): String = replace("\n", " ")

fun String.asParseColor(): Int {
    // A missing '#' is added, so "FF0000" and "#FF0000" parse alike; Color.parseColor throws on
    // formats it does not accept.
    val correctedHex = if (this.startsWith("#")) this else "#$this"
    return Color.parseColor(correctedHex)
}

fun LongArray.asCommaSeparatedString(): String = asCommaSeparatedString(false)

fun LongArray.asCommaSeparatedString(withSpace: Boolean): String =
    this.joinToString(separator = if (withSpace) ", " else ",")

fun String.md5(): String = EncodingUtils.md5(this)

/**
 * The JVM name avoids a clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("md5Of")
fun md5(s: String): String = s.md5()
