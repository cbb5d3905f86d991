// Backend stand-in: what each user has seen of the cases, part of Backend (its cases, under its lock): the cases
// a case list showed them (`POST /api/4/spaces/tile/N/seen`, answered in the headers' seen flag) and the cases
// tab they looked at (`POST /api/4/spaces/cases/seen`, answered in the spaces' generation and the tab's badge);
// the cases each user bookmarked (`/api/4/cases/{id}/bookmark`, the headers' bookmarked flag) and the follow-up an
// author gives on a case that was answered (`POST /api/4/cases/{id}/followup`, asked in the case view until given).
// Every answer comes from what was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.SpacesProto

class BackendCases(private val cases: Map<String, Backend.Case>) {
    private val seen = HashMap<Long, MutableSet<String>>()
    private val tabCleared = HashMap<Long, Long>()
    private val bookmarks = HashMap<Long, MutableSet<String>>()

    /** The follow-ups the authors gave, by case. */
    val followUps = HashMap<String, CasesProto.CaseFollowUpRequest>()

    /** The topics a tile's cases are filtered by and named by, by tile (set up before the app asks, as the networks are). */
    val tileTopics = HashMap<Long, Map<Long, String>>()

    /** The follow-up's second question and its answers (key to text), as the server holds them. */
    var followUpQuestion = "What helped you most?" to mapOf("advice" to "The advice", "referral" to "The referral letter")

    /** `POST /api/4/spaces/tile/N/seen`: the cases named that tile N lists, seen by the user from now on. */
    fun tileSeen(r: Req): Nothing? {
        val tile = r.args[0].toLong()
        seen.getOrPut(r.uid) { HashSet() } += CasesProto.MultiCaseRequest.parseFrom(r.body).caseIdList.filter { cases[it]?.request?.tileId == tile }
        return null
    }

    /** Whether [uid] has seen case [c]: their own, or one a case list of theirs reported seen. */
    fun seen(c: Backend.Case, uid: Long) = uid == c.author || c.id in seen[uid].orEmpty()

    /** `POST /api/4/spaces/cases/seen?generation_ts=`: the cases tab's badge cleared up to that generation of the spaces. */
    fun tabSeen(r: Req): Nothing? {
        val generation = r.query("generation_ts")?.toLongOrNull() ?: fail(400, "no generation_ts")
        tabCleared[r.uid] = maxOf(tabCleared[r.uid] ?: 0, generation)
        return null
    }

    /** The spaces as [uid] gets them now: their generation, and the cases tab's badge counting the cases others posted to it since the user cleared it. */
    fun spaces(spaces: SpacesProto.SpacesResponse, uid: Long, now: Long): SpacesProto.SpacesResponse {
        val cleared = tabCleared[uid] ?: 0
        val posted = cases.values.count {
            !it.draft && !it.deleted && it.request.networkId == 0L && it.author != uid && it.created > cleared && (uid in it.members || it.request.shareWithCount == 0)
        }
        return spaces.toBuilder().setGenerationTs(now).setCasesBadge(posted)
            .setCasesBadgeType(if (posted > 0) SpacesProto.SpacesResponse.TabBadgeType.REGULAR else SpacesProto.SpacesResponse.TabBadgeType.TAB_BADGE_TYPE_UNSPECIFIED).build()
    }

    /** `POST /api/4/cases/{id}/bookmark`: the case kept in the user's bookmarks; no tile lists them, so the answer's message says where it went. */
    fun bookmark(c: Backend.Case, uid: Long): CasesProto.BookmarkCaseResponse {
        if (c.draft || c.deleted) fail(409, "case ${c.id} can't be bookmarked")
        bookmarks.getOrPut(uid) { LinkedHashSet() } += c.id
        return CasesProto.BookmarkCaseResponse.newBuilder().setCaseId(c.id).setSnackbarMessage("Bookmarked: ${bookmarks.getValue(uid).size} cases").build()
    }

    /** `DELETE /api/4/cases/{id}/bookmark`. */
    fun deleteBookmark(c: Backend.Case, uid: Long): Nothing? {
        bookmarks[uid]?.remove(c.id)
        return null
    }

    fun canBeBookmarked(c: Backend.Case) = !c.draft && !c.deleted

    fun bookmarked(c: Backend.Case, uid: Long) = c.id in bookmarks[uid].orEmpty()

    /** The follow-up the case view asks of [uid]: the author's, once another member replied, until they gave it. */
    fun followUpAsked(c: Backend.Case, uid: Long): CasesProto.CaseViewResponse.CaseFollowUp {
        val asked = uid == c.author && !c.draft && !c.deleted && c.id !in followUps && c.replies.any { it.sender.contactId != uid }
        return CasesProto.CaseViewResponse.CaseFollowUp.newBuilder().setDisplayFollowup(asked).setSecondaryQuestion(followUpQuestion.first)
            .addAllSecondaryOptions(followUpQuestion.second.map { (key, text) -> CasesProto.CaseViewResponse.CaseFollowUp.KeyValue.newBuilder().setKey(key).setValue(text).build() }).build()
    }

    /** `POST /api/4/cases/{id}/followup`: the author's outcome and the answers (of the second question's) they picked. */
    fun followUp(c: Backend.Case, r: Req): Nothing? {
        val request = CasesProto.CaseFollowUpRequest.parseFrom(r.body)
        if (r.uid != c.author) fail(403, "only the author follows up case ${c.id}")
        request.secondaryAnswerList.firstOrNull { it !in followUpQuestion.second }?.let { fail(400, "no answer $it") }
        followUps[c.id] = request
        return null
    }

    /** A tile's case list as filtered: the tile's topics as one filter group (the ones asked for active), and only the cases on any active topic. */
    fun filtered(tile: Long, request: SpacesProto.TileCaseListRequest, cases: List<Backend.Case>): Pair<List<SpacesProto.CaseListFilter>, List<Backend.Case>> {
        val topics = tileTopics[tile].orEmpty()
        val active = request.filterIdList.filter { it in topics }
        val filters = if (topics.isEmpty()) emptyList() else
            listOf(SpacesProto.CaseListFilter.newBuilder().setFilterId(TOPICS_FILTER_GROUP).setName("Topics").setFilterType(SpacesProto.CaseListFilter.FilterType.FILTER_GROUP).setActive(active.isNotEmpty()).build()) +
                topics.map { (id, name) -> SpacesProto.CaseListFilter.newBuilder().setFilterId(id).setName(name).setFilterGroup(TOPICS_FILTER_GROUP).setActive(id in active).build() }
        return filters to cases.filter { c -> active.isEmpty() || c.request.topicIdList.any { it in active } }
    }

    private companion object {
        const val TOPICS_FILTER_GROUP = 1_000_000L
    }
}
