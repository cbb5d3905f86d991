// Backend stand-in: what each user has seen of the cases, part of Backend (its cases, under its lock): the cases
// a case list showed them (`POST /api/4/spaces/tile/N/seen`, answered in the headers' seen flag) and the cases
// tab they looked at (`POST /api/4/spaces/cases/seen`, answered in the spaces' generation and the tab's badge).
// Every answer comes from what was sent before.
package com.lanvovo.backend

import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.SpacesProto

class BackendCases(private val cases: Map<String, Backend.Case>) {
    private val seen = HashMap<Long, MutableSet<String>>()
    private val tabCleared = HashMap<Long, Long>()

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
}
