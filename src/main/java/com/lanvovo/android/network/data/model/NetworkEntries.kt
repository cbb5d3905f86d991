/*
 * Groups a list of network cards with an optional feed entry type.
 */
package com.lanvovo.android.network.data.model

import com.lanvovo.protocol.FeedProto

data class NetworkEntries(val networkCards: List<NetworkCard>, val type: FeedProto.FeedListEntry.FeedEntryType? = null)
