/*
 * Hands out the host activity's default ViewModel factory when invoked, so requireActivity throws
 * if the fragment is not attached yet.
 */
package com.lanvovo.android.cases.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2(val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
