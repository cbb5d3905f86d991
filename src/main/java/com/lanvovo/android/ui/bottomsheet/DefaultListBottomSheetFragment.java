/*
 * Bottom sheet dialog that shows list items named by view ids and hands taps on them to a shared
 * helper. newInstance puts the ids and an optional tag in the arguments, and onCreate copies the
 * ids into a set. onActivityCreated finds the helper for that tag, first on the parent fragment
 * and then on the activity. onCreateView gives each item a tap listener that calls the helper and
 * then dismisses, and onResume asks the helper to configure each item view. The helper is looked
 * up after the listeners are set, so it must resolve before any tap or resume.
 */
package com.lanvovo.android.ui.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.android.ui.bottomsheet.helper.ListBottomSheetHelper;
import com.lanvovo.tompoes.ui.fragment.BaseBottomSheetDialogFragment;
import com.lanvovo.android.util.ActivityUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DefaultListBottomSheetFragment extends BaseBottomSheetDialogFragment {
    public static final String ARGS_VISIBLE_IDS = "ARGS_VISIBLE_IDS";
    public static final String ARGS_TAG = "ARGS_TAG";

    public ListBottomSheetHelper bottomSheetHelper;
    /**
     * A set, so repeated ids collapse and items are visited in hash order, not argument order.
     */
    public final Set<Integer> itemsIds = new HashSet<>();

    public DefaultListBottomSheetFragment() {
        super(R.layout.fragment_bottomsheet);
    }

    public static DefaultListBottomSheetFragment newInstance(String tag, int... ids) {
        DefaultListBottomSheetFragment fragment = new DefaultListBottomSheetFragment();

        Bundle args = new Bundle();
        args.putIntArray(ARGS_VISIBLE_IDS, ids);
        // With no tag the key is left out, so getBottomSheetTag returns null and the holder is
        // asked for its null-tag helper.
        if(tag != null) {
            args.putString(ARGS_TAG, tag);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires the arguments that newInstance sets; without them getArguments or the id array
        // would be null here.
        for (int id : getArguments().getIntArray(ARGS_VISIBLE_IDS)) {
            itemsIds.add(id);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A holder parent fragment wins over a holder activity. The cast means the helper returned
        // for the tag must be a ListBottomSheetHelper, and if neither holder exists the sheet
        // fails at once.
        if (getParentFragment() instanceof BottomSheetHelper.BottomSheetHelperHolder) {
            bottomSheetHelper = (ListBottomSheetHelper) ((BottomSheetHelper.BottomSheetHelperHolder) getParentFragment())
                .getBottomSheetHelper(getBottomSheetTag());
        } else if (getActivity() instanceof BottomSheetHelper.BottomSheetHelperHolder) {
            bottomSheetHelper = (ListBottomSheetHelper) ((BottomSheetHelper.BottomSheetHelperHolder) getActivity())
                .getBottomSheetHelper(getBottomSheetTag());
        } else {
            throw new IllegalStateException("BottomSheetHelper is not accessible");
        }
    }

    public String getBottomSheetTag() {
        return getArguments().getString(ARGS_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so item views are reconfigured each time the sheet comes back to
        // the front.
        syncItemsVisibility();
    }

    public void syncItemsVisibility() {
        for (Iterator<Integer> it = itemsIds.iterator(); it.hasNext(); ) {
                int item = it.next();
                // Ids with no matching view in the inflated layout are skipped.
                View view = this.findViewById(item);
                if(view != null) {
                    bottomSheetHelper.configureBottomSheetItem(item, view);
                }
            }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        for (Iterator<Integer> it = itemsIds.iterator(); it.hasNext(); ) {
            final int item = it.next();
            // The views must already exist, so the listeners are set only after the superclass has
            // inflated the layout.
            final View itemView = findViewById(item);
            if(itemView != null) {
                itemView.setOnClickListener(v -> {
                    // The helper is called only while the activity is alive, but the sheet is
                    // dismissed in either case.
                    if (ActivityUtils.isAlive(getActivity())) {
                        bottomSheetHelper.onBottomSheetItemClicked(itemView, item);
                    }
                    dismiss();
                });
            }
        }
        return view;
    }
}
