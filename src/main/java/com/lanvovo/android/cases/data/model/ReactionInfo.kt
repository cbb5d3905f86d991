/*
 * Groups reactions with an enabled flag; the defaults give an empty, disabled set.
 */
package com.lanvovo.android.cases.data.model

data class ReactionInfo (
        val reactions: List<Reaction> = emptyList(),
        val enabled: Boolean = false
)
