/*
 * Builds the navigation actions that lead away from the cases terms dialog. Each nested data class
 * implements NavDirections by pairing a fixed action id with an argument Bundle that is rebuilt
 * every time `arguments` is read. The companion factories return these as plain NavDirections for
 * a NavController to navigate with. The Bundle keys written here have to match the names the
 * destination screens read.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.models.TopicDetails
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it serves only as a namespace for
 * the nested directions and the factories.
 */
class CasesTermsDialogFragmentDirections private constructor() {
  data class ViewNetwork(
    val searchScope: Int,
    val associationId: Int
  ) : NavDirections {
    override val actionId: Int get() = R.id.viewNetwork

    /**
     * Each read returns a new Bundle, so changing it does not affect later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("search_scope", this.searchScope)
      result.putInt("association_id", this.associationId)
      return result
    }
  }

  /**
   * Because it is a data class holding an Array, equals and hashCode compare `topicDetailsList` by
   * reference rather than by its contents.
   */
  data class ChooseTopicForNewCase(
    val selectMultiple: Boolean,
    val topicDetailsList: Array<TopicDetails>,
    val sectionId: Long,
    val tileDetails: TileDetails?,
    val defaultCaseDescriptionPlaceholder: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.choose_topic_for_new_case

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("select_multiple", this.selectMultiple)
      result.putParcelableArray("topic_details_list", this.topicDetailsList)
      result.putLong("section_id", this.sectionId)
      // The type check runs at runtime. A null `tileDetails` is still stored as a null value under
      // its key. If TileDetails implemented neither interface, the key would be left out here,
      // whereas OpenCasesList throws instead.
      if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putParcelable("tile_details", this.tileDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putSerializable("tile_details", this.tileDetails as Serializable?)
      }
      result.putString("default_case_description_placeholder", this.defaultCaseDescriptionPlaceholder)
      return result
    }
  }

  companion object {
    /**
     * When the defaults are used, the placeholder and the filters are written into the Bundle as
     * nulls.
     */
    fun openCasesList(
      sectionId: Long,
      tileDetails: TileDetails,
      defaultCaseDescriptionPlaceholder: String? = null,
      activeFilters: LongArray? = null
    ): NavDirections = OpenCasesList(sectionId, tileDetails, defaultCaseDescriptionPlaceholder,
        activeFilters)

    fun viewNetwork(searchScope: Int, associationId: Int): NavDirections = ViewNetwork(searchScope,
        associationId)

    fun chooseTopicForNewCase(
      selectMultiple: Boolean,
      topicDetailsList: Array<TopicDetails>,
      sectionId: Long,
      tileDetails: TileDetails?,
      defaultCaseDescriptionPlaceholder: String?
    ): NavDirections = ChooseTopicForNewCase(selectMultiple, topicDetailsList, sectionId,
        tileDetails, defaultCaseDescriptionPlaceholder)
  }

  data class OpenCasesList(
    val sectionId: Long,
    val tileDetails: TileDetails,
    val defaultCaseDescriptionPlaceholder: String?,
    val activeFilters: LongArray?
  ) : NavDirections {
    override val actionId: Int get() = R.id.openCasesList

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("section_id", this.sectionId)
      // Here `tileDetails` is non-null, so the casts cannot receive null. If neither branch
      // matches, reading `arguments` throws.
      if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putParcelable("tile_details", this.tileDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putSerializable("tile_details", this.tileDetails as Serializable)
      } else {
        throw UnsupportedOperationException(TileDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("default_case_description_placeholder", this.defaultCaseDescriptionPlaceholder)
      result.putLongArray("active_filters", this.activeFilters)
      return result
    }
  }
}
