package com.lanvovo.android.network.data.model

/**
 * The title shown above a feed entry and the deeplink it opens.
 */
data class NetworkFeedEntryHeader(val title: String, val deeplink: String)
