/*
 * Adapter base whose binding step requires every holder to be a BindableViewHolder. The
 * RecyclerView overload casts the holder and forwards it to a typed overload, which binds it with
 * the item at that position. Subclasses still supply view types and holders, and a holder of any
 * other class makes the cast throw ClassCastException.
 */
package com.lanvovo.android.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.ui.util.BindableViewHolder;

public abstract class BaseTypedRecyclerViewAdapter
  extends TypedRecyclerViewAdapter {

  //=================================================================================================
  // Constructors
  //=================================================================================================
  public BaseTypedRecyclerViewAdapter(@NonNull final Fragment fragment) {
    super(fragment);
  }

  public BaseTypedRecyclerViewAdapter(@NonNull final FragmentActivity activity) {
    super(activity);
  }

  //=================================================================================================
  // TypedRecyclerViewAdapter Methods
  //=================================================================================================
  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder((BindableViewHolder) holder, position);
  }

  @SuppressWarnings("unchecked")
  public void onBindViewHolder(@NonNull final BindableViewHolder holder, final int position) {
    // Subclasses can override this typed overload to do work around binding without repeating the
    // cast.
    holder.bindWith(getItem(position));
  }
}
