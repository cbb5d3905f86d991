/*
 * Profile-specific form row that fills in the base hooks using the shared profile view model.
 * Every FormRowItem override casts to MyProfileFormRowItem and delegates to an overload, so
 * binding any other item type throws ClassCastException. Field errors and the
 * visibility-constraint bubble come from the item's field. Focus handling resets a profession
 * click counter and collapses untouched fields back to read mode.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.MyProfileFormRowItem;
import com.lanvovo.android.profile.user.viewmodel.MyProfileField;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.util.LabelConstraints;
import com.lanvovo.android.util.AndroidUtils;

import timber.log.Timber;

public class MyProfileFormRowItemViewHelper extends FormRowItemViewHelper {

  public MyProfileFormRowItemViewHelper(TypedRecyclerViewAdapter adapter) {
    super(adapter);
  }

  @Override
  public void setupItemView(FormRowItem itemData) {
    // The cast selects the MyProfileFormRowItem overload. The several cast-and-delegate pairs in
    // this class work the same way.
    setupItemView((MyProfileFormRowItem) itemData);
  }

  public void setupItemView(MyProfileFormRowItem itemData) {
    super.setupItemView(itemData);
  }

  @Override
  public boolean isEditMode(FormRowItem itemData) {
    return isEditMode((MyProfileFormRowItem) itemData);
  }

  public boolean isEditMode(MyProfileFormRowItem itemData) {
    return super.isEditMode(itemData);
  }

  @Override
  public void updateView(FormRowItem itemData, boolean focus) {
    updateView((MyProfileFormRowItem) itemData, focus);
  }

  public void updateView(MyProfileFormRowItem itemData, boolean focus) {
    super.updateView(itemData, focus);
  }

  @Override
  public void onValueChanged(FormRowItem itemData, Editable editable, FormRowItem.OnValueChangedListener onValueChangedListener) {
    onValueChanged((MyProfileFormRowItem) itemData, editable, onValueChangedListener);
  }

  public void onValueChanged(MyProfileFormRowItem itemData, Editable editable, FormRowItem.OnValueChangedListener onValueChangedListener) {
    super.onValueChanged(itemData, editable, onValueChangedListener);
  }

  @Override
  public void configureFieldError(FormRowItem itemData) {
    configureFieldError((MyProfileFormRowItem) itemData);
  }

  public void configureFieldError(MyProfileFormRowItem itemData) {
    // The error text is read from the view model for this row's field and applied to the edit
    // field. It is called on each edit-mode bind, so the error reflects the view model at that
    // moment.
    String fieldError = viewModel.getFieldError(itemData.getField());
    AndroidUtils.setEditTextError(valueEditText, fieldError);
  }

  @Override
  public void configureLabelConstraintsInfo(FormRowItem itemData, boolean focus) {
    configureLabelConstraintsInfo((MyProfileFormRowItem) itemData, focus);
  }

  public void configureLabelConstraintsInfo(MyProfileFormRowItem itemData, boolean focus) {
    MyProfileField field = itemData.getField();
    LabelConstraints labelConstraints = field.getLabelConstraints();
    // Two things show the bubble: focus, or the profession row while its click count is positive.
    // A tooltip always hides it. For example, an unfocused profession row with count 1 and no
    // tooltip shows the bubble, and the same row with a tooltip hides it.
    boolean showBubble =  (focus || (field == MyProfileField.PROFESSION && viewModel.getProfessionFieldClickCount() > 0))
                          && !itemData.hasTooltip();

    if (labelConstraints != null && showBubble) {
      labelConstraintsTextView.setVisibility(View.VISIBLE);
      Drawable leftDrawable;
      Context context = getContext();

      // An unmatched constraint keeps whatever drawable and text the recycled view already had,
      // yet the view is still made visible.
      switch (labelConstraints) {
        case ONLY_ME:
          leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_view_off);
          labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
          labelConstraintsTextView.setText(R.string.profile_item_label_constraints_only_you);
          break;
        case ONLY_ORGANIZATION:
          leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_view_on);
          labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
          labelConstraintsTextView.setText(R.string.profile_footer_note_visible_only_my_organization);
          break;
        case ALL_USERS:
          leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_view_on);
          labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
          labelConstraintsTextView.setText(R.string.profile_item_label_constraints_all_users);
          break;
        case NOT_EDITABLE:
          leftDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lock_16dp);
          labelConstraintsTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
          labelConstraintsTextView.setText(R.string.profile_item_label_constraints_not_editable);
          break;
        default:
          break;
      }
      // The slide-in animation restarts on every bind that shows the bubble, including rebinds of
      // an already focused row.
      Animation animation = AnimationUtils.loadAnimation(context, R.anim.enter_left_to_right);
      labelConstraintsTextView.startAnimation(animation);
    } else {
      labelConstraintsTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public void handleFocusChanged(FormRowItem itemData, EditText valueEditText, boolean hasFocus) {
    handleFocusChanged((MyProfileFormRowItem) itemData, valueEditText, hasFocus);
  }

  public void handleFocusChanged(MyProfileFormRowItem itemData, EditText valueEditText, boolean hasFocus) {
    MyProfileField field = itemData.getField();
    Timber.d("formRowItem: %s, hasFocus: %b", field, hasFocus);

    // another field got focus: reset the profession click count and redraw row 2
    if (field != MyProfileField.PROFESSION && hasFocus && viewModel.getProfessionFieldClickCount() > 0) {
      viewModel.resetProfessionFieldClickCount();
      // Posting the change runs it after this focus callback has returned rather than while the
      // focus change is still being dispatched.
      handler.postDelayed(() -> getAdapter().notifyItemChanged(2), 100L);
    }

    // Losing focus with no change to the field restores the field in the view model, leaves edit
    // mode, and rebinds the row so it shows the read-only text again.
    if (!hasFocus && !viewModel.hasChanges(field)) {
      viewModel.resetField(field);
      itemData.setEditMode(false);
      // The position is read now because the posted rebind runs 100 ms later.
      int position = getAdapterPosition();
      handler.postDelayed(() -> {
        getAdapter().notifyItemChanged(position);
      }, 100L);
    }
  }


}
