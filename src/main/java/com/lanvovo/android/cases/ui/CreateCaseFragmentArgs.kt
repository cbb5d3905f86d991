/*
 * Rebuilds the arguments of a case-creation screen from a navigation Bundle. fromBundle requires
 * topic_details_list, section_id and a non-null tile_details, and throws IllegalArgumentException
 * when any of them is missing or null. default_case_description_placeholder falls back to null.
 * The checked values go to the constructor, and equals, hashCode and toString give the holder
 * value-style behaviour.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.models.TopicDetails
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Unlike the topic-choosing arguments, sectionId has no default here and tileDetails cannot be
 * null.
 */
class CreateCaseFragmentArgs(
  val topicDetailsList: Array<TopicDetails>,
  val sectionId: Long,
  val tileDetails: TileDetails,
  val defaultCaseDescriptionPlaceholder: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateCaseFragmentArgs {
      // The class loader is set first so that the parcelled TopicDetails and TileDetails read
      // below can be unmarshalled.
      bundle.classLoader = CreateCaseFragmentArgs::class.java.classLoader
      val __topicDetailsList : Array<TopicDetails>?
      if (bundle.containsKey("topic_details_list")) {
        // Elements are cast one by one, so a foreign Parcelable in the array throws
        // ClassCastException.
        __topicDetailsList = bundle.getParcelableArray("topic_details_list")?.map { it as TopicDetails }?.toTypedArray()
        if (__topicDetailsList == null) {
          throw IllegalArgumentException("Argument \"topic_details_list\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"topic_details_list\" is missing and does not have an android:defaultValue")
      }
      val __sectionId : Long
      // There is no fallback here, so a Bundle without section_id is rejected instead of being
      // read as 0 or -1L.
      if (bundle.containsKey("section_id")) {
        __sectionId = bundle.getLong("section_id")
      }
      else {
        throw IllegalArgumentException("Required argument \"section_id\" is missing and does not have an android:defaultValue")
      }
      // This is declared nullable because the stored value may be null. The check after the branch
      // narrows it to TileDetails for the constructor.
      val __tileDetails : TileDetails?
      if (bundle.containsKey("tile_details")) {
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
        throw IllegalArgumentException("Required argument \"tile_details\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null reaches this check. For example, a Bundle filled with
      // putParcelable("tile_details", null) fails here instead of at construction.
      if (__tileDetails == null) {
        throw IllegalArgumentException("Argument \"tile_details\" is marked as non-null but was passed a null value.")
      }
      val __defaultCaseDescriptionPlaceholder : String?
      if (bundle.containsKey("default_case_description_placeholder")) {
        // Present-but-null and absent keys both yield null.
        __defaultCaseDescriptionPlaceholder = bundle.getString("default_case_description_placeholder")
      }
      else {
        __defaultCaseDescriptionPlaceholder = null
      }
      return CreateCaseFragmentArgs(__topicDetailsList, __sectionId, __tileDetails, __defaultCaseDescriptionPlaceholder)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as CreateCaseFragmentArgs

    if (topicDetailsList != other.topicDetailsList) return false
    if (sectionId != other.sectionId) return false
    if (tileDetails != other.tileDetails) return false
    if (defaultCaseDescriptionPlaceholder != other.defaultCaseDescriptionPlaceholder) return false

    return true
  }

  override fun hashCode(): Int {
    // The topic array contributes its content hash, and each later field is folded in as 31 *
    // result plus its hash. A null placeholder adds 0.
    var result = topicDetailsList.contentHashCode()
    result = 31 * result + sectionId.hashCode()
    result = 31 * result + tileDetails.hashCode()
    result = 31 * result + (defaultCaseDescriptionPlaceholder?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // contentToString prints the topic array's elements rather than its reference.
    return "CreateCaseFragmentArgs(topicDetailsList=${topicDetailsList.contentToString()}, sectionId=$sectionId, tileDetails=$tileDetails, defaultCaseDescriptionPlaceholder=$defaultCaseDescriptionPlaceholder)"
  }
}
