/*
 * Supplies the single navigation action from the consent step to the PIN step, reached only
 * through the companion object.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ConsentRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowDefinePin(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_define_pin)
  }
}
