/*
 * Wraps a set of Long values named closedHeadersSet, in which duplicates collapse to a single
 * entry.
 */
package com.lanvovo.android.cases.data.model

data class HeaderSet(
    val closedHeadersSet: Set<Long>
)
