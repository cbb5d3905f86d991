/*
 * Describes the navigation actions that leave the spaces screen, as NavDirections objects that
 * pair a navigation action id with a Bundle of arguments. The companion factory functions build
 * these nested data classes. Callers hand the result to the Navigation library, which reads
 * actionId and arguments. No state is shared between them, and each read of arguments builds a new
 * Bundle from the immutable constructor values. Model types such as TileDetails are stored as
 * Parcelable or Serializable, and the choice is made at runtime from the interfaces their declared
 * class implements.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.SectionDetails
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.models.TopicDetails
import com.lanvovo.android.model.ModalInfo
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the nested
 * direction classes and the companion factories.
 */
class SpacesFragmentDirections private constructor() {
  data class ViewNetwork(
    val searchScope: Int,
    val associationId: Int
  ) : NavDirections {
    /**
     * The id must match an action declared in the navigation graph resources, or navigation cannot
     * resolve where to go.
     */
    override val actionId: Int get() = R.id.view_network

    /**
     * Every access builds a fresh Bundle, so a caller may change the returned Bundle without
     * affecting this object or later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("search_scope", this.searchScope)
      result.putInt("association_id", this.associationId)
      return result
    }
  }

  data class OpenCaseList(
    val sectionId: Long,
    val tileDetails: TileDetails,
    val defaultCaseDescriptionPlaceholder: String?,
    val activeFilters: LongArray?
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_case_list

    /**
     * The string keys here must match the argument names the destination reads back, because
     * Bundle lookups are by exact key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("section_id", this.sectionId)
      // The check runs on the declared class TileDetails, not on the runtime object, so it gives
      // the same branch on every call. Parcelable is tried first, so a class implementing both
      // interfaces is stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putParcelable("tile_details", this.tileDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putSerializable("tile_details", this.tileDetails as Serializable)
      } else {
        // The failure surfaces only when arguments is read, not when the direction is constructed.
        throw UnsupportedOperationException(TileDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      // A null placeholder is still stored under its key, with a null value.
      result.putString("default_case_description_placeholder",
          this.defaultCaseDescriptionPlaceholder)
      // A null activeFilters is stored as a null entry, so the key is present but its value is
      // null.
      result.putLongArray("active_filters", this.activeFilters)
      return result
    }
  }

  /**
   * Because this is a data class, equals and hashCode compare mediaUriList by array reference, not
   * by its elements.
   */
  data class OpenChat(
    val contactId: Long,
    val topicId: Int,
    val mediaUriList: Array<String>?
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_chat

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("contact_id", this.contactId)
      result.putInt("topic_id", this.topicId)
      result.putStringArray("media_uri_list", this.mediaUriList)
      return result
    }
  }

