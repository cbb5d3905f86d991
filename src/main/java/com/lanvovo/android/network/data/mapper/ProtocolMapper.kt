/*
 * Converts protobuf feed, network-header, network-card, search and terms messages into the app's
 * network data models. FeedResponse.convertTo is the entry point for feeds: it maps each list
 * entry, and each entry then passes its sub-messages to the case, contact, promotion and
 * network-entry mappers. NetworkHeaderResponse.convertTo handles headers and also builds a
 * two-level filter list from flat case filters. The mappers keep no state, and the two suspend
 * ones pass a Context down to case-header conversion.
 */
package com.lanvovo.android.network.data.mapper

import android.content.Context
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.topicfilter.data.model.toFilterItem
import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.network.data.model.CategoryDefinition
import com.lanvovo.android.network.data.model.NetworkCard
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.data.model.NetworkFeedEntryHeader
import com.lanvovo.android.network.data.model.NetworkFeedListEntry
import com.lanvovo.android.network.data.model.NetworkFeedResponse
import com.lanvovo.android.network.data.model.NetworkHeaderResponse
import com.lanvovo.android.network.data.model.NetworkTerms
import com.lanvovo.android.network.data.model.SearchRequest
import com.lanvovo.android.promotion.data.mapper.convertTo
import com.lanvovo.android.util.MainTab
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.FeedProto
import com.lanvovo.protocol.SpacesProto

/**
 * Entries keep the order of the proto list and each gets the same Context; an empty proto list
 * yields an empty entryList.
 */
internal suspend fun FeedProto.FeedResponse.convertTo(context: Context) =
    NetworkFeedResponse(
        version = this.version,
        entryList = this.entryList.map { entry -> entry.convertTo(context) },
        nextPage = this.nextPage,
        showBadge = this.showBadge,
        emptyState = this.emptyState.convertTo(),
        createCaseTemplateList = this.createCaseTemplatesList.map { it.convertTo() }
    )

/**
 * Every sub-message is converted whatever the entryType is, so an entry's unset message fields are
 * mapped as well; entryType is also forwarded into NetworkEntries, and promotions are tagged with
 * MainTab.NETWORK_FEED.
 */
internal suspend fun FeedProto.FeedListEntry.convertTo(context: Context) =
    NetworkFeedListEntry(
        entryType = this.entryType,
        entryId = this.entryId,
        caseHeader = this.caseHeader.convertTo(context),
        networkFeedEntryHeader = this.entryHeader.convertTo(),
        networkEntries = this.networkEntries.convertTo(this.entryType),
        contactEntries = this.contactEntries.convertTo(),
        promotion = this.promotion.convertTo(MainTab.NETWORK_FEED)
    )

/**
 * The header title and the deeplink it opens.
 */
internal fun FeedProto.FeedListEntry.FeedEntryHeader.convertTo() =
    NetworkFeedEntryHeader(
        title = this.title,
        deeplink = this.deeplink
    )

/**
 * Case search filters are grouped by the list mapper below: with group-0 filters 5 and 7, a
 * STANDARD filter whose filterGroup is 5 becomes a child of 5, while a non-STANDARD filter in
 * group 5 is dropped.
 */
internal fun FeedProto.NetworkHeaderResponse.convertTo() =
    NetworkHeaderResponse(
        networkId = this.networkId,
        name = this.name,
        logoUrl = this.logoUrl,
        heroImageUrl = this.heroImageUrl,
        heroColour = this.heroColour.convertTo(),
        memberAvatars = this.memberAvatarsList.map { it.convertTo() },
        memberCount = this.memberCount,
        memberSearchRequest = this.memberSearchRequest,
        categories = this.categoriesList.map { it.convertTo() },
        createCaseTemplate = this.createCaseTemplate.convertTo(),
        caseListFilterList = this.caseSearchFiltersList.convertTo()
    )

// Top-level filters (group 0), each with its standard child filters
internal fun List<SpacesProto.CaseListFilter>.convertTo() =
    this.filter { it.filterGroup == 0L }.map { parentFilter ->
        parentFilter.toFilterItem(
            this.filter { filter ->
                filter.filterType == SpacesProto.CaseListFilter.FilterType.STANDARD &&
                    filter.filterGroup == parentFilter.filterId
            }.map { it.toFilterItem() }.toList()
        )
    }

/**
 * Colour is converted by the imported colour mapper, like heroColour in the header.
 */
internal fun FeedProto.NetworkHeaderResponse.CategoryDefinition.convertTo() =
    CategoryDefinition(
        categoryId = this.categoryId,
        title = this.title,
        highlightColour = this.highlightColour.convertTo()
    )

/**
 * Each card gets the analyticsContext of the enclosing NetworkEntries, replacing the empty value
 * NetworkCard.convertTo sets; type stays null unless a feed entry supplies it.
 */
internal fun SpacesProto.NetworkEntries.convertTo(type: FeedProto.FeedListEntry.FeedEntryType? = null) =
    NetworkEntries(
        networkCards = this.networksList.map { item ->
            item.convertTo().copy(analyticsContext = this.analyticsContext)
        },
        type = type
    )

/**
 * Cards carry no analytics context of their own, so the field starts empty and relies on
 * NetworkEntries.convertTo to fill it.
 */
internal fun SpacesProto.NetworkEntries.NetworkCard.convertTo() =
    NetworkCard(
        id = this.networkId,
        name = this.name,
        logoUrl = this.logoUrl,
        contacts = this.contactsList.map { it.convertTo() },
        contactsSubText = this.contactsSubText,
        analyticsContext = "",
        actionType = this.action,
        searchRequest = this.searchRequest.convertTo(),
        terms = this.terms.convertTo()
    )

/**
 * Copies every request field unchanged, so a card's search can be replayed with the same page,
 * scope and association.
 */
internal fun ContactsProto.SearchV3.Request.convertTo() =
    SearchRequest(
        query = this.query,
        page = this.page,
        scope = this.scope,
        associationId = this.associationId,
        context = this.context,
        previewCarousel = this.previewCarousel
    )

/**
 * Terms flag, HTML and button text are copied as-is; no HTML processing happens here.
 */
internal fun SpacesProto.NetworkTerms.convertTo() =
    NetworkTerms(
        showTerms = this.showTerms,
        termsHtml = this.termsHtml,
        termsAcceptButtonText = this.termsAcceptButtonText
    )
