/*
 * Pairs a QR code string with its QrCodeType as a plain value.
 */
package com.lanvovo.android.data.model

data class QrCodeInfo(
    val type: QrCodeType,
    val code: String
)