  data class OpenContactProfile(
    val contactId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_contact_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      // OpenContactProfile and OpenGroupInfo use the same contact_id key, so the two differ only
      // in their action id.
      result.putLong("contact_id", this.contactId)
      return result
    }
  }

  data class OpenGroupInfo(
    val contactId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_group_info

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("contact_id", this.contactId)
      return result
    }
  }

  data class OpenCasesTerms(
    val sectionDetails: SectionDetails,
    val tileDetails: TileDetails,
    val defaultCaseDescriptionPlaceholder: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_cases_terms

    override val arguments: Bundle get() {
      val result = Bundle()
      // SectionDetails is checked before TileDetails, so if both types fail the check, the
      // exception names SectionDetails.
      if (Parcelable::class.java.isAssignableFrom(SectionDetails::class.java)) {
        result.putParcelable("section_details", this.sectionDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SectionDetails::class.java)) {
        result.putSerializable("section_details", this.sectionDetails as Serializable)
      } else {
        throw UnsupportedOperationException(SectionDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putParcelable("tile_details", this.tileDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putSerializable("tile_details", this.tileDetails as Serializable)
      } else {
        throw UnsupportedOperationException(TileDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putString("default_case_description_placeholder",
          this.defaultCaseDescriptionPlaceholder)
      return result
    }
  }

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
      // The array is passed straight to putParcelableArray without a runtime type check, so this
      // depends on TopicDetails being Parcelable.
      result.putParcelableArray("topic_details_list", this.topicDetailsList)
      result.putLong("section_id", this.sectionId)
      // tileDetails may be null here, so the casts target nullable types and a null value is
      // stored as null. With no else branch, a TileDetails that implements neither interface
      // leaves the key out instead of throwing.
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

  data class ShowModalInfo(
    val modalInfo: ModalInfo
  ) : NavDirections {
    override val actionId: Int get() = R.id.show_modal_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // ModalInfo follows the same Parcelable-then-Serializable order, and it throws if neither
      // interface applies.
      if (Parcelable::class.java.isAssignableFrom(ModalInfo::class.java)) {
        result.putParcelable("modal_info", this.modalInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ModalInfo::class.java)) {
        result.putSerializable("modal_info", this.modalInfo as Serializable)
      } else {
        throw UnsupportedOperationException(ModalInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }
  }

  data class OpenCaseDetail(
    val caseId: String,
    val analyticContext: String,
    val sectionId: Long,
    val searchTerms: Array<String>?,
    val scrollToMsgId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_case_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      // caseId and analyticContext are non-null Strings, but searchTerms and scrollToMsgId may be
      // stored as null entries.
      result.putString("case_id", this.caseId)
      result.putString("analytic_context", this.analyticContext)
      result.putLong("section_id", this.sectionId)
      result.putStringArray("search_terms", this.searchTerms)
      result.putString("scroll_to_msg_id", this.scrollToMsgId)
      return result
    }
  }

  companion object {
    /**
     * Each factory returns the NavDirections interface, not the concrete class, so callers depend
     * only on actionId and arguments.
     */
    fun viewNetwork(searchScope: Int, associationId: Int): NavDirections =
        ViewNetwork(searchScope, associationId)

    /**
     * @param defaultCaseDescriptionPlaceholder The default case description text to show.
     */
    fun openCaseList(
      sectionId: Long,
      tileDetails: TileDetails,
      defaultCaseDescriptionPlaceholder: String? = null,
      activeFilters: LongArray? = null
    ): NavDirections = OpenCaseList(sectionId, tileDetails,
        defaultCaseDescriptionPlaceholder, activeFilters)

    /**
     * @param topicId If chat is a topic chat, this is its topic id.
     * @param mediaUriList The list of media item URIs to pass to the chat.
     */
    fun openChat(
      contactId: Long,
      topicId: Int = -1,
      mediaUriList: Array<String>? = null
    ): NavDirections = OpenChat(contactId, topicId, mediaUriList)

    /**
     * openContactProfile and openGroupInfo take the same single contactId. Only the action each
     * returns sends navigation to a different destination.
     */
    fun openContactProfile(contactId: Long): NavDirections =
        OpenContactProfile(contactId)

    fun openGroupInfo(contactId: Long): NavDirections =
        OpenGroupInfo(contactId)

    /**
     * @param defaultCaseDescriptionPlaceholder This text might be shown in the UI as a placeholder
     * instead of actual case description.
     */
    fun openCasesTerms(
      sectionDetails: SectionDetails,
      tileDetails: TileDetails,
      defaultCaseDescriptionPlaceholder: String?
    ): NavDirections = OpenCasesTerms(sectionDetails, tileDetails,
        defaultCaseDescriptionPlaceholder)

    /**
     * @param selectMultiple Whether to allow selecting multiple topics.
     * @param defaultCaseDescriptionPlaceholder The default case description text to show.
     */
    fun chooseTopicForNewCase(
      selectMultiple: Boolean,
      topicDetailsList: Array<TopicDetails>,
      sectionId: Long,
      tileDetails: TileDetails?,
      defaultCaseDescriptionPlaceholder: String?
    ): NavDirections = ChooseTopicForNewCase(selectMultiple, topicDetailsList, sectionId,
        tileDetails, defaultCaseDescriptionPlaceholder)

    /**
     * showModalInfo wraps a ModalInfo whose serialization is decided in ShowModalInfo.arguments.
     * An unsupported type therefore fails at navigation time, not here.
     */
    fun showModalInfo(modalInfo: ModalInfo): NavDirections =
        ShowModalInfo(modalInfo)

    /**
     * @param searchTerms The search query text terms.
     * @param scrollToMsgId The id of a message to scroll into view.
     */
    fun openCaseDetail(
      caseId: String,
      analyticContext: String,
      sectionId: Long,
      searchTerms: Array<String>?,
      scrollToMsgId: String?
    ): NavDirections = OpenCaseDetail(caseId, analyticContext, sectionId, searchTerms,
        scrollToMsgId)
  }
}
