/*
 * Parcelable tile model that holds its topics as an array, with equals and hashCode written by
 * hand so the topicDetails array is compared by content instead of by reference, as the generated
 * data-class members would do.
 */
package com.lanvovo.android.cases.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TileDetails(
    val id: Long,
    val title: String?,
    val type: Int,
    val associationId: Int = 0,
    val topicDetails: Array<TopicDetails> = emptyArray()
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TileDetails

        if (id != other.id) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (associationId != other.associationId) return false
        // contentEquals compares element by element in order, using TopicDetails.equals.
        if (!topicDetails.contentEquals(other.topicDetails)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + associationId
        result = 31 * result + topicDetails.contentHashCode()
        return result
    }
}
