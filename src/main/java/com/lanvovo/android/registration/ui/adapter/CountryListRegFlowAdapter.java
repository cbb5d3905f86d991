/*
 * Backs a country picker list that mixes header rows and country rows. Each item's runtime type
 * chooses its view type, onCreateViewHolder inflates the row for that type, and onBindViewHolder
 * hands the item to a holder that can bind itself. fromVerify switches country rows to an
 * alternate layout.
 */
package com.lanvovo.android.registration.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.data.model.Country;
import com.lanvovo.android.registration.ui.adapter.viewholder.CountryRegFlowViewHolder;
import com.lanvovo.android.registration.ui.fragment.CountryInputRegFlowFragment;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.CategoryHeaderViewHolder;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class CountryListRegFlowAdapter extends TypedRecyclerViewAdapter {

    public enum CountryViewType {
        HEADER,
        COUNTRY,
    }

    /**
     * Fixed at construction, so every country row in one adapter uses the same layout.
     */
    public final boolean fromVerify;

    public CountryListRegFlowAdapter(CountryInputRegFlowFragment fragment, boolean fromVerify) {
        super(fragment);
        this.fromVerify = fromVerify;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        CountryViewType viewType;
        // A String item becomes a header row and a Country item becomes a country row.
        if (item instanceof String) {
            viewType = CountryViewType.HEADER;
        } else if (item instanceof Country) {
            viewType = CountryViewType.COUNTRY;
        } else  {
            // Any other item type fails immediately rather than rendering a row of unknown shape.
            throw new IllegalArgumentException("Unsupported View Type for " + item);
        }

        // The enum ordinal is the view-type int: HEADER is 0 and COUNTRY is 1. onCreateViewHolder
        // maps it back the same way, so the two methods stay in step.
        return viewType.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CountryViewType.COUNTRY.ordinal()) {
            @LayoutRes
            int layoutId  = R.layout.row_country_item;
            if (fromVerify) {
                layoutId = R.layout.row_country_item_from_verify;
            }
            return new CountryRegFlowViewHolder(this, getLayoutInflater().inflate(layoutId, parent, false));
        }

        if (viewType == CountryViewType.HEADER.ordinal()) {
            // Header rows receive the tertiary text colour in addition to their inflated view.
            return new CategoryHeaderViewHolder(getLayoutInflater().inflate(R.layout.row_country_header, parent, false), getResources().getColor(R.color.tertiaryText));
        }

        throw new IllegalArgumentException("Unsupported View Type: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // A holder that is not a BindableViewHolder is left unbound.
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bindWith(item);
        }
    }
}
