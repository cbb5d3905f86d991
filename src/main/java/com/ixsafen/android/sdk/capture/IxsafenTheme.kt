/*
 * Two theme choices, light and dark, with no further data.
 */
package com.ixsafen.android.sdk.capture

enum class IxsafenTheme { LIGHT, DARK }
