package com.lanvovo.android.promotion.data.model

/** A promotion shown as a card in a tab's list. */
typealias PromotionCardData = Promotion
