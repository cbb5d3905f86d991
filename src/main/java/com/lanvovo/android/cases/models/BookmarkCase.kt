/*
 * Plain class, not a data class, so instances compare by reference only.
 */
package com.lanvovo.android.cases.models

class BookmarkCase(val tileId: Long, val activeFilters: LongArray, val caseId: String)
