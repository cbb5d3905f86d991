package com.lanvovo.android.ui.fragment

import com.lanvovo.tompoes.ui.fragment.BaseBottomSheetDialogFragment

/** A bottom sheet that shows the given layout. */
open class BottomSheetFragment(layoutResId: Int) : BaseBottomSheetDialogFragment(layoutResId)
