/*
 * Accepts only a non-null uri whose scheme starts with http and whose host equals appLinkHost.
 */
@file:JvmName("DeepLinkHelperKt")

package com.lanvovo.android.ui.util

import android.net.Uri

fun validateDeepLink(appLinkHost: String, uri: Uri?) : Boolean {
    return uri?.scheme?.startsWith("http") == true && appLinkHost == uri.host
}
