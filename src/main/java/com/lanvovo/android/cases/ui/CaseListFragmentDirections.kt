/*
 * Builds the navigation actions that lead away from the case list. Each nested data class pairs
 * one action ID with the values it carries, and its arguments getter writes those values into a
 * new Bundle under fixed string keys. Callers get instances through the companion factories, which
 * return them typed only as NavDirections, and pass them to the navigation controller, which reads
 * actionId and arguments. The screen that receives an action must read the same keys back; for
 * example, tile_details and default_case_description_placeholder are the key names
 * CasesTermsDialogFragmentArgs.fromBundle reads.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.models.TopicDetails
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only holds the nested action
 * types and the companion factories.
 */
class CaseListFragmentDirections private constructor() {
  /**
   * Action to the topic picker. Only selectMultiple and topicDetailsList are required, so
   * chooseTopic(true, topics) puts section_id -1 and null tile_details and placeholder values in
   * the bundle.
   */
  data class ChooseTopic(
    val selectMultiple: Boolean,
    val topicDetailsList: Array<TopicDetails>,
    val sectionId: Long = -1L,
    val tileDetails: TileDetails? = null,
    val defaultCaseDescriptionPlaceholder: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseTopic

    /**
     * This is computed on every read, so each access builds a fresh Bundle from the current
     * property values.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("select_multiple", this.selectMultiple)
        // The array is stored as a Parcelable array, so TopicDetails has to be a Parcelable
        // subtype for this call to be accepted.
        result.putParcelableArray("topic_details_list", this.topicDetailsList)
        result.putLong("section_id", this.sectionId)
        // The branch is picked by the declared class TileDetails, not by the runtime value, so a
        // null tileDetails still goes down the chosen branch and is stored as null. If TileDetails
        // is neither Parcelable nor Serializable, tile_details is simply left out here, whereas
        // OpenCreateCase and OpenCaseList throw.
        if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
          result.putParcelable("tile_details", this.tileDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
          result.putSerializable("tile_details", this.tileDetails as Serializable?)
        }
        result.putString("default_case_description_placeholder",
            this.defaultCaseDescriptionPlaceholder)
        return result
      }
  }

  /**
   * Action to case creation. Unlike ChooseTopic, every field must be passed and tileDetails cannot
   * be null, although the placeholder may still be null.
   */
  data class OpenCreateCase(
    val topicDetailsList: Array<TopicDetails>,
    val sectionId: Long,
    val tileDetails: TileDetails,
    val defaultCaseDescriptionPlaceholder: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_openCreateCase

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putParcelableArray("topic_details_list", this.topicDetailsList)
        result.putLong("section_id", this.sectionId)
        if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
          result.putParcelable("tile_details", this.tileDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
          result.putSerializable("tile_details", this.tileDetails as Serializable)
        } else {
          throw UnsupportedOperationException(
              "${TileDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("default_case_description_placeholder",
            this.defaultCaseDescriptionPlaceholder)
        return result
      }
  }

  /**
   * Action to a single case. It carries no TileDetails, so no type check is needed and every value
   * goes through a plain typed put.
   */
  data class OpenCaseDetail(
    val caseId: String,
    val analyticContext: String,
    val sectionId: Long,
    val searchTerms: Array<String>? = null,
    val scrollToMsgId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_openCaseDetail

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("case_id", this.caseId)
        result.putString("analytic_context", this.analyticContext)
        result.putLong("section_id", this.sectionId)
        // A null array is still written, so the key exists with a null value rather than being
        // absent.
        result.putStringArray("search_terms", this.searchTerms)
        result.putString("scroll_to_msg_id", this.scrollToMsgId)
        return result
      }
  }

  /**
   * Action that reopens the case list with a required TileDetails and optional active filters.
   */
  data class OpenCaseList(
    val sectionId: Long,
    val tileDetails: TileDetails,
    val defaultCaseDescriptionPlaceholder: String? = null,
    val activeFilters: LongArray? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_openCaseList

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putLong("section_id", this.sectionId)
        if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
          result.putParcelable("tile_details", this.tileDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
          result.putSerializable("tile_details", this.tileDetails as Serializable)
        } else {
          throw UnsupportedOperationException(
              "${TileDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("default_case_description_placeholder",
            this.defaultCaseDescriptionPlaceholder)
        // A null activeFilters is stored as a null entry under active_filters, not omitted.
        result.putLongArray("active_filters", this.activeFilters)
        return result
      }
  }

  /**
   * These factories are the callers' entry points. The trailing cast widens each return type to
   * NavDirections, so callers see only actionId and arguments. Each factory repeats its class's
   * defaults, so any omitted parameter gets the same value as the constructor default.
   */
  companion object {
      fun chooseTopic(
          selectMultiple: Boolean,
          topicDetailsList: Array<TopicDetails>,
          sectionId: Long = -1L,
          tileDetails: TileDetails? = null,
          defaultCaseDescriptionPlaceholder: String? = null,
      ) = ChooseTopic(
          selectMultiple,
          topicDetailsList,
          sectionId,
          tileDetails,
          defaultCaseDescriptionPlaceholder
      ) as NavDirections

      fun openCreateCase(
          topicDetailsList: Array<TopicDetails>,
          sectionId: Long,
          tileDetails: TileDetails,
          defaultCaseDescriptionPlaceholder: String?,
      ) = OpenCreateCase(
          topicDetailsList,
          sectionId,
          tileDetails,
          defaultCaseDescriptionPlaceholder
      ) as NavDirections

      fun openCaseDetail(
          caseId: String,
          analyticContext: String,
          sectionId: Long,
          searchTerms: Array<String>? = null,
          scrollToMsgId: String? = null,
      ) = OpenCaseDetail(
          caseId,
          analyticContext,
          sectionId,
          searchTerms,
          scrollToMsgId
      ) as NavDirections

      fun openCaseList(
          sectionId: Long,
          tileDetails: TileDetails,
          defaultCaseDescriptionPlaceholder: String? = null,
          activeFilters: LongArray? = null,
      ) = OpenCaseList(
          sectionId,
          tileDetails,
          defaultCaseDescriptionPlaceholder,
          activeFilters,
      ) as NavDirections
  }
}
