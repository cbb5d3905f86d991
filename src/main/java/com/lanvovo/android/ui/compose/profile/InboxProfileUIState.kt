package com.lanvovo.android.ui.compose.profile

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.data.model.TeamView

/** A team inbox's profile screen: the team, the viewing user and the team's administrators. */
data class InboxProfileUIState(
    val teamView: TeamView? = null,
    val userId: Long = 0,
    val administrators: List<ContactInformation> = emptyList()
)
