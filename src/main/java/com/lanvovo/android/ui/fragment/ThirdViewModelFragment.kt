/*
 * Gives back the fragment passed to the constructor, unchanged, whenever it is called.
 */
package com.lanvovo.android.ui.fragment

import androidx.fragment.app.Fragment

internal class ThirdViewModelFragment(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
