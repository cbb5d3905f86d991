/*
 * Builds the navigation action that opens the extra-feedback discard confirmation dialog.
 */
package com.lanvovo.android.cases.followup.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ExtraFollowUpBottomSheetFragmentDirections private constructor() {
  companion object {
    fun openExtraFeedbackConfirmDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.open_extra_feedback_confirm_dialog)
  }
}
