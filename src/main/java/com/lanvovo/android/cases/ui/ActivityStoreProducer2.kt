/*
 * Yields the host activity's ViewModelStore on each invoke, and throws while the fragment has no
 * activity.
 */
package com.lanvovo.android.cases.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer2(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
