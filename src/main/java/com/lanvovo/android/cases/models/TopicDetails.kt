/*
 * Parcelable topic model whose equals compares all five properties, while hashCode stays the
 * generated data-class one over the same properties, so equal topics hash equally.
 */
package com.lanvovo.android.cases.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopicDetails(
    val topicId: Long,
    val name: String,
    val selected: Boolean = false,
    val bannerText: String = "",
    val dermatologyFlow: Boolean = false
) : Parcelable {

    override fun equals(other: Any?) =
        when {
            // The same instance skips the field checks.
            this === other -> true
            other is TopicDetails -> {
                topicId == other.topicId && name == other.name && selected == other.selected && bannerText == other.bannerText && dermatologyFlow == other.dermatologyFlow
            }
            else -> false
        }
}
