/*
 * Abstract base that passes a layout to DefaultLanvovoActivity and requires every subclass to
 * expose one ViewModel.
 */
package com.lanvovo.android.ui.activity

import androidx.lifecycle.ViewModel
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

/** A [DefaultLanvovoActivity] with a toolbar whose screen state lives in [viewModel]. */
abstract class VmToolbarActivity(layoutId: Int) : DefaultLanvovoActivity(layoutId) {

    abstract val viewModel: ViewModel
}
