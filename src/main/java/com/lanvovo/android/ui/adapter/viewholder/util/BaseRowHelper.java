/*
 * Shared base for row helpers: init stores the row view and holder, then calls the subclass's
 * onInit. The context, resources and position getters read those stored references, so they fail
 * until init has run.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lanvovo.android.ui.util.BindableViewHolder;

public abstract class BaseRowHelper {
    public View itemView;
    public BindableViewHolder viewHolder;

    public abstract void onInit(BindableViewHolder viewHolder, View view);

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResources() {
        return itemView.getResources();
    }

    public final void init(BindableViewHolder viewHolder, View itemView) {
        this.itemView = itemView;
        this.viewHolder = viewHolder;
        onInit(viewHolder, itemView);
    }

    public int getAdapterPosition() {
        // RecyclerView returns NO_POSITION (-1) when the holder is not bound to an adapter
        // position.
        return viewHolder.getBindingAdapterPosition();
    }
}
