/*
 * Returns the message's mentions as MentionsInfo, or null when there are no user or case mentions,
 * even if specialism mentions exist.
 */
package com.lanvovo.android.cases.data.model

fun CaseMessage.getMentionsInfo(): MentionsInfo? {
    return if (mentions.isEmpty() && caseMentions.isEmpty()) {
        null
    } else {
        MentionsInfo(this.mentions, this.caseMentions, this.specialismMentions)
    }
}
