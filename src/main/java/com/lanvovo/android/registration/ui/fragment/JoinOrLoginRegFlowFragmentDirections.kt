/*
 * Supplies the four navigation actions, without arguments, that the join-or-login step chooses
 * between: signin psc, phone input, tablet login and terms. Each call builds a new
 * ActionOnlyNavDirections for its action id, and the private constructor keeps the class from
 * being created.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class JoinOrLoginRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowSigninPsc(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_signin_psc)
        fun openRegflowPhoneinput(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_phoneinput)
        fun openRegflowTabletLogin(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_tablet_login)
        fun openRegflowTerms(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_terms)
    }
}
