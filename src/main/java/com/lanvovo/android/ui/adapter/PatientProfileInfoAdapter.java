/*
 * Builds a patient profile screen from a list where a contact proto becomes the header row,
 * strings become section headers, category items become rows and spacers add gaps.
 * PatientProfileInfoViewType values placed in the list select a row type directly.
 */
package com.lanvovo.android.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.viewholder.CategoryItemViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.OldSpacerViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.PatientProfileInfoViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.util.Spacer;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.CategoryHeaderViewHolder;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.android.ui.adapter.model.CategoryItem;
import com.lanvovo.tompoes.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class PatientProfileInfoAdapter extends BaseTypedRecyclerViewAdapter {

    /**
     * Ordinals double as the view type numbers shared by getItemViewType and onCreateViewHolder.
     */
    public enum PatientProfileInfoViewType {
        HEADER,
        PROFILE_STATUS,
        HEADLINE,
        LANVOVO_ROW_ITEM,
        SPACER,
        SECTION_HEADER
    }

    public PatientProfileInfoAdapter(final Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        final Object object = getItem(position);
        if (object instanceof PatientProfileInfoViewType) {
            return ((PatientProfileInfoViewType) object).ordinal();
        } else if (object instanceof ContactsProto.ContactList.Contact) {
            return PatientProfileInfoViewType.HEADER.ordinal();
        } else if (object instanceof Spacer) {
            return PatientProfileInfoViewType.SPACER.ordinal();
        } else if (object instanceof String) {
            return PatientProfileInfoViewType.SECTION_HEADER.ordinal();
        } else if (object instanceof CategoryItem) {
            return PatientProfileInfoViewType.LANVOVO_ROW_ITEM.ordinal();
        }
        throw new IllegalArgumentException("Unsupported View Type for " + object);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BaseViewHolder holder;
        if (viewType == PatientProfileInfoViewType.HEADER.ordinal()) {
            holder = new PatientProfileInfoViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_patient_profile_info_header, parent, false));
        } else if (viewType == PatientProfileInfoViewType.SECTION_HEADER.ordinal()) {
            // Section headers get the patient color as an extra argument, read from resources each
            // time such a holder is created.
            holder = new CategoryHeaderViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_category_header, parent, false),
                    getResources().getColor(R.color.patient_color));
        } else if (viewType == PatientProfileInfoViewType.LANVOVO_ROW_ITEM.ordinal()) {
            holder = new CategoryItemViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_category_item, parent, false));
        } else if (viewType == PatientProfileInfoViewType.SPACER.ordinal()) {
            holder = new OldSpacerViewHolder(this, getLayoutInflater().inflate(R.layout.row_spacer, parent, false));
        } else {
            // PROFILE_STATUS and HEADLINE markers reach this throw, because getItemViewType
            // returns their ordinals but no branch above creates a holder for them.
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

}
