/*
 * Header data for a list item: a title, optional provider and deeplink.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.search.ui.util.ContextualInfoProvider

data class ListItemHeader(
  val title: String,
  val contextualInfoProvider: ContextualInfoProvider? = null,
  val deeplink: String? = null
)
