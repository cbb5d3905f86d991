/*
 * Parcelable content of a promotion page and its button, with defaults on every field, so a page
 * without media has type NONE and empty strings.
 */
package com.lanvovo.android.promotion.data.model

import android.os.Parcelable
import com.lanvovo.protocol.MiscProto
import kotlinx.parcelize.Parcelize

/** One page of a promotion's panel: media (image or animation) above a headline and a body. */
@Parcelize
data class Panel(
    val mediaType: MiscProto.Promotion.MediaType = MiscProto.Promotion.MediaType.NONE,
    val mediaUrl: String = "",
    val headlineText: String = "",
    val bodyText: String = ""
) : Parcelable

/**
 * A second name for Panel; both names refer to the same class.
 */
typealias PromotionPanel = Panel

/** The call to action under a promotion's panel; hidden when its text is empty. */
@Parcelize
data class PanelButton(val text: String = "", val actionUrl: String = "") : Parcelable
