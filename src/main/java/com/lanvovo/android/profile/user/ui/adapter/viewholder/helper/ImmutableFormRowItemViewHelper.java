/*
 * Profile form row that is not edited inline. After the base binding, the row's tap is reassigned
 * to the item's own click listener only. The edit icon appears only for editable items that have
 * such a listener.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper;

import android.view.View;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class ImmutableFormRowItemViewHelper extends FormRowItemViewHelper {

  public View editIconView;

  public ImmutableFormRowItemViewHelper(TypedRecyclerViewAdapter adapter) {
    super(adapter);
  }

  @Override
  public void onInit(BindableViewHolder holder, View view) {
    super.onInit(holder, view);
    editIconView = view.findViewById(R.id.edit_icon);
  }

  @Override
  public void setupItemView(FormRowItem formRowItem) {
    super.setupItemView(formRowItem);
    View.OnClickListener onClickListener = formRowItem.getOnClickListener();
    // Replaces the base tap-to-edit action, so an editable item without a listener ends up not
    // clickable at all.
    itemView.setOnClickListener(onClickListener);
    editIconView.setVisibility(formRowItem.isEditable() && onClickListener != null ? View.VISIBLE : View.GONE);
  }
}
