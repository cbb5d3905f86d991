/*
 * Supplies a serializer for the AddMembers destination object, which encodes it by serial name
 * alone, with no class annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvovo.android.teamhandle.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Each call runs the lambda again and builds a new serializer instance.
 */
object AddMembersSerializer : () -> KSerializer<CreateInboxTeamActivity.CreateInboxTeamDestinations.AddMembers> by {
    ObjectSerializer(
        "com.lanvovo.android.teamhandle.ui.CreateInboxTeamActivity.CreateInboxTeamDestinations.AddMembers",
        CreateInboxTeamActivity.CreateInboxTeamDestinations.AddMembers,
        emptyArray()
    )
}
