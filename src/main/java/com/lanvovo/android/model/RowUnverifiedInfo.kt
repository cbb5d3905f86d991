/*
 * Holds a row's title, link text and optional info-icon click listener.
 */
package com.lanvovo.android.model

import android.view.View

data class RowUnverifiedInfo @JvmOverloads constructor(
    val title: CharSequence,
    val link: CharSequence,
    val infoIconClickListener: View.OnClickListener? = null
)
