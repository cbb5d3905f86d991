/*
 * Builds the navigation requests that leave the case detail screen: each nested type pairs a
 * destination action id with the arguments it packs into a Bundle, and the companion functions are
 * the entry points that construct them and fill in defaults. A caller hands the returned
 * NavDirections to the navigation component, which reads actionId and then arguments; arguments
 * builds a fresh Bundle on every read. The Bundle keys written here must match the keys the
 * receiving screen reads, as CaseListFragmentArgs does for the case list.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.model.AttachmentDetails
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor leaves the class as a namespace only, so callers go through the
 * companion functions.
 */
class CaseDetailFragmentDirections private constructor() {
  data class OpenAttachmentsViewPager(
    val attachmentPosition: Int,
    val attachmentsDetails: Array<AttachmentDetails>
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_attachments_view_pager

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("attachment_position", this.attachmentPosition)
      // This compiles only because AttachmentDetails is Parcelable, so every element travels in
      // the Bundle as a parcel.
      result.putParcelableArray("attachments_details", this.attachmentsDetails)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenAttachmentsViewPager) return false
      if (attachmentPosition != other.attachmentPosition) return false
      // arrays are compared by reference
      if (attachmentsDetails != other.attachmentsDetails) return false
      return true
    }

    override fun hashCode(): Int {
      // Position and array contents are folded with the usual 31 multiplier; position 2 gives 62
      // plus the content hash of the array.
      var result = attachmentPosition
      result = 31 * result + Arrays.hashCode(attachmentsDetails)
      return result
    }

    override fun toString(): String {
      // Arrays.toString lists the elements instead of printing the array's identity.
      return "OpenAttachmentsViewPager(attachmentPosition=$attachmentPosition, attachmentsDetails=${Arrays.toString(attachmentsDetails)})"
    }
  }

  data class OpenChat(
    val contactId: Long,
    val topicId: Int,
    val mediaUriList: Array<String>?
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_chat

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("contact_id", this.contactId)
      result.putInt("topic_id", this.topicId)
      // A null list is still written under the key, so the receiver sees the key present with a
      // null value.
      result.putStringArray("media_uri_list", this.mediaUriList)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenChat) return false
      if (contactId != other.contactId) return false
      if (topicId != other.topicId) return false
      if (mediaUriList != other.mediaUriList) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: contactId 5 and topicId -1 give 5 * 31 - 1 = 154, and a null list adds
      // Arrays.hashCode(null) = 0, so the result is 154 * 31 = 4774.
      var result = contactId.hashCode()
      result = 31 * result + topicId
      result = 31 * result + Arrays.hashCode(mediaUriList)
      return result
    }

    override fun toString(): String {
      return "OpenChat(contactId=$contactId, topicId=$topicId, mediaUriList=${Arrays.toString(mediaUriList)})"
    }
  }

  data class OpenContactProfile(
    val contactId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_contact_profile

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("contact_id", this.contactId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenContactProfile) return false
      if (contactId != other.contactId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = contactId.hashCode()
      return result
    }

    override fun toString(): String {
      return "OpenContactProfile(contactId=$contactId)"
    }
  }

  data class OpenCaseList(
    val sectionId: Long,
    val tileDetails: TileDetails,
    val defaultCaseDescriptionPlaceholder: String?,
    val activeFilters: LongArray?
  ) : NavDirections {
    override val actionId: Int get() = R.id.open_case_list

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("section_id", this.sectionId)
      // The check is against the class, not the instance, so every call takes the same branch;
      // Parcelable is tested first, so a type that is both goes in as a parcel, and a type that is
      // neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putParcelable("tile_details", this.tileDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TileDetails::class.java)) {
        result.putSerializable("tile_details", this.tileDetails as Serializable)
      } else {
        throw UnsupportedOperationException(TileDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("default_case_description_placeholder", this.defaultCaseDescriptionPlaceholder)
      // Null filters are stored as an explicit null, matching how CaseListFragmentArgs falls back
      // to null.
      result.putLongArray("active_filters", this.activeFilters)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenCaseList) return false
      if (sectionId != other.sectionId) return false
      if (tileDetails != other.tileDetails) return false
      if (defaultCaseDescriptionPlaceholder != other.defaultCaseDescriptionPlaceholder) return false
      if (activeFilters != other.activeFilters) return false
      return true
    }

    override fun hashCode(): Int {
      var result = sectionId.hashCode()
      result = 31 * result + tileDetails.hashCode()
      // A null placeholder contributes 0 to the hash.
      result = 31 * result + (defaultCaseDescriptionPlaceholder?.hashCode() ?: 0)
      result = 31 * result + Arrays.hashCode(activeFilters)
      return result
    }

    override fun toString(): String {
      return "OpenCaseList(sectionId=$sectionId, tileDetails=$tileDetails, defaultCaseDescriptionPlaceholder=$defaultCaseDescriptionPlaceholder, activeFilters=${Arrays.toString(activeFilters)})"
    }
  }

  companion object {
    fun openAttachmentsViewPager(attachmentPosition: Int, attachmentsDetails: Array<AttachmentDetails>): NavDirections =
        OpenAttachmentsViewPager(attachmentPosition, attachmentsDetails)

    /**
     * topicId defaults to -1 and is written to the Bundle like any other value; mediaUriList
     * defaults to null.
     */
    fun openChat(
      contactId: Long,
      topicId: Int = -1,
      mediaUriList: Array<String>? = null
    ): NavDirections = OpenChat(contactId, topicId, mediaUriList)

    fun openContactProfile(contactId: Long): NavDirections = OpenContactProfile(contactId)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections supplies just the action id and
     * an empty Bundle.
     */
    fun openMyProfile(): NavDirections = ActionOnlyNavDirections(R.id.open_my_profile)

    /**
     * The four values and their defaults mirror the fields that CaseListFragmentArgs.fromBundle
     * reads back.
     */
    fun openCaseList(
      sectionId: Long,
      tileDetails: TileDetails,
      defaultCaseDescriptionPlaceholder: String? = null,
      activeFilters: LongArray? = null
    ): NavDirections = OpenCaseList(sectionId, tileDetails, defaultCaseDescriptionPlaceholder,
        activeFilters)
  }
}
