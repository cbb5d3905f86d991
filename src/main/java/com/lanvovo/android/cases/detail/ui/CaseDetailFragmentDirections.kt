/*
 * Builds the NavDirections for each navigation action from the case detail screen. The companion
 * functions are the only way to get an instance. Each one returns either an
 * ActionOnlyNavDirections that carries only a destination id, or one of the private data classes.
 * A data class pairs a fixed actionId with an arguments getter that packs its fields into a new
 * Bundle on every access. The keys must match what each destination reads back; for
 * openCaseDetail, these are the keys CaseDetailFragmentArgs.fromBundle expects.
 */
package com.lanvovo.android.cases.detail.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanvovo.android.R
import com.lanvovo.android.cases.accessoverview.data.model.CaseAccessSection
import com.lanvovo.android.cases.followup.data.model.CaseFollowUp
import com.lanvovo.android.model.media.AttachmentDetails

import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so it acts only as a namespace
 * for the companion functions.
 */
public class CaseDetailFragmentDirections private constructor() {
  private data class OpenCaseFollowupDialog(
    public val caseId: String,
    public val caseFollowup: CaseFollowUp?,
    public val fromFeedbackCard: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.open_case_followup_dialog

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putString("case_id", this.caseId)
        // The check is made on the declared class, not on the value, so a null caseFollowup is
        // still stored under the chosen branch. If CaseFollowUp implements neither interface,
        // every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(CaseFollowUp::class.java)) {
          result.putParcelable("case_followup", this.caseFollowup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CaseFollowUp::class.java)) {
          result.putSerializable("case_followup", this.caseFollowup as Serializable?)
        } else {
          throw UnsupportedOperationException(CaseFollowUp::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("from_feedback_card", this.fromFeedbackCard)
        return result
      }
  }

  private data class OpenAttachmentsViewPager(
    public val attachmentPosition: Int,
    public val attachmentsDetails: Array<AttachmentDetails>,
    public val showForwardToUserOption: Boolean,
    public val isPcCase: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.open_attachments_view_pager

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putInt("attachment_position", this.attachmentPosition)
        // This call type-checks only because AttachmentDetails is Parcelable; the array is stored
        // as it is, with no per-element conversion.
        result.putParcelableArray("attachments_details", this.attachmentsDetails)
        result.putBoolean("show_forward_to_user_option", this.showForwardToUserOption)
        result.putBoolean("is_pc_case", this.isPcCase)
        return result
      }
  }

  /**
   * Writes the same six keys as CaseDetailFragmentArgs.toBundle, so the destination can rebuild
   * its arguments with fromBundle. The optional fields are written even when they are null or
   * false.
   */
  private data class OpenCaseDetail(
    public val caseId: String,
    public val analyticsContext: String,
    public val sectionId: Long,
    public val searchTerms: Array<String>? = null,
    public val scrollToMsgId: String? = null,
    public val shouldRefreshFeed: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.open_case_detail

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putString("case_id", this.caseId)
        result.putString("analytics_context", this.analyticsContext)
        result.putLong("section_id", this.sectionId)
        result.putStringArray("search_terms", this.searchTerms)
        result.putString("scroll_to_msg_id", this.scrollToMsgId)
        result.putBoolean("should_refresh_feed", this.shouldRefreshFeed)
        return result
      }
  }

  private data class OpenCaseAccessOverview(
    public val sectionId: Long,
    public val caseId: String?,
    public val caseAuthorId: Long,
    public val caseAccessSection: CaseAccessSection?
  ) : NavDirections {
    public override val actionId: Int = R.id.open_case_access_overview

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        result.putLong("section_id", this.sectionId)
        // Unlike OpenCaseDetail, caseId is nullable here, so this key may map to null and the
        // destination has to accept that.
        result.putString("case_id", this.caseId)
        result.putLong("case_author_id", this.caseAuthorId)
        // Same runtime choice between Parcelable and Serializable as for CaseFollowUp; a null
        // section is stored as null, and a type with neither interface makes arguments throw.
        if (Parcelable::class.java.isAssignableFrom(CaseAccessSection::class.java)) {
          result.putParcelable("case_access_section", this.caseAccessSection as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CaseAccessSection::class.java)) {
          result.putSerializable("case_access_section", this.caseAccessSection as Serializable?)
        } else {
          throw UnsupportedOperationException(CaseAccessSection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Carries no arguments; the destination gets only the action id.
     */
    public fun openMyProfile(): NavDirections = ActionOnlyNavDirections(R.id.open_my_profile)

    public fun openCaseFollowupDialog(
      caseId: String,
      caseFollowup: CaseFollowUp?,
      fromFeedbackCard: Boolean
    ): NavDirections = OpenCaseFollowupDialog(caseId, caseFollowup, fromFeedbackCard)

    /**
     * A caller that passes only the position and the array gets showForwardToUserOption true and
     * isPcCase false.
     */
    public fun openAttachmentsViewPager(
      attachmentPosition: Int,
      attachmentsDetails: Array<AttachmentDetails>,
      showForwardToUserOption: Boolean = true,
      isPcCase: Boolean = false
    ): NavDirections = OpenAttachmentsViewPager(attachmentPosition, attachmentsDetails,
        showForwardToUserOption, isPcCase)

    /**
     * These defaults match CaseDetailFragmentArgs, so leaving out an argument here gives the same
     * value the destination would assume if its key were missing.
     */
    public fun openCaseDetail(
      caseId: String,
      analyticsContext: String,
      sectionId: Long,
      searchTerms: Array<String>? = null,
      scrollToMsgId: String? = null,
      shouldRefreshFeed: Boolean = false
    ): NavDirections = OpenCaseDetail(caseId, analyticsContext, sectionId, searchTerms,
        scrollToMsgId, shouldRefreshFeed)

    public fun openCaseAccessOverview(
      sectionId: Long,
      caseId: String?,
      caseAuthorId: Long,
      caseAccessSection: CaseAccessSection?
    ): NavDirections = OpenCaseAccessOverview(sectionId, caseId, caseAuthorId, caseAccessSection)

    /**
     * Like openMyProfile, this action carries no arguments, so the destination receives an empty
     * argument bundle from it.
     */
    public fun openMedicationHighlight(): NavDirections =
        ActionOnlyNavDirections(R.id.open_medication_highlight)
  }
}
