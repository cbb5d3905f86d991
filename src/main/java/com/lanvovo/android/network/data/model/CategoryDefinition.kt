/*
 * Holds one category's numeric id, display title and highlight styling.
 */
package com.lanvovo.android.network.data.model

import com.lanvovo.android.data.model.StylingInfo

data class CategoryDefinition(val categoryId: Long, val title: String, val highlightColour: StylingInfo)
