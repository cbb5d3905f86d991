// Backend stand-in: the network feed of the app's backend, part of Backend (its cases, under its lock): the
// networks the server holds (each with its topics and feed categories) and their members, who join an open
// network (`POST /api/4/network/{id}/join`) from the feed's carousel of the open networks they aren't in; the posts made in a network (cases created with a network id,
// `POST /api/4/cases`), answered newest first as the feed's case entries to the network's members; the
// network screen's header and category feeds; the feed's seen mark; the search in a network's posts
// (`POST /api/1/network/{id}/feed/search`) and the cases each user found there before (`feed/search/recent`).
// Every answer comes from what was sent or held before.
package com.lanvovo.backend

import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.FeedProto
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.SpacesProto
import java.text.Normalizer
import java.util.Locale

class BackendFeed(
    private val cases: Map<String, Backend.Case>,
    private val header: (Backend.Case, Long) -> CasesProto.CaseHeader,
    private val info: (Long) -> ContactsProto.ContactInformation,
) {
    /** A feed category of a network: the posts on any of [topics] (all the network's posts when empty). */
    class Category(val id: Long, val title: String, val topics: Set<Long> = emptySet())

    class Network(val id: Long, val name: String, val open: Boolean, val topics: Map<Long, String>, val categories: List<Category>) {
        val members = LinkedHashSet<Long>()
    }

    /** The networks the server holds, by id (set up before the app asks, as the profession catalogue is). */
    val networks = LinkedHashMap<Long, Network>()

    /** The creation time of the newest post each user has marked seen. */
    private val seen = HashMap<Long, Long>()

    /** The cases each user found by searching a network, by user and network, the latest last. */
    private val found = HashMap<Pair<Long, Long>, LinkedHashSet<String>>()

    fun addNetwork(id: Long, name: String, open: Boolean = true, topics: Map<Long, String> = emptyMap(),
                   categories: List<Category> = listOf(Category(1, "All posts"))) = Network(id, name, open, topics, categories).also { networks[id] = it }

    private fun network(r: Req): Network = networks[r.args[0].toLong()]?.takeIf { it.open || r.uid in it.members }
        ?: fail(404, "no network ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)

    /** The posts of [network] that [uid] may see (sent, not deleted, open or shared with them), newest first. */
    private fun posts(uid: Long, network: (Long) -> Boolean) = cases.values.filter {
        network(it.request.networkId) && !it.draft && !it.deleted && (it.request.shareWithCount == 0 || uid in it.members)
    }.sortedByDescending { it.created }

    private fun entry(c: Backend.Case, uid: Long): FeedProto.FeedListEntry {
        val n = networks.getValue(c.request.networkId)
        val h = header(c, uid).let { h ->
            h.toBuilder().setNetworkInfo(CasesProto.CaseHeader.NetworkInfo.newBuilder().setNetworkId(n.id).setName(n.name))
                .clearTopic().addAllTopic(h.topicList.map { it.toBuilder().setName(n.topics[it.topicId].orEmpty()).build() })
        }
        return FeedProto.FeedListEntry.newBuilder().setEntryType(FeedProto.FeedListEntry.FeedEntryType.CASE_HEADER).setEntryId(c.id).setCaseHeader(h).build()
    }

    /** `POST /api/1/feed`: the posts in the user's networks, newest first, on one page, with the empty state the list shows when there are none; the badge while another's post is newer than the seen mark. */
    fun feed(r: Req): FeedProto.FeedResponse {
        FeedProto.FeedRequest.parseFrom(r.body)
        val posts = posts(r.uid) { r.uid in networks[it]?.members.orEmpty() }
        return FeedProto.FeedResponse.newBuilder().setVersion(posts.firstOrNull()?.id.orEmpty())
            .setShowBadge(posts.any { it.author != r.uid && it.created > (seen[r.uid] ?: 0) })
            .setEmptyState(SpacesProto.EmptyState.newBuilder().setHeader("Nothing here yet").setBodyText("Posts in your networks show here.").setShowCreateCase(true))
            .apply { joinable(r.uid)?.let { addEntry(it) } }
            .addAllEntry(posts.map { entry(it, r.uid) }).build()
    }

    /** The feed's carousel of the open networks [uid] isn't a member of, each with up to three members and their count; none when there are none. */
    private fun joinable(uid: Long): FeedProto.FeedListEntry? {
        val open = networks.values.filter { it.open && uid !in it.members }.ifEmpty { return null }
        return FeedProto.FeedListEntry.newBuilder().setEntryType(FeedProto.FeedListEntry.FeedEntryType.NETWORKS_CAROUSEL).setEntryId("networks")
            .setNetworkEntries(SpacesProto.NetworkEntries.newBuilder().setAnalyticsContext("feed_networks").addAllNetworks(open.map { n ->
                SpacesProto.NetworkEntries.NetworkCard.newBuilder().setNetworkId(n.id.toString()).setName(n.name).addAllContacts(n.members.take(3).map(info))
                    .setContactsSubText("${n.members.size} members").setAction(SpacesProto.NetworkEntries.NetworkCard.ActionType.OPEN_NETWORK_DETAILS).build()
            })).build()
    }

    /** `POST /api/1/feed/seen`: the feed up to the version (its newest post) the user saw. */
    fun markSeen(r: Req): Nothing? {
        val version = FeedProto.FeedSeenRequest.parseFrom(r.body).feedVersion
        cases[version]?.let { seen[r.uid] = maxOf(seen[r.uid] ?: 0, it.created) }
        return null
    }

    /** `POST /api/4/network/{id}/join`: an open network takes the user as a member. */
    fun join(r: Req): Nothing? {
        ContactsProto.Networks.JoinRequest.parseFrom(r.body)
        val n = networks[r.args[0].toLong()] ?: fail(404, "no network ${r.args[0]}", Protos.Error.ErrorCode.NOT_FOUND)
        if (!n.open) fail(403, "network ${n.id} takes members by invitation")
        n.members += r.uid
        return null
    }

    /** `GET /api/{api}/network/{id}/header`: its name, members, categories, and the post template (a member's to use). */
    fun networkHeader(r: Req): FeedProto.NetworkHeaderResponse {
        val n = network(r)
        val member = r.uid in n.members
        val template = CasesProto.CreateCaseTemplate.newBuilder().setAllowCreateCase(member)
            .setNetworkInfo(CasesProto.CaseHeader.NetworkInfo.newBuilder().setNetworkId(n.id).setName(n.name))
            .addTopics(CasesProto.CreateCaseTemplate.TopicSection.newBuilder().setSectionName("Topics").addAllTopics(n.topics.map { (id, name) ->
                CasesProto.CreateCaseTemplate.CreateCaseTopic.newBuilder().setTopicId(id).setName(name).build()
            }))
        if (!member) template.disabledMessage = "Join ${n.name} to post in it."
        return FeedProto.NetworkHeaderResponse.newBuilder().setNetworkId(n.id).setName(n.name).setMemberCount(n.members.size)
            .addAllMemberAvatars(n.members.map(info))
            .setMemberSearchRequest(ContactsProto.SearchV3.Request.newBuilder().setScope(ContactsProto.SearchV3.Request.SearchScope.ASSOCIATION).setAssociationId(n.id.toInt()))
            .addAllCategories(n.categories.map { FeedProto.NetworkHeaderResponse.CategoryDefinition.newBuilder().setCategoryId(it.id).setTitle(it.title).build() })
            .addAllCaseSearchFilters(topicFilters(n))
            .setCreateCaseTemplate(template).build()
    }

    /** `POST /api/{api}/network/{id}/feed/{category}`: the network's posts in that category, newest first, on one page. */
    fun categoryFeed(r: Req): FeedProto.FeedResponse {
        FeedProto.FeedRequest.parseFrom(r.body)
        val n = network(r)
        val category = n.categories.firstOrNull { it.id == r.args[1].toLong() } ?: fail(404, "no category ${r.args[1]} in network ${n.id}")
        val posts = posts(r.uid) { it == n.id }.filter { c -> category.topics.isEmpty() || c.request.topicIdList.any { it in category.topics } }
        return FeedProto.FeedResponse.newBuilder().setVersion(posts.firstOrNull()?.id.orEmpty())
            .setEmptyState(SpacesProto.EmptyState.newBuilder().setHeader("No posts yet").setBodyText("Posts in ${category.title} show here."))
            .addAllEntry(posts.map { entry(it, r.uid) }).build()
    }

    /** A network's topics as the search's filters: one group, a filter per topic (its id the topic's). */
    private fun topicFilters(n: Network) = if (n.topics.isEmpty()) emptyList() else
        listOf(SpacesProto.CaseListFilter.newBuilder().setFilterId(TOPICS_FILTER_GROUP).setName("Topics").setFilterType(SpacesProto.CaseListFilter.FilterType.FILTER_GROUP).build()) +
            n.topics.map { (id, name) -> SpacesProto.CaseListFilter.newBuilder().setFilterId(id).setName(name).setFilterGroup(TOPICS_FILTER_GROUP).build() }

    private fun fold(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase(Locale.ROOT)

    /** A post's texts a search looks in: its fields (title, description ...), then its replies, each with its reply's id. */
    private fun texts(c: Backend.Case) = c.request.caseFieldList.map { it.value to "" } + c.replies.map { it.text to it.msgId }

    private fun match(c: Backend.Case, uid: Long, text: Pair<String, String>): CasesProto.CaseSearchResponse.CaseSearchMatch {
        val h = entry(c, uid).caseHeader
        val reply = c.replies.firstOrNull { it.msgId == text.second && text.second.isNotEmpty() }
        return CasesProto.CaseSearchResponse.CaseSearchMatch.newBuilder().setCaseId(c.id).setMsgId(text.second).setCaseTitle(h.title).setText(text.first)
            .setTs(reply?.ts?.toLong() ?: c.created).setSenderName(reply?.sender?.name ?: h.author.name).setCaseHeader(h).build()
    }

    /** `POST /api/1/network/{id}/feed/search`: the network's posts the user sees whose fields or replies hold the query (case and accents aside), on any of the topics filtered, newest first; each found case kept as a recent one. */
    fun search(r: Req): CasesProto.CaseSearchResponse {
        val request = CasesProto.CaseSearchRequest.parseFrom(r.body)
        val n = network(r)
        val query = fold(request.query.trim()).ifEmpty { fail(400, "no query") }
        val hits = posts(r.uid) { it == n.id }.filter { c -> request.filterIdList.isEmpty() || c.request.topicIdList.any { it in request.filterIdList } }
            .mapNotNull { c -> texts(c).firstOrNull { fold(it.first).contains(query) }?.let { c to it } }
        found.getOrPut(r.uid to n.id) { LinkedHashSet() }.apply { hits.reversed().forEach { (c, _) -> remove(c.id); add(c.id) } }
        return CasesProto.CaseSearchResponse.newBuilder().setQuery(request.query).addAllFilterId(request.filterIdList)
            .addAllMatch(hits.map { (c, text) -> match(c, r.uid, text) }).build()
    }

    /** `GET /api/1/network/{id}/feed/search/recent`: the cases the user found there before, the latest first. */
    fun recent(r: Req): CasesProto.CaseSearchResponse {
        val n = network(r)
        val cases = found[r.uid to n.id].orEmpty().reversed().mapNotNull { cases[it] }.filter { !it.deleted }
        return CasesProto.CaseSearchResponse.newBuilder().addAllMatch(cases.map { match(it, r.uid, texts(it).first()) }).build()
    }

    /** `DELETE /api/1/network/{id}/feed/search/recent`. */
    fun clearRecent(r: Req): Nothing? {
        found.remove(r.uid to network(r).id)
        return null
    }

    private companion object {
        const val TOPICS_FILTER_GROUP = 1_000_000L
    }
}
