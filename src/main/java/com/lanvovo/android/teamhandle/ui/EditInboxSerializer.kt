/*
 * Supplies a serializer for the EditInbox destination object, which encodes it by serial name
 * alone, with no class annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvovo.android.teamhandle.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Each call runs the lambda again and builds a new serializer instance.
 */
object EditInboxSerializer : () -> KSerializer<CreateInboxTeamActivity.CreateInboxTeamDestinations.EditInbox> by {
    ObjectSerializer(
        "com.lanvovo.android.teamhandle.ui.CreateInboxTeamActivity.CreateInboxTeamDestinations.EditInbox",
        CreateInboxTeamActivity.CreateInboxTeamDestinations.EditInbox,
        emptyArray()
    )
}
