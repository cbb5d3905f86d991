/*
 * Two companion functions return argument-free NavDirections for the phone input and terms
 * actions; the private constructor leaves the companion as the only entry point.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class TabletLoginRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowPhoneinput(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_phoneinput)

    fun openRegflowTerms(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_terms)
  }
}
