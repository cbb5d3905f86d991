package com.lanvovo.android.network.data.model

import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.topicfilter.data.model.FilterItem
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.data.model.StylingInfo
import com.lanvovo.protocol.ContactsProto

/**
 * Header data of a network.
 */
data class NetworkHeaderResponse(
    val networkId: Long,
    val name: String,
    val logoUrl: String,
    val heroImageUrl: String,
    val heroColour: StylingInfo,
    val memberAvatars: List<ContactInformation>,
    val memberCount: Int,
    val memberSearchRequest: ContactsProto.SearchV3.Request,
    val categories: List<CategoryDefinition>,
    val createCaseTemplate: CreateCaseTemplate,

    val caseListFilterList: List<FilterItem>
)
