/*
 * Pairs a mention suggestion with its row type and optional header text.
 */
package com.lanvovo.android.ui.util.mentions

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible

data class ContactMentionItem(
    val suggestible: Suggestible,
    val data: String? = null,
    val type: ContactMentionType
)
