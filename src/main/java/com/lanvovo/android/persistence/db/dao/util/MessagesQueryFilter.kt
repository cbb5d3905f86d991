/*
 * Holds the parameters of a messages query: contact, topic, topic checking, base timestamp, status
 * and row limit. Hand-written equals and hashCode compare all six fields, so filters with equal
 * values match as map keys or in sets.
 */
package com.lanvovo.android.persistence.db.dao.util

class MessagesQueryFilter(
    val contactId: Long?,
    val topicId: Int? = null,
    val checkTopics: Boolean = true,
    private val baseTs: Long? = null,
    private val msgStatus: Int? = null,
    val limit: Int? = null,
) {
    /**
     * Requires a non-null contactId and keeps checkTopics true, with baseTs and msgStatus null.
     */
    constructor(contactId: Long, topicId: Int?, limit: Int? = null) : this(
        contactId = contactId,
        topicId = topicId,
        checkTopics = true,
        baseTs = null,
        msgStatus = null,
        limit = limit,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesQueryFilter) return false
        if (contactId != other.contactId) return false
        if (topicId != other.topicId) return false
        if (checkTopics != other.checkTopics) return false
        if (baseTs != other.baseTs) return false
        if (msgStatus != other.msgStatus) return false
        if (limit != other.limit) return false
        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0 and checkTopics as 1 or 0, each folded in with 31. With every field null
        // and checkTopics true, the steps give 0, 0, 1, 31, 961 and then 29791.
        var h = contactId?.hashCode() ?: 0
        h = 31 * h + (topicId?.hashCode() ?: 0)
        h = 31 * h + (if (checkTopics) 1 else 0)
        h = 31 * h + (baseTs?.hashCode() ?: 0)
        h = 31 * h + (msgStatus?.hashCode() ?: 0)
        h = 31 * h + (limit?.hashCode() ?: 0)
        return h
    }

    override fun toString(): String {
        // The private baseTs and msgStatus are shown here even though callers cannot read them
        // directly.
        return "MessagesQueryFilter(contactId=$contactId, topicId=$topicId, checkTopics=$checkTopics, baseTs=$baseTs, msgStatus=$msgStatus, limit=$limit)"
    }
}
