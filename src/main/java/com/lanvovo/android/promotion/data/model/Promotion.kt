/*
 * Holds one promotion's content for display: text, light and dark colours, call-to-action, media,
 * panels and an optional main tab. It can be passed between Android components because it is
 * Parcelable.
 */
package com.lanvovo.android.promotion.data.model

import android.os.Parcelable
import com.lanvovo.android.util.MainTab
import com.lanvovo.protocol.MiscProto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties. Every parameter has a default
 * (empty strings, UNRECOGNIZED enums, no panels), so a bare Promotion() is valid. ctaUrl and
 * mainTab may still be null.
 */
@Parcelize
data class Promotion(
    val promotionId: String = "",
    val displayStyle: MiscProto.Promotion.DisplayStyle = MiscProto.Promotion.DisplayStyle.UNRECOGNIZED,
    val backgroundColor: String = "",
    val backgroundColorDark: String = "",
    val headlineText: String = "",
    val headlineTextColor: String = "",
    val headlineTextColourDark: String = "",
    val bodyText: String = "",
    val bodyTextColour: String = "",
    val bodyTextColourDark: String = "",
    val ctaText: String = "",
    val ctaUrl: String? = "",
    val mediaType: MiscProto.Promotion.MediaType = MiscProto.Promotion.MediaType.UNRECOGNIZED,
    val mediaUrl: String = "",
    val panels: List<Panel> = listOf(),
    val panelButton: PanelButton = PanelButton(),
    val mainTab: MainTab? = null
) : Parcelable
