package com.lanvovo.android.search.data.model

/** A contact, message or case hit of the global search, sorted by relevance, then by time. */
typealias MetaDataResult = GlobalSearchResultItem
