/*
 * Builds the navigation request that opens the attachments pager from the chat screen. The
 * companion factory returns an OpenAttachmentsViewPager and sets both flags to false by default.
 * Navigation reads its actionId to pick the action and its arguments to get a Bundle that holds
 * the four values under fixed string keys. The destination must read them back with those same
 * keys.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvovo.android.R
import com.lanvovo.android.model.media.AttachmentDetails

/**
 * The private constructor means the class cannot be created; it only holds the nested direction
 * and its factory.
 */
public class ChatFragmentDirections private constructor() {
  public data class OpenAttachmentsViewPager(
    public val attachmentPosition: Int,
    public val attachmentsDetails: Array<AttachmentDetails>,
    public val showForwardToUserOption: Boolean,
    public val isPcCase: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.open_attachments_view_pager

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changing one returned Bundle does not alter later
        // ones.
        val result = Bundle()
        result.putInt("attachment_position", this.attachmentPosition)
        result.putParcelableArray("attachments_details", this.attachmentsDetails)
        result.putBoolean("show_forward_to_user_option", this.showForwardToUserOption)
        result.putBoolean("is_pc_case", this.isPcCase)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OpenAttachmentsViewPager) {
        return false
      }

      if (attachmentPosition != other.attachmentPosition) return false
      // Arrays are compared by reference here
      if (attachmentsDetails != other.attachmentsDetails) return false
      if (showForwardToUserOption != other.showForwardToUserOption) return false
      if (isPcCase != other.isPcCase) return false

      return true
    }

    public override fun hashCode(): Int {
      // Folds in each field with factor 31. For position 2, an empty array (content hash 1), true
      // and false, this gives 63, then 1954, then 60574.
      var result = attachmentPosition
      result = 31 * result + attachmentsDetails.contentHashCode()
      result = 31 * result + (if (showForwardToUserOption) 1 else 0)
      result = 31 * result + (if (isPcCase) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "OpenAttachmentsViewPager(attachmentPosition=${attachmentPosition}, attachmentsDetails=${attachmentsDetails.contentToString()}, showForwardToUserOption=${showForwardToUserOption}, isPcCase=${isPcCase})"
  }

  public companion object {
    public fun openAttachmentsViewPager(
      attachmentPosition: Int,
      attachmentsDetails: Array<AttachmentDetails>,
      showForwardToUserOption: Boolean = false,
      isPcCase: Boolean = false,
    ): NavDirections = OpenAttachmentsViewPager(attachmentPosition, attachmentsDetails, showForwardToUserOption, isPcCase)
  }
}
