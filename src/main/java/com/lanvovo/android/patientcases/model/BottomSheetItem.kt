/*
 * Describes one bottom sheet row: its label, optional image and colour, click action and
 * visibility.
 */
package com.lanvovo.android.patientcases.model

data class BottomSheetItem(
    val title: String,
    val image: Int? = null,
    val colorId: Int? = null,
    val onClick: () -> Unit,
    val isVisible: Boolean = true
)
