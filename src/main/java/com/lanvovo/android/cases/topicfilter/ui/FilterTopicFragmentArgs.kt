/*
 * Carries the arguments of the topic filter screen and rebuilds them from a Bundle. fromBundle
 * reads each snake_case key. It requires topic_item_list and title to be present and non-null.
 * Optional keys fall back to -1 for section_id and null for the rest. FilterTopicFragment reads
 * the result through navArgs and uses only title.
 */
package com.lanvovo.android.cases.topicfilter.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import java.io.Serializable

/**
 * defaultCaseDescriptionPlaceholder is nullable but has no default, so callers building this
 * directly must always pass it.
 */
data class FilterTopicFragmentArgs(

    /**
     * topicItemList
     */
    val topicItemList: Array<TopicItem>,

    /**
     * title
     */
    val title: String,

    val sectionId: Long = -1,

    /**
     * tileDetails
     */
    val tileDetails: TileDetails? = null,

    /**
     * default placeholder
     */
    val defaultCaseDescriptionPlaceholder: String?,

    val preselectedIds: LongArray? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterTopicFragmentArgs {
            // Sets the class loader so the Parcelable TopicItem and TileDetails values can be
            // unparcelled with this app's classes.
            bundle.classLoader = FilterTopicFragmentArgs::class.java.classLoader
            val __topicItemList: Array<TopicItem>?
            if (bundle.containsKey("topic_item_list")) {
                // Each element is cast to TopicItem, so an element of another Parcelable type
                // throws ClassCastException. A null array gives null and fails the check below.
                __topicItemList =
                    (bundle.getParcelableArray("topic_item_list")?.map { it as TopicItem })
                        ?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"topic_item_list\" is missing and does not have an android:defaultValue")
            }
            if (__topicItemList == null) {
                throw IllegalArgumentException("Argument \"topic_item_list\" is marked as non-null but was passed a null value.")
            }
            // A missing section_id gives -1; a present key is read as a long.
            val __sectionId: Long = if (bundle.containsKey("section_id")) {
                bundle.getLong("section_id");
            } else {
                -1
            }
            val __tileDetails: TileDetails?
            if (bundle.containsKey("tile_details")) {
                // Both checks look at the class, not the stored value, so if TileDetails
                // implemented neither interface, any bundle with this key would throw.
                if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(TileDetails::class.java)
                ) {
                    // A stored null is accepted and gives a null tileDetails.
                    __tileDetails = bundle.get("tile_details") as TileDetails?
                } else {
                    throw UnsupportedOperationException(
                        TileDetails::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __tileDetails = null
            }

            val __defaultCaseDescriptionPlaceholder: String?
            if (bundle.containsKey("default_case_description_placeholder")) {
                // A present key holding null also gives null, the same as a missing key.
                __defaultCaseDescriptionPlaceholder =
                    bundle.getString("default_case_description_placeholder")
            } else {
                __defaultCaseDescriptionPlaceholder = null
            }

            val __title: String?
            if (bundle.containsKey("title")) {
                // Unlike the other strings, title must be both present and non-null; each failing
                // case throws.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __preselectedIds: LongArray?
            if (bundle.containsKey("preselected_ids")) {
                // A present key mapped to null gives null, the same as a missing key.
                __preselectedIds = bundle.getLongArray("preselected_ids")
            } else {
                __preselectedIds = null
            }

            // Values are passed positionally in constructor order: list, title, section, tile
            // details, placeholder, preselected ids.
            return FilterTopicFragmentArgs(
                __topicItemList,
                __title,
                __sectionId,
                __tileDetails,
                __defaultCaseDescriptionPlaceholder,
                __preselectedIds
            )
        }
    }
}
