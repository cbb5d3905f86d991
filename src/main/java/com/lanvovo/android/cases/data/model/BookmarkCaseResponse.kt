package com.lanvovo.android.cases.data.model

/**
 * response model for bookmarking a case
 *
 * @param tileId reference to a tile, 0 when there is none
 * @param activeFilters IDs of the filters that are active
 * @param caseId the id of the case whose bookmark was updated
 * @param snackbarMessage message to show in a snackbar
 */
data class BookmarkCaseResponse(
    val tileId: Long,
    val activeFilters: List<Long>,
    val caseId: String,
    val snackbarMessage: String
) {
    /**
     * True only for 0, which stands for no tile.
     */
    fun isTileIdEmpty() = tileId == 0L
}
