/*
 * Navigation directions from the follow-up bottom sheet, reached only through the companion
 * because the constructor is private.
 */
package com.lanvovo.android.cases.followup.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class CaseFollowUpBottomSheetFragmentDirections private constructor() {
  companion object {
    fun openExtraCaseFeedback(): NavDirections =
      ActionOnlyNavDirections(R.id.open_extra_case_feedback)
  }
}
