/*
 * One contact hit, built by the protocol mapper from a proto SearchHit, with contact, tag,
 * relevance, two deeplinks and an analytics string.
 */
package com.lanvovo.android.search.data.model

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.data.model.Label

data class SearchHit(
    val contact: ContactInformation,
    val tag: Label,
    val searchRelevance: Long,
    val mainActionDeeplink: String,
    val avatarActionDeeplink: String,
    val analyticsStringParam: String)
