package com.lanvovo.android.search.data.model

/** The kinds of rows of a case search; the adapter uses the ordinal as the view type. */
enum class CaseSearchType { SEARCH_MATCH, HEADER, SEARCH_CARD }
