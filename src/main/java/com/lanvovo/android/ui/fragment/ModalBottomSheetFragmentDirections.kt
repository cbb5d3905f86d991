package com.lanvovo.android.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ModalBottomSheetFragmentDirections private constructor() {
    /**
     * Passes the context string under the "context" key for the R.id.start_verification action.
     */
    data class StartVerification(val context: String) : NavDirections {
        override fun getActionId(): Int = R.id.start_verification

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("context", this.context)
            return result
        }
    }

    companion object {
        /**
         * Factory returning the directions typed as NavDirections.
         */
        fun startVerification(context: String): NavDirections = StartVerification(context)
    }
}
