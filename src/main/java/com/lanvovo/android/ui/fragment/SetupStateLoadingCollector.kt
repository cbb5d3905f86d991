/*
 * Shows the loading view while the flag is true, and takes it out of the layout when false.
 */
package com.lanvovo.android.ui.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class SetupStateLoadingCollector(private val fragment: ChatFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.loadingView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
