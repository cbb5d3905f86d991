/*
 * A bottom sheet fragment that inflates one layout and searches that view for ids.
 */
package com.lanvovo.tompoes.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet that inflates the given layout; findViewById searches it once created. */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public final int layoutResId;
    public View mainView;

    public BaseBottomSheetDialogFragment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves adding the view to the sheet's container.
        mainView = inflater.inflate(layoutResId, container, false);
        return mainView;
    }

    public <T extends View> T findViewById(int id) {
        // mainView is null before onCreateView, so an earlier call throws NullPointerException.
        return mainView.findViewById(id);
    }
}
