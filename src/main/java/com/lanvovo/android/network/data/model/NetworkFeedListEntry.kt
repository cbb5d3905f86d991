/*
 * Bundles everything one network feed entry carries: its feed entry type, an id, a case header, a
 * network header, network cards, contact entries and a promotion. Every part is non-null, so
 * building an entry needs all of them.
 */
package com.lanvovo.android.network.data.model

import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.protocol.FeedProto

data class NetworkFeedListEntry(val entryType: FeedProto.FeedListEntry.FeedEntryType,
                                val entryId: String,
                                val caseHeader: CaseHeader,
                                val networkFeedEntryHeader: NetworkFeedEntryHeader,
                                val networkEntries: NetworkEntries,
                                val contactEntries: ContactEntries,
                                val promotion: Promotion)
