package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

/**
 * While using {@link BaseViewHolder}, maybe you want to define some methods that you want to keep being done by the ViewHolder as a "row".
 * Once you must do it like this, maybe it is better to move this onto a sub-class. Using {@link BaseRowHelper} you can achieve it quite easily
 */
public abstract class BaseRowHelper<T> {

    public View itemView;
    public BaseViewHolder viewHolder;

    /**
     * Stores the view and holder before onInit so subclass setup can already use getContext,
     * getResources and the adapter.
     */
    public final void init(final BaseViewHolder viewHolder, View itemView) {
        this.itemView = itemView;
        this.viewHolder = viewHolder;

        onInit(viewHolder, itemView);
    }

    public abstract void onInit(BaseViewHolder viewHolder, View itemView);

    public Context getContext() {
        return viewHolder.getContext();
    }

    public Resources getResources() {
        return viewHolder.getResources();
    }

    /**
     * Unchecked cast to whatever adapter type the caller expects; a wrong type fails with
     * ClassCastException at the call site.
     */
    public <T extends TypedRecyclerViewAdapter> T getAdapter() {
        return (T) viewHolder.getAdapter();
    }

    public <T extends FragmentActivity> T getActivity() {
        return (T) viewHolder.getActivity();
    }

    public <T extends Fragment> T getFragment() {
        return (T) viewHolder.getFragment();
    }

    /**
     * Reads the holder's current position, which can differ from the one it was bound at.
     */
    public int getAdapterPosition() {
        return viewHolder.getAdapterPosition();
    }

}
