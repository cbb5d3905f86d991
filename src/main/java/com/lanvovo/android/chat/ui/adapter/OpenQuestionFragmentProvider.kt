package com.lanvovo.android.chat.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Supplies the given fragment as the ViewModel owner.
 */
internal class OpenQuestionFragmentProvider<out VM : ViewModel>(
        private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the same fragment instance it was built with.
     */
    override fun invoke(): Fragment = fragment
}
