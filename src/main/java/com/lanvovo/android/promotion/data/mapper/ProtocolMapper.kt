/*
 * Maps protocol promotion messages to app model objects by copying their fields one to one. The
 * Promotion conversion adds the tab given by the caller, converts each panel in list order and the
 * single panel button through the nested convertTo functions, and passes the call-to-action URL
 * through orNull.
 */
package com.lanvovo.android.promotion.data.mapper

import com.lanvovo.android.promotion.data.model.Panel
import com.lanvovo.android.promotion.data.model.PanelButton
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.orNull
import com.lanvovo.protocol.MiscProto

internal fun MiscProto.Promotion.convertTo(
    targetSection: MainTab
) = Promotion(
    promotionId = this.promotionId,
    displayStyle = this.displayStyle,
    backgroundColor = this.backgroundColour,
    backgroundColorDark = this.backgroundColourDark,
    headlineText = this.headlineText,
    headlineTextColor = this.headlineTextColour,
    headlineTextColourDark = this.headlineTextColourDark,
    bodyText = this.bodyText,
    bodyTextColour = this.bodyTextColour,
    bodyTextColourDark = this.bodyTextColourDark,
    ctaText = this.ctaText,
    ctaUrl = this.ctaActionUrl.orNull(),
    mediaType = this.mediaType,
    mediaUrl = this.mediaUrl,
    panels = this.panelsList.map { it.convertTo() },
    panelButton = this.panelButton.convertTo(),
    mainTab = targetSection
)

internal fun MiscProto.Promotion.Panel.convertTo() = Panel(
    mediaType = this.mediaType,
    mediaUrl = this.mediaUrl,
    headlineText = this.headlineText,
    bodyText = this.bodyText
)

internal fun MiscProto.Promotion.PanelButton.convertTo() = PanelButton(
    text = this.text,
    actionUrl = this.actionUrl
)
