/*
 * Extension functions that turn protobuf search messages into the app's search models: a section
 * maps each of its hits in order, and each hit hands its contact and tag to the convertTo
 * overloads imported from the contacts and data mappers.
 */
package com.lanvovo.android.search.data.mapper

import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.search.data.model.CaseSearchCard
import com.lanvovo.android.search.data.model.CaseSearchType
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.data.model.SearchSection
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto

/**
 * Every card gets type SEARCH_CARD and an empty query, whatever the response held.
 */
fun CasesProto.CaseSearchResponse.CaseSearchCard.convertTo(): CaseSearchCard = CaseSearchCard(
    title = title,
    subtitle = subtitle,
    iconUrl = iconUrl,
    deeplink = deeplink,
    analyticsContext = analyticsContext,
    type = CaseSearchType.SEARCH_CARD,
    "")

fun ContactsProto.SearchV3.SearchSection.convertTo(): SearchSection = SearchSection(
    title,
    hitsList.map { it.convertTo() })

fun ContactsProto.SearchV3.SearchHit.convertTo(): SearchHit = SearchHit(
    contact.convertTo(),
    tag.convertTo(),
    searchRelevance,
    mainActionDeeplink,
    avatarActionDeeplink,
    analyticsStringParam)
