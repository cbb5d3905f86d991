// Backend stand-in: the network feed of the app's backend, part of Backend (its cases, under its lock): the
// posts made in a network (cases created with a network id, `POST /api/4/cases`), answered newest first as
// the feed's case entries. Every answer comes from what was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.FeedProto
import com.lanvovo.protocol.SpacesProto

class BackendFeed(
    private val cases: Map<String, Backend.Case>,
    private val header: (Backend.Case, Long) -> CasesProto.CaseHeader,
) {
    /** `POST /api/1/feed`: the network posts the user can see (sent, not deleted, open or shared with them), newest first, on one page, with the empty state the list shows when there are none. */
    fun feed(r: Req): FeedProto.FeedResponse {
        FeedProto.FeedRequest.parseFrom(r.body)
        val posts = cases.values.reversed().filter {
            it.request.networkId != 0L && !it.draft && !it.deleted && (it.request.shareWithCount == 0 || r.uid in it.members)
        }.sortedByDescending { it.created }
        return FeedProto.FeedResponse.newBuilder().setVersion(posts.firstOrNull()?.id.orEmpty())
            .setEmptyState(SpacesProto.EmptyState.newBuilder().setHeader("Nothing here yet").setBodyText("Posts in your networks show here.").setShowCreateCase(true))
            .addAllEntry(posts.map {
            FeedProto.FeedListEntry.newBuilder().setEntryType(FeedProto.FeedListEntry.FeedEntryType.CASE_HEADER).setEntryId(it.id)
                .setCaseHeader(header(it, r.uid).toBuilder().setNetworkInfo(CasesProto.CaseHeader.NetworkInfo.newBuilder().setNetworkId(it.request.networkId)))
                .build()
        }).build()
    }
}
