package com.lanvovo.tompoes.ui.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

/**
 * View holder bound to a TypedRecyclerViewAdapter, showing one item of type D.
 */
public abstract class BaseViewHolder<A extends TypedRecyclerViewAdapter, D> extends RecyclerView.ViewHolder {
    /**
     * Kept so the holder can reach the context, activity and fragment through the adapter.
     */
    public final A adapter;
    public D itemData;

    public BaseViewHolder(A adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * stores the item data, sets up the view with it and returns the root view
     *
     * @return itemView
     */
    public View configureWith(D itemData) {
        // Stored before setupItemView so getItemData returns the new item during setup.
        this.itemData = itemData;
        setupItemView(itemData);
        return itemView;
    }

    public A getAdapter() {
        return adapter;
    }

    /**
     * Looks only within this row, not the whole activity.
     */
    public <T extends View> T findViewById(@IdRes int resourceId) {
        return itemView.findViewById(resourceId);
    }

    public D getItemData() {
        return itemData;
    }

    @Nullable
    public <T extends FragmentActivity> T getActivity() {
        //very crazy, may lead to unsafe casts
        return (T) adapter.getActivity();
    }

    @Nullable
    public <T extends Fragment> T getFragment() {
        return (T) adapter.getFragment();
    }

    public Context getContext() {
        return adapter.getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Called whenever configureWith is invoked, no need to call super
     */
    public abstract void setupItemView(D rowObject);



}
