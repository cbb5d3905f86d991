/*
 * Holds contact search hits, modal definitions keyed by string and a SearchV3 request; every field
 * except the request defaults to empty.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.data.model.ModalDefinition
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.protocol.ContactsProto

data class ContactEntries(
    val contacts: List<SearchHit> = emptyList(),
    val modalDefinitionsMap: Map<String, ModalDefinition> = emptyMap(),
    val analyticsContext: String = "",
    val searchRequest: ContactsProto.SearchV3.Request,
    val viewMoreDeepLink: String = "",
) {
    /**
     * Evaluated once at construction from the request's scope and stored, not recomputed on each
     * read.
     */
    val isLanvovoNetwork: Boolean =
        searchRequest.scope == ContactsProto.SearchV3.Request.SearchScope.LANVOVO_NETWORK
}
