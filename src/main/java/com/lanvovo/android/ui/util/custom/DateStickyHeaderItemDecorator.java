/*
 * Sticky header for the attachments list: the header is the nearest Date item at or above the top
 * item, shown with the row_attachment_date layout.
 */
package com.lanvovo.android.ui.util.custom;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.android.ui.adapter.viewholder.DateViewHolder;

import java.util.Date;

public class DateStickyHeaderItemDecorator extends StickyHeaderItemDecorator {

    public DateStickyHeaderItemDecorator(AttachmentsAdapter adapter) {
        super(new StickyCallbacks() {
            @Override
            public int getHeaderPositionForItem(int itemPosition) {
                // Walks back from the item to index 0. Example: items [Date, a, b, Date, c]; item
                // 4 gives 3 and item 2 gives 0. No Date gives -1.
                int headerPosition = -1;
                for (int i = itemPosition; i >= 0; i--) {
                    if (adapter.getItem(i) instanceof Date) {
                        headerPosition = i;
                        break;
                    }
                }
                return headerPosition;
            }

            @Override
            public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int headerPosition) {
                // The cast holds because onCreateHeaderViewHolder below always returns a
                // DateViewHolder.
                onBindHeaderViewHolder((DateViewHolder) viewHolder, headerPosition);
            }

            @Override
            public boolean isReversed() {
                // False selects the non-reversed drawing path in StickyHeaderItemDecorator.
                return false;
            }

            public void onBindHeaderViewHolder(DateViewHolder holder, int position) {
                DateViewHolder viewHolder = holder;
                // Positions arrive from getHeaderPositionForItem, which only returns indexes
                // holding a Date, so the cast matches.
                viewHolder.bindWith((Date) adapter.getItem(position));
            }

            @Override
            public DateViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
                return new DateViewHolder(adapter.getContext(),
                        adapter.getLayoutInflater().inflate(R.layout.row_attachment_date, parent, false));
            }
        });
    }


}
