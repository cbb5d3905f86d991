/*
 * Binds each row by handing the item at its position to the view holder's configureWith, so
 * subclasses only create the holders; the constructors pass the fragment or activity on to the
 * superclass.
 */
package com.lanvovo.tompoes.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

@Deprecated
public abstract class BaseTypedRecyclerViewAdapter<T> extends TypedRecyclerViewAdapter<T, BaseViewHolder> {
    public BaseTypedRecyclerViewAdapter(Fragment fragment) {
        super(fragment);
    }

    public BaseTypedRecyclerViewAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.configureWith(getItem(position));
    }
}
