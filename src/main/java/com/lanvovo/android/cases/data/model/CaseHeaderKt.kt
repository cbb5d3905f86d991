/*
 * Builds a one-line subtitle for a case header from its topic names and case alias, and returns
 * null only when both are empty.
 */
package com.lanvovo.android.cases.data.model

fun CaseHeader.getSubTitle(shortVersion: Boolean = false, filteredTopicsIds: LongArray? = null): String? {
    return if (this.topic.isNotEmpty()) {
        var topicSubTitle = if (shortVersion) {
            // A null filter accepts every topic; if a filter is given and no topic matches, first
            // throws NoSuchElementException.
            val topic = this.topic.first { filteredTopicsIds?.contains(it.topicId) ?: true }
            topic.name.run {
                // The suffix counts the other topics, so three topics give "Name+2".
                if (this@getSubTitle.topic.size > 1) {
                    "$this+${this@getSubTitle.topic.size - 1}"
                } else {
                    this
                }
            }
        } else {
            this.topic.joinToString(", ") { it.name }
        }
        if (this.caseAlias.isNotEmpty()) {
            topicSubTitle = "${this.caseAlias} | $topicSubTitle"
        }
        return topicSubTitle
    } else {
        if (this.caseAlias.isNotEmpty()) {
            this.caseAlias
        } else {
            null
        }
    }
}
