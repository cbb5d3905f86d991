package com.lanvovo.android.ui.bottomsheet.helper

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvovo.android.ui.bottomsheet.DefaultListBottomSheetFragment

abstract class DefaultListBottomSheetHelper : ListBottomSheetHelper {
    private val tag: String?
    val visibleItemIds: IntArray

    /**
     * Creates an instance of the `DefaultListBottomSheetHelper` using `fragmentManager` for
     * showing the created BottomSheetDialogFragment, a `tag` for
     * DefaultListBottomSheetFragment.newInstance(String, int[]) and `visibleItemIds` for
     * DefaultListBottomSheetFragment.newInstance(String, int[])
     *
     * @param fragmentManager the FragmentManager to be used for showing the created
     * BottomSheetDialogFragment when necessary; must not be `null`
     * @param tag a `String` tag to be used in the call to
     * DefaultListBottomSheetFragment.newInstance(String, int[])
     * @param visibleItemIds an `int` array to be used in the call to
     * DefaultListBottomSheetFragment.newInstance(String, int[])
     */
    constructor(
        fragmentManager: FragmentManager?, tag: String?, visibleItemIds: IntArray,
    ) : super(fragmentManager!!) {
        this.tag = tag
        this.visibleItemIds = visibleItemIds
    }

    /**
     * Creates an instance of the `DefaultListBottomSheetHelper` with `visibleItemIds` to be used
     * in the call to
     * DefaultListBottomSheetFragment.newInstance(String, int[]). The tag used will be `null`.
     *
     * @param fragmentManager the FragmentManager to be used for showing the created
     * BottomSheetDialogFragment when necessary
     * @param visibleItemIds an `int` array to be used in the call to
     * DefaultListBottomSheetFragment.newInstance(String, int[])
     */
    constructor(fragmentManager: FragmentManager, visibleItemIds: IntArray)
            : this(fragmentManager, null, visibleItemIds)

    override fun newBottomSheetDialogFragment(): BottomSheetDialogFragment {
        // The array is cloned so the fragment cannot change this helper's item list.
        return DefaultListBottomSheetFragment.newInstance(tag, *visibleItemIds.clone())
    }
}
