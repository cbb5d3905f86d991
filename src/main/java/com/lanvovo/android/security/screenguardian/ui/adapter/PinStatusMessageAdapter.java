/*
 * Adapts a newest-first list of PinStatusMessage items to a RecyclerView. Each holder is inflated
 * from one row layout, and each PinStatusViewHolder renders its item with the adapter's shared
 * time format.
 */
package com.lanvovo.android.security.screenguardian.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class PinStatusMessageAdapter extends TypedRecyclerViewAdapter<PinStatusMessage, PinStatusViewHolder> {

    /**
     * Short time style for the default locale, created once per adapter and read by every holder;
     * it prints only the time of day, not the date.
     */
    public final DateFormat timestampFormat = DateFormat.getTimeInstance(DateFormat.SHORT);


    public PinStatusMessageAdapter(final FragmentActivity context) {
        super(context);
    }

    public DateFormat getTimestampFormat() {
        return timestampFormat;
    }

    @NonNull
    @Override
    public PinStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout; attachToRoot is false because
        // RecyclerView attaches the row view itself.
        return new PinStatusViewHolder(this, getLayoutInflater().inflate(R.layout.row_pin_status, parent, false));
    }

    public void add(PinStatusMessage message) {
        final List<PinStatusMessage> items = new ArrayList<>(getItems());
        // Index 0 puts the newest message first; the list is rebuilt as a copy and handed to
        // setItems rather than edited in place.
        items.add(0, message);
        setItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull PinStatusViewHolder holder, int position) {
        holder.bindWith(getItem(position));
    }
}
