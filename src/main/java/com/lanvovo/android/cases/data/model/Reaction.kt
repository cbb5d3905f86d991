/*
 * Pairs a protocol reaction type with a flag and a total count for that type.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.protocol.CasesProto

data class Reaction(val type: CasesProto.ReactionInfo.Reaction.ReactionType,
                    val youReacted: Boolean,
                    val totalReacted: Int)
