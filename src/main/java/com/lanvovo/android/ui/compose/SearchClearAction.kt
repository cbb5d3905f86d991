package com.lanvovo.android.ui.compose

// Clears the SearchField text by reporting an empty value
class SearchClearAction(private val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() = clearSearch()

    private fun clearSearch() {
        // An empty string is the only value this sends, so every call clears the field.
        onValueChange("")
    }
}
