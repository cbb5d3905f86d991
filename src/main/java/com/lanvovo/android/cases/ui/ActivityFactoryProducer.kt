/*
 * Lazily supplies the host activity's default ViewModel factory; invoking it throws if the
 * fragment is not attached to an activity.
 */
package com.lanvovo.android.cases.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
