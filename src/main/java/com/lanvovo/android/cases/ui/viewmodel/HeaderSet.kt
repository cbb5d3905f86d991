/*
 * Immutable holder for a set of Long values.
 */
package com.lanvovo.android.cases.ui.viewmodel

data class HeaderSet(
    val closedHeadersSet: Set<Long>
)
