/*
 * Holds one spaces section as an immutable value: its id, name and logo, display and header style,
 * tiles, terms dialog text, tab, unread count, promotion, and its entries, contact entries and
 * network entries.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.protocol.MiscProto
import com.lanvovo.protocol.SpacesProto

/**
 * No field has a default, so callers must supply every one; headerButton is the only field that
 * may be null.
 */
data class SpacesSection(
        val sectionId: Long,
        val sectionName: String,
        val logoUrl: String,
        val description: String,
        val associationId: Int,
        val style: SpacesProto.SpacesResponse.SpacesSection.Style,
        val tileList: List<TileInfo>,
        val showTermsDialog: Boolean,
        val termsDialogHtml: String,
        val termsDialogAccept: String,
        val tab: MiscProto.CasesTab,
        val unreadCount: Int,
        val promotion: Promotion,
        val headerStyle: SpacesProto.SpacesResponse.SpacesSection.HeaderStyle,
        val headerButton: TileInfo?,
        val entries: Entries,
        val contactEntries: ContactEntries,
        val networkEntries: NetworkEntries
)
