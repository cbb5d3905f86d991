/*
 * Holds a section header's title and optional info-icon click listener.
 */
package com.lanvovo.android.model

import android.view.View

data class SectionHeader @JvmOverloads constructor(
    val title: CharSequence,
    val infoIconClickListener: View.OnClickListener? = null
)
