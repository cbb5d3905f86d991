/*
 * Pairs a text input's value with an optional string-resource error message.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.annotation.StringRes

data class InboxInputValue(
    var value: String? = "",
    @StringRes val errorResource: Int? = null
)
