/*
 * Returns the host activity's ViewModelStore when invoked, and throws if the fragment is not
 * attached.
 */
package com.lanvovo.android.cases.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
