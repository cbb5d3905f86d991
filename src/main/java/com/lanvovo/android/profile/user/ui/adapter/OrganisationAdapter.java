/*
 * Builds the organisation editing list. getItemViewType maps an AssociationView to the header, an
 * AssociationFormRowItem to a form row and a Spacer to a spacer. onCreateViewHolder then creates
 * the holder for each ordinal, and any other item or id throws IllegalArgumentException.
 */
package com.lanvovo.android.profile.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.databinding.RowSpacerBinding;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.AssociationHeaderViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.FormRowItemViewHolder;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.AssociationFormRowItemViewHelper;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.AssociationFormRowItem;
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.SpacerViewHolder;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.Spacer;
import com.lanvovo.protocol.ContactsProto;

public class OrganisationAdapter extends BaseTypedRecyclerViewAdapter {

    /**
     * Ordinals are the view type ids (HEADER 0, ASSOCIATION_ITEM_ROW 1, SPACER 2), so reordering
     * the constants renumbers the ids that both methods use.
     */
    public enum ViewType {
        HEADER,
        ASSOCIATION_ITEM_ROW,
        SPACER
    }

    public OrganisationAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof ContactsProto.User.AssociationView) {
            return ViewType.HEADER.ordinal();
        } else if (item instanceof AssociationFormRowItem) {
            return ViewType.ASSOCIATION_ITEM_ROW.ordinal();
        } else if (item instanceof Spacer) {
            return ViewType.SPACER.ordinal();
        }

        // Unknown classes and null items end up here, since instanceof is false for null.
        throw new IllegalArgumentException(
                "Unsupported View Type for " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BindableViewHolder holder;
        if (viewType == ViewType.HEADER.ordinal()) {
            // The header holder receives this adapter together with the inflated row, which is not
            // attached to the parent.
            holder = new AssociationHeaderViewHolder(this,
                    getLayoutInflater().inflate(R.layout.row_association_header, viewGroup, false));
        } else if (viewType == ViewType.ASSOCIATION_ITEM_ROW.ordinal()) {
            // Association rows reuse the generic text form layout and FormRowItemViewHolder; the
            // association-specific behaviour comes from the helper built around this adapter.
            holder = new FormRowItemViewHolder(getLayoutInflater().inflate(
                    R.layout.row_form_item_text, viewGroup, false),
                    new AssociationFormRowItemViewHelper(this));
        } else if (viewType == ViewType.SPACER.ordinal()) {
            holder = new SpacerViewHolder(
                    RowSpacerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

}
