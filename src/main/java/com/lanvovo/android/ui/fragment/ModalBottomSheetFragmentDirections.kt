/*
 * Builds the navigation action that starts verification. startVerification wraps the string in
 * StartVerification, whose arguments Bundle carries it under "context" with action id
 * start_verification.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ModalBottomSheetFragmentDirections private constructor() {
    data class StartVerification(val context: String) : NavDirections {
        override val actionId: Int = R.id.start_verification

        override val arguments: Bundle
            get() = Bundle().apply { putString("context", context) }
    }

    companion object {
        fun startVerification(context: String): NavDirections = StartVerification(context)
    }
}
