/*
 * Builds the navigation action that opens the topic filter screen, packing its inputs into a
 * Bundle under fixed string keys. Callers use filterTopics, which fills in defaults and returns a
 * FilterTopics whose arguments getter builds a fresh Bundle on each read.
 */
package com.lanvovo.android.network.search.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import java.io.Serializable

class NetworkSearchFragmentDirections private constructor() {
    data class FilterTopics(
        val topicItemList: Array<TopicItem>,
        val title: String,
        val sectionId: Long,
        val tileDetails: TileDetails?,
        val defaultCaseDescriptionPlaceholder: String?,
        val preselectedIds: LongArray?,
    ) : NavDirections {
        /**
         * Navigation resolves this id against the filter_topics action in the navigation graph.
         */
        override val actionId: Int = R.id.filter_topics

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("topic_item_list", this.topicItemList)
                result.putLong("section_id", this.sectionId)
                // TileDetails is checked at runtime: if it is Parcelable it is stored as a
                // parcelable, otherwise if Serializable as a serializable; if it is neither, no
                // tile_details key is written.
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putParcelable("tile_details", this.tileDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
                    result.putSerializable("tile_details", this.tileDetails as Serializable?)
                }
                // The nullable description and preselected ids are stored even when null, so their
                // keys exist with a null value.
                result.putString("default_case_description_placeholder",
                        this.defaultCaseDescriptionPlaceholder)
                result.putString("title", this.title)
                result.putLongArray("preselected_ids", this.preselectedIds)
                return result
            }
    }

    companion object {
        /**
         * sectionId defaults to -1L and the optional arguments default to null.
         */
        public fun filterTopics(
            topicItemList: Array<TopicItem>,
            title: String,
            sectionId: Long = -1L,
            tileDetails: TileDetails? = null,
            defaultCaseDescriptionPlaceholder: String? = null,
            preselectedIds: LongArray? = null,
        ): NavDirections = FilterTopics(
                topicItemList = topicItemList,
                title = title,
                sectionId = sectionId,
                tileDetails = tileDetails,
                defaultCaseDescriptionPlaceholder = defaultCaseDescriptionPlaceholder,
                preselectedIds = preselectedIds)
    }
}
