/*
 * BottomSheetHelper bound to a FragmentManager whose factory method returns a fresh
 * GroupInfoBottomSheetFragment on each call, leaving showing the sheet to the base helper.
 */
package com.lanvovo.android.profile.group.ui.bottomsheet;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.BottomSheetHelper;

public class GroupInfoBottomSheetHelper extends BottomSheetHelper {

    public GroupInfoBottomSheetHelper(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public BottomSheetDialogFragment newBottomSheetDialogFragment() {
        return new GroupInfoBottomSheetFragment();
    }
}
