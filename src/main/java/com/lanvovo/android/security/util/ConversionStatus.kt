package com.lanvovo.android.security.util

/**
 * Whether decrypting and converting a value succeeded.
 */
enum class ConversionStatus { OKAY, ERROR }
