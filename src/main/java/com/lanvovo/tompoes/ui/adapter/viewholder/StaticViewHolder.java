/*
 * A row whose only data is its click listener, which binding attaches to the whole item view. The
 * listener also carries a viewType and takes part in item equality.
 */
package com.lanvovo.tompoes.ui.adapter.viewholder;

import android.view.View;

import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

import java.util.Objects;

public class StaticViewHolder<T extends StaticViewHolder.StaticRowOnClickListener> extends BaseViewHolder<TypedRecyclerViewAdapter, T> {

    public StaticViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void setupItemView(T onClickListener) {
        itemView.setOnClickListener(onClickListener);
    }

    /**
     * Serves as both row data and click handler; two listeners are equal when they are of the same
     * class and have the same viewType, which matters for the equals checks in the adapter's item
     * and selection logic.
     */
    public static abstract class StaticRowOnClickListener implements View.OnClickListener {
        public final int viewType;

        public StaticRowOnClickListener(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            StaticRowOnClickListener that = (StaticRowOnClickListener) o;

            return viewType == that.viewType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(viewType);
        }
    }
}
