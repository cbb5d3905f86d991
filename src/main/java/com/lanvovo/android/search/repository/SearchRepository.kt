/*
 * Sends contact searches to the search service and message searches to the conversation store,
 * turning any service failure into null. A global search with an empty query reuses a response
 * cached for four hours in an atomic reference. Only a new empty-query response that has sections
 * refreshes that cache. The other methods are pure helpers that trim message text around the first
 * term and score messages, topic titles and contacts by how the terms match their tokens.
 */
package com.lanvovo.android.search.repository

import android.text.TextUtils
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.search.data.model.SearchQuery
import com.lanvovo.android.search.service.SearchService
import com.lanvovo.android.util.StringUtils.extractTerms
import com.lanvovo.android.util.StringUtils.removeNewlines
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactType
import com.lanvovo.protocol.ContactsProto.Search
import com.lanvovo.protocol.ContactsProto.SearchV3
import com.lanvovo.protocol.ContactsProto.SearchV3.Request.SearchScope
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

open class SearchRepository @Inject constructor(
    private val conversationControl: ConversationControl,
    private val searchService: SearchService
) {

    /**
     * Pairs the millisecond time of storing with the empty-query global response; null until a
     * response with sections arrives.
     */
    private val cachedEmptyQueryResponseRef = AtomicReference<Pair<Long, SearchV3.Response>>(null)

    init {
        logInitialized(javaClass)
    }

    /**
     * Returns the service's response, or null after any exception; I/O errors log at debug level,
     * all others at error level.
     */
    open suspend fun contactSearch(req: Search.Request): Search.Response? {
        Timber.d("searching contacts: %s", req)
        try {
            return searchService.search(req)
        } catch (e: IOException) {
            Timber.d(e, "error while searching contacts")
        } catch (e: Exception) {
            Timber.e(e, "error while searching contacts")
        }
        return null
    }

    internal open suspend fun contactSearchV3(req: SearchV3.Request): SearchV3.Response? {
        Timber.d("searching contacts: %s", req)
        try {
            return searchService.searchV3(req)
        } catch (e: IOException) {
            Timber.d(e, "error while searching contacts")
        } catch (e: Exception) {
            Timber.e(e, "error while searching contacts")
        }
        return null
    }

    /**
     * Splits the query into terms and spreads them as varargs into the conversation search, with
     * null as the first argument.
     */
    open fun searchMessages(searchQuery: SearchQuery): List<Message> {
        Timber.d("searchMessages() called with searchQuery: $searchQuery")
        val terms: Array<String> = extractTerms(searchQuery.query)
        return conversationControl.searchMessages(null, *terms)
    }

    open suspend fun performContactGlobalSearch(searchQuery: SearchQuery): SearchV3.Response? {
        Timber.d("performContactGlobalSearch() called with searchQuery: $searchQuery")
        // Only the empty query is served from cache; any other query always reaches the service.
        if (searchQuery.query.isEmpty()) {
            val cached = getCachedEmptyQueryResponse()
            if (cached != null) {
                Timber.d("Using cached empty response")
                return cached
            }
        }

        val request = SearchV3.Request.newBuilder()
            .setScope(SearchScope.GLOBAL_SEARCH)
            .setQuery(searchQuery.query)
            .build()

        val response = contactSearchV3(request)
        // A null or sectionless response is not cached, so it never replaces an earlier cached
        // one.
        if (response != null && searchQuery.query.isEmpty()) {
            val sections = response.sectionsList
            if (!sections.isEmpty()) {
                cachedEmptyQueryResponseRef.set(Pair(System.currentTimeMillis(), response))
            }
        }

        return response
    }

    fun getCachedEmptyQueryResponse(): SearchV3.Response? {
        val value = cachedEmptyQueryResponseRef.get()
        // 4 * 3600000 ms is four hours; an entry exactly four hours old already counts as expired
        // because of >=.
        if (value == null || System.currentTimeMillis() - value.first >= 4 * 3600000) {
            return null
        }
        return value.second
    }

    /**
     * At least one term is required, since only searchTerms[0] is looked up and an empty array
     * throws. Matching ignores case; a missing term gives -1 and the whole text comes back, minus
     * newlines.
     */
    open fun getRelevantText(searchTerms: Array<String>, text: String?): String? {
        var result = removeNewlines(text ?: "")
        val lowerCaseStr = result.lowercase(Locale.ROOT)
        val pos = lowerCaseStr.indexOf(searchTerms[0].lowercase(Locale.ROOT))
        val shrinkLength = 30
        val stopIndex = pos + 80
        // Example: a term at 100 in 150 chars keeps substring(75, 150) after the ellipsis; a term
        // at 30 or earlier leaves the text untrimmed.
        if (pos > shrinkLength) {
            result = "… " + result.substring(pos - 25, min(stopIndex, result.length))
        }
        return result
    }

    /**
     * Scores a Message or a Contact against the terms; any other type throws
     * IllegalArgumentException.
     */
    open fun calculateRelevance(searchTerms: Array<String>, matchItem: Any): Long {
        var relevance: Long
        when (matchItem) {
            is Message -> {
                val textTokens = extractTerms(matchItem.text)
                // A topic header with a title starts from its title's score; any other message
                // starts at zero.
                relevance = if (matchItem.isTopicHeader && !TextUtils.isEmpty(matchItem.title)) {
                    calculateCaseHeaderRelevance(searchTerms, matchItem.title!!).toLong()
                } else {
                    0L
                }
                var termsMatched = 0
                var termOffset = 0

                for (tt in textTokens) {
                    for (termToMatch in searchTerms) {
                        val termOcurrenceIndex = tt.lowercase(Locale.getDefault())
                            .indexOf(termToMatch.lowercase(Locale.getDefault()))
                        // Each token-term pair is checked on its own, so one token can count
                        // several matches.
                        if (termOcurrenceIndex != -1) {
                            termsMatched++
                            val termLength = termToMatch.length
                            // check for matching at the beginning
                            if (termOcurrenceIndex == 0 && termLength > 2) {
                                relevance += 5
                            }
                            // check for consecutively matched terms
                            if (termsMatched > 1 && termLength > 2 && termOffset > 0) {
                                // Applies to every match after the first whose token is not the
                                // first one, since termOffset counts tokens already passed.
                                relevance += 5
                            }

                            // longer terms weigh more
                            relevance += (4 * max(0, termToMatch.length - 2)).toLong()
                        }
                    }
                    termOffset++
                }
                // Fewer than five matches earn a flat 8. Example: the single token 'chatting' with
                // the term 'chat' scores 5 for the start, 8 for length, then 8 here, 21 in all.
                if (termsMatched < 5) relevance += 8
            }

            is Contact -> {
                val nameTokens = extractTerms(matchItem.name)
                // Contacts start at 10 and gain 5 for each name token starting with a term; tokens
                // 'Anna' and 'Berg' with the term 'an' score 15.
                relevance = 10L

                for (tt in nameTokens) {
                    for (termToMatch in searchTerms) {
                        if (tt.lowercase(Locale.getDefault())
                                .startsWith(termToMatch.lowercase(Locale.getDefault()))
                        ) {
                            relevance += 5
                        }
                    }
                }
            }

            else -> throw IllegalArgumentException("Unsupported match item type: $matchItem")
        }
        return relevance
    }

    /**
     * A term at a token's start adds 5 if longer than two characters, else nothing; a term inside
     * a token adds 1. Example: 'Billing issue' with 'bill' and 'ssu' scores 6.
     */
    fun calculateCaseHeaderRelevance(searchTerms: Array<String>, caseTitle: String): Int {
        val tokens = extractTerms(caseTitle)
        var relevance = 0
        for (tt in tokens) {
            for (termToMatch in searchTerms) {
                val termOccurrenceIndex = tt.lowercase(Locale.getDefault())
                    .indexOf(termToMatch.lowercase(Locale.getDefault()))
                if (termOccurrenceIndex != -1) {
                    val termLength = termToMatch.length
                    // if it matches at the beginning, give higher score
                    if (termOccurrenceIndex == 0) {
                        if (termLength > 2) {
                            relevance += 5
                        }
                    } else {
                        relevance += 1
                    }
                }
            }
        }
        return relevance
    }

    companion object {
        val GLOBAL_SEARCH_TYPES = arrayOf(ContactType.CONTACT, ContactType.GROUP)
    }
}
