/*
 * Bottom sheet dialog with a fixed layout whose clickable items are given as ids in the arguments.
 * onCreate reads the ids and onCreateView wires the click listeners. onActivityCreated finds the
 * list helper by tag, first from the parent fragment and then from the activity. onResume asks the
 * helper to configure each item. Clicks call the helper only while the activity is alive, and the
 * sheet dismisses itself in every case.
 */
package com.lanvovo.nucleus.android.ui.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.ListBottomSheetHelper;
import com.lanvovo.tompoes.ui.fragment.BaseBottomSheetDialogFragment;
import com.lanvovo.tompoes.util.ActivityUtils;

import java.util.HashSet;
import java.util.Set;

public class DefaultListBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public ListBottomSheetHelper bottomSheetHelper;

    /**
     * A HashSet drops duplicate ids, and its iteration order is unspecified.
     */
    public Set<Integer> itemsIds = new HashSet<>();

    public DefaultListBottomSheetFragment() {
        super(R.layout.fragment_bottomsheet);
    }

    public static DefaultListBottomSheetFragment newInstance(String tag, int... visibleItemIds) {
        DefaultListBottomSheetFragment fragment = new DefaultListBottomSheetFragment();
        Bundle args = new Bundle();
        // Varargs called with no ids stores an empty array. A null tag is not stored, so
        // getBottomSheetTag then returns null.
        args.putIntArray("ARGS_VISIBLE_IDS", visibleItemIds);
        if (tag != null) {
            args.putString("ARGS_TAG", tag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments from newInstance; an instance created without them has null
        // arguments here.
        for (int id: getArguments().getIntArray("ARGS_VISIBLE_IDS")) {
            itemsIds.add(id);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent fragment wins over the activity. The cast fails if the holder returns a
        // helper that is not a ListBottomSheetHelper.
        if (getParentFragment() instanceof BottomSheetHelper.BottomSheetHelperHolder) {
            bottomSheetHelper = (ListBottomSheetHelper) ((BottomSheetHelper.BottomSheetHelperHolder) getParentFragment()).getBottomSheetHelper(getBottomSheetTag());
        } else if (getActivity() instanceof BottomSheetHelper.BottomSheetHelperHolder){
            bottomSheetHelper = (ListBottomSheetHelper) ((BottomSheetHelper.BottomSheetHelperHolder) getActivity()).getBottomSheetHelper(getBottomSheetTag());
        } else {
            throw new IllegalStateException("BottomSheetHelper is not accessible");
        }
    }

    public String getBottomSheetTag() {
        return getArguments().getString("ARGS_TAG");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so item rows reflect the selection state at that moment.
        syncItemsVisibility();
    }

    public void syncItemsVisibility() {
        for (int itemId: itemsIds) {
            View itemView = findViewById(itemId);
            if (itemView != null) {
                // Ids without a matching view in the layout are skipped.
                bottomSheetHelper.configureBottomSheetItem(itemId, itemView);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        for (final int itemId: itemsIds) {
            final View itemView = findViewById(itemId);
            if (itemView != null) {
                // The listener reads bottomSheetHelper at click time, after onActivityCreated has
                // assigned it.
                itemView.setOnClickListener(view -> {
                    // The helper is skipped when the activity is gone, but the sheet is dismissed
                    // either way.
                    if (ActivityUtils.isAlive(getActivity())) {
                        bottomSheetHelper.onBottomSheetItemClicked(itemView, itemId);
                    }
                    dismiss();
                });
            }
        }
        return v;
    }
}
