/*
 * Gives callers a factory for one navigation action, an argument-free ActionOnlyNavDirections
 * built from open_export_inprogress.
 */
package com.lanvovo.android.export.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ExportFragmentDirections private constructor() {
    companion object {
        fun openExportInprogress(): NavDirections {
            return ActionOnlyNavDirections(R.id.open_export_inprogress)
        }
    }
}
