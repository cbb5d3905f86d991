/*
 * Describes the openCreateCase navigation action and turns its values into the Bundle the
 * destination reads. The companion factory builds an OpenCreateCase. Its arguments getter writes
 * topic_details_list, section_id, tile_details and default_case_description_placeholder, the same
 * keys CreateCaseFragmentArgs.fromBundle requires or accepts. A fresh Bundle is built on every
 * read of arguments.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.models.TopicDetails
import java.io.Serializable

/**
 * The private constructor leaves the nested action class and the companion factory as the only
 * entry points.
 */
class ChooseTopicFragmentDirections private constructor() {
  data class OpenCreateCase(
    val topicDetailsList: Array<TopicDetails>,
    val sectionId: Long = -1L,
    val tileDetails: TileDetails,
    val defaultCaseDescriptionPlaceholder: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.openCreateCase

    /**
     * The annotation silences the warning raised by the casts of tileDetails below, which are
     * checked at runtime against TileDetails.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putParcelableArray("topic_details_list", this.topicDetailsList)
      // section_id is always written, even at its -1L default, so a reader that requires the key
      // always finds it.
      result.putLong("section_id", this.sectionId)
      // Parcelable is tried before Serializable, so a TileDetails implementing both is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putParcelable("tile_details", this.tileDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putSerializable("tile_details", this.tileDetails as Serializable)
      } else {
        throw UnsupportedOperationException(TileDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null placeholder is still stored under its key, so the reading side sees the key present
      // and gets null back.
      result.putString("default_case_description_placeholder", this.defaultCaseDescriptionPlaceholder)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as OpenCreateCase

      if (topicDetailsList != other.topicDetailsList) return false
      if (sectionId != other.sectionId) return false
      if (tileDetails != other.tileDetails) return false
      if (defaultCaseDescriptionPlaceholder != other.defaultCaseDescriptionPlaceholder) return false

      return true
    }

    override fun hashCode(): Int {
      // The array is hashed by content and the fields are combined with multiplier 31. tileDetails
      // is non-null here, so it is hashed directly with no 0 fallback.
      var result = topicDetailsList.contentHashCode()
      result = 31 * result + sectionId.hashCode()
      result = 31 * result + tileDetails.hashCode()
      result = 31 * result + (defaultCaseDescriptionPlaceholder?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OpenCreateCase(topicDetailsList=${topicDetailsList.contentToString()}, sectionId=$sectionId, tileDetails=$tileDetails, defaultCaseDescriptionPlaceholder=$defaultCaseDescriptionPlaceholder)"
    }
  }

  companion object {
    fun openCreateCase(
      topicDetailsList: Array<TopicDetails>,
      sectionId: Long = -1L,
      tileDetails: TileDetails,
      defaultCaseDescriptionPlaceholder: String? = null
    ): NavDirections = OpenCreateCase(topicDetailsList, sectionId, tileDetails, defaultCaseDescriptionPlaceholder)
  }
}
