/*
 * Names the two QR code kinds, URL and DATA, that QrCodeInfo carries.
 */
package com.lanvovo.android.data.model

enum class QrCodeType {
    URL,
    DATA
}
