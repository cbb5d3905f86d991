package com.lanvovo.android.promotion.data.mapper

import com.lanvovo.android.promotion.data.model.Panel
import com.lanvovo.android.promotion.data.model.PanelButton
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.orNull
import com.lanvovo.protocol.MiscProto

/**
 * The tab is supplied by the caller because the protocol message does not carry it.
 */
internal fun MiscProto.Promotion.convertTo(
    mainTab: MainTab
) = Promotion(
    id = this.promotionId,
    displayStyle = this.displayStyle,
    questBackgroundColor = this.backgroundColour,
    questBackgroundColorDark = this.backgroundColourDark,
    questHeadline = this.headlineText,
    questHeadlineColor = this.headlineTextColour,
    questHeadlineColorDark = this.headlineTextColourDark,
    questBody = this.bodyText,
    questBodyColor = this.bodyTextColour,
    questBodyColorDark = this.bodyTextColourDark,
    questCTAText = this.ctaText,
    questCTAActionUrl = this.ctaActionUrl.orNull(),
    questMediaType = this.mediaType,
    questMediaURL = this.mediaUrl,
    panels = this.panelsList.map { it.convertTo() },
    panelButton = this.panelButton.convertTo(),
    mainTab = mainTab
)

/**
 * Panels keep the server's order because map preserves list order.
 */
internal fun MiscProto.Promotion.Panel.convertTo() = Panel(
    mediaType = this.mediaType,
    mediaURL = this.mediaUrl,
    panelHeadline = this.headlineText,
    panelBody = this.bodyText
)

internal fun MiscProto.Promotion.PanelButton.convertTo() = PanelButton(
    text = this.text,
    actionUrl = this.actionUrl
)
