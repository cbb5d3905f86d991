/*
 * Hosts the promotion panel screen, with all content coming from its layout.
 */
package com.lanvovo.android.promotion.ui

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class PromotionPanelActivity : DefaultLanvovoActivity(R.layout.activity_promotion_panel)
