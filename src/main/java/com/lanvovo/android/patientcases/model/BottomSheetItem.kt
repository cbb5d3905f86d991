package com.lanvovo.android.patientcases.model

/**
 * A null icon or iconTint means the item is shown without one.
 */
data class BottomSheetItem(
    val title: String,
    val icon: Int? = null,
    val iconTint: Int? = null,
    val onClick: () -> Unit,
    val visible: Boolean = true
)
