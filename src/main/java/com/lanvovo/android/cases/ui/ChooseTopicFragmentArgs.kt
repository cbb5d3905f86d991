/*
 * Rebuilds the arguments of a topic-choosing screen from a navigation Bundle and holds them as
 * read-only values. fromBundle reads each key in turn. It requires select_multiple and
 * topic_details_list, and falls back to -1L or null for the other three. It then hands all five
 * values to the constructor. equals, hashCode and toString give the holder value-style behaviour,
 * and the topic array is hashed and printed by its contents.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.models.TopicDetails
import java.io.Serializable
import kotlin.jvm.JvmStatic

class ChooseTopicFragmentArgs(
  val selectMultiple: Boolean,
  val topicDetailsList: Array<TopicDetails>,
  val sectionId: Long = -1L,
  val tileDetails: TileDetails? = null,
  val defaultCaseDescriptionPlaceholder: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseTopicFragmentArgs {
      // The class loader is set before any read so that parcelled TopicDetails and TileDetails
      // values can be unmarshalled with this class's own loader.
      bundle.classLoader = ChooseTopicFragmentArgs::class.java.classLoader
      val __selectMultiple : Boolean
      if (bundle.containsKey("select_multiple")) {
        __selectMultiple = bundle.getBoolean("select_multiple")
      }
      else {
        // select_multiple has no fallback, so a Bundle without it is rejected instead of being
        // read as false.
        throw IllegalArgumentException("Required argument \"select_multiple\" is missing and does not have an android:defaultValue")
      }
      val __topicDetailsList : Array<TopicDetails>?
      if (bundle.containsKey("topic_details_list")) {
        // Each element is cast to TopicDetails, so an array holding any other Parcelable type
        // fails with ClassCastException. A key that is present but holds a null array reaches the
        // null check below.
        __topicDetailsList = bundle.getParcelableArray("topic_details_list")?.map { it as TopicDetails }?.toTypedArray()
        if (__topicDetailsList == null) {
          throw IllegalArgumentException("Argument \"topic_details_list\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"topic_details_list\" is missing and does not have an android:defaultValue")
      }
      val __sectionId : Long
      if (bundle.containsKey("section_id")) {
        __sectionId = bundle.getLong("section_id")
      }
      else {
        // An absent section_id becomes -1L, the same value as the constructor default.
        __sectionId = -1L
      }
      val __tileDetails : TileDetails?
      if (bundle.containsKey("tile_details")) {
        // The type check runs at runtime on TileDetails itself. A null stored under tile_details
        // passes through as null, the same as an absent key.
        if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
          __tileDetails = bundle.get("tile_details") as TileDetails?
        }
        else {
          throw UnsupportedOperationException(TileDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      else {
        __tileDetails = null
      }
      val __defaultCaseDescriptionPlaceholder : String?
      if (bundle.containsKey("default_case_description_placeholder")) {
        // getString returns null when the key maps to null, so a present-but-null placeholder and
        // an absent one end up the same.
        __defaultCaseDescriptionPlaceholder = bundle.getString("default_case_description_placeholder")
      }
      else {
        __defaultCaseDescriptionPlaceholder = null
      }
      return ChooseTopicFragmentArgs(__selectMultiple, __topicDetailsList, __sectionId, __tileDetails, __defaultCaseDescriptionPlaceholder)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ChooseTopicFragmentArgs

    if (selectMultiple != other.selectMultiple) return false
    if (topicDetailsList != other.topicDetailsList) return false
    if (sectionId != other.sectionId) return false
    if (tileDetails != other.tileDetails) return false
    if (defaultCaseDescriptionPlaceholder != other.defaultCaseDescriptionPlaceholder) return false

    return true
  }

  override fun hashCode(): Int {
    // Fields are combined with multiplier 31 and selectMultiple seeds the result, for example true
    // gives 31 * 1 plus the array's content hash before sectionId is mixed in. Null fields
    // contribute 0.
    var result = if (selectMultiple) 1 else 0
    result = 31 * result + topicDetailsList.contentHashCode()
    result = 31 * result + sectionId.hashCode()
    result = 31 * result + (tileDetails?.hashCode() ?: 0)
    result = 31 * result + (defaultCaseDescriptionPlaceholder?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // contentToString lists the topic array's elements rather than printing the array reference.
    return "ChooseTopicFragmentArgs(selectMultiple=$selectMultiple, topicDetailsList=${topicDetailsList.contentToString()}, sectionId=$sectionId, tileDetails=$tileDetails, defaultCaseDescriptionPlaceholder=$defaultCaseDescriptionPlaceholder)"
  }
}
