/*
 * Binds one labelled form row in a list, switching it between a read-only text view and an inline
 * edit field. setupItemView sets the label and calls updateView. The mode comes from the item's
 * edit-mode flag. In edit mode the row attaches a text watcher and a focus listener. In read mode
 * a tap can flip the item into edit mode and rebind it. Subclasses customise the behaviour through
 * four hooks called during binding: field errors, the label-constraint bubble, focus changes and
 * value changes.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.BaseRowHelper;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.tompoes.ui.util.BaseTextWatcher;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.UiUtilsKt;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.StringUtils;

public abstract class FormRowItemViewHelper extends BaseRowHelper {

  /**
   * Ids of the child views looked up in onInit. The short constructor fills them with the standard
   * profile row ids.
   */
  public final int labelResId;
  public final int labelConstraintsResId;
  public final int valueResId;
  public final int editValueResId;
  public final int crossEyeResId;
  public final TypedRecyclerViewAdapter adapter;
  /**
   * Created with the no-argument Handler constructor, so it uses the constructing thread's Looper.
   * The helper must therefore be built on a thread that has one, such as the main thread.
   */
  public final Handler handler;

  public TextView labelTextView;
  public TextView labelConstraintsTextView;
  public TextView valueTextView;
  public EditText valueEditText;
  public ImageView crossEyeView;
  public View editableDivider;
  /**
   * Keeps the watcher attached on the last edit-mode bind so the next updateView can detach it
   * before touching the text.
   */
  public TextWatcher textWatcher;
  /**
   * Obtained in onInit from the adapter's activity, so every row helper in the same activity
   * shares one instance.
   */
  public MyProfileEditViewModel viewModel;

  public FormRowItemViewHelper(TypedRecyclerViewAdapter adapter) {
    this(adapter,
      R.id.profile_item_label,
      R.id.profile_item_label_constraint,
      R.id.profile_item_value,
      R.id.profile_item_value_edit,
      R.id.cross_eye_tooltip
    );
  }

  public FormRowItemViewHelper(TypedRecyclerViewAdapter adapter,
                               int labelResId,
                               int labelConstraintsResId,
                               int valueResId,
                               int editValueResId,
                               int crossEyeResId) {
    this.labelResId = labelResId;
    this.labelConstraintsResId = labelConstraintsResId;
    this.valueResId = valueResId;
    this.editValueResId = editValueResId;
    this.crossEyeResId = crossEyeResId;
    this.adapter = adapter;
    this.handler = new Handler();
  }

  @Override
  public void onInit(BindableViewHolder holder, View view) {
    labelTextView = view.findViewById(labelResId);
    labelConstraintsTextView = view.findViewById(labelConstraintsResId);
    valueTextView = view.findViewById(valueResId);
    valueEditText = view.findViewById(editValueResId);
    crossEyeView = view.findViewById(crossEyeResId);
    editableDivider = view.findViewById(R.id.editable_divider);
    // Only valid once the adapter can return its activity, because the provider is keyed to that
    // activity.
    viewModel = new ViewModelProvider(getActivity()).get(MyProfileEditViewModel.class);
  }

  public TypedRecyclerViewAdapter getAdapter() {
    return adapter;
  }

  public FragmentActivity getActivity() {
    return adapter.getActivity();
  }

  public void setupItemView(FormRowItem formRowItem) {
    String labelText = formRowItem.getLabelText();
    labelTextView.setText(labelText);
    updateView(formRowItem, isEditMode(formRowItem));
  }

  public boolean isEditMode(FormRowItem formRowItem) {
    return formRowItem.isEditMode();
  }

  public void updateView(final FormRowItem itemData, boolean focus) {
    // The edited value wins whenever one exists. For example, original "Alice" with edited
    // "Alicia" shows "Alicia", and with no edit it shows "Alice".
    final String value = itemData.getEditedValue() != null ? itemData.getEditedValueAsString() : itemData.getOriginalValueAsString();

    boolean editable = false;

    View.OnClickListener action = null;

    // Old listeners are removed first for two reasons. A recycled view must not report into a
    // previous item. Also, the setText/append below must not fire the watcher with intermediate
    // text.
    if (valueEditText != null) {
      if (textWatcher != null) {
        valueEditText.removeTextChangedListener(textWatcher);
      }
      valueEditText.setOnFocusChangeListener(null);
    }

    configureLabelConstraintsInfo(itemData, focus);

    // The edit branch dereferences editableDivider, valueEditText and valueTextView without null
    // checks, so any row bound with focus true needs all three in its layout.
    if (focus) {
      editableDivider.setVisibility(View.GONE);
      valueEditText.setText("");
      valueEditText.append(StringUtils.emptyIfNull(value));
      valueEditText.setHint(itemData.getHintText());
      configureFieldError(itemData);

      final FormRowItem.OnValueChangedListener onValueChangedListener = itemData.getOnValueChangedListener();
      // With no listener on the item, no watcher is attached and typed text is not reported
      // anywhere.
      if (onValueChangedListener != null) {
        textWatcher = new BaseTextWatcher(valueEditText) {
          @Override
          public void afterTextChanged(Editable s) {
            FormRowItemViewHelper.this.onValueChanged(itemData, s, onValueChangedListener);
          }
        };
        valueEditText.addTextChangedListener(textWatcher);
      }

      valueTextView.setVisibility(View.GONE);
      AndroidUtils.setEditTextVisibility(valueEditText, View.VISIBLE);

      valueEditText.setOnFocusChangeListener((v, hasFocus) -> handleFocusChanged(itemData, valueEditText, hasFocus));
    } else {
      // Only the read branch can turn editable on. In edit mode it stays false, so the divider
      // check further down hides the divider either way.
      editable = itemData.isEditable();

      // An explicit click listener takes priority over tap-to-edit. A row that is neither editable
      // nor has a listener gets a null action, which clears any listener left from an earlier
      // bind.
      if (itemData.getOnClickListener() != null) {
        action = itemData.getOnClickListener();
      } else if (itemData.isEditable()) {
        action = (view) -> {
          itemData.setEditMode(true);
          // The row is rebound in edit mode before focus is requested. That way the focus listener
          // and watcher are already in place when the keyboard opens.
          updateView(itemData, true);
          if (valueEditText != null) {
            valueEditText.requestFocus();
            AndroidUtils.showKeyboard(valueEditText);
          }
        };
      }

      valueTextView.setText(StringUtils.emptyIfNull(value));
      valueTextView.setVisibility(View.VISIBLE);

      String hint = null;
      // The hint appears only when the shown text is empty. Passing null otherwise clears a hint
      // set by an earlier bind of this recycled view.
      if (StringUtils.isEmpty(valueTextView.getText()))
        hint = itemData.getHintText();

      valueTextView.setHint(hint);

      if (valueEditText != null) {
        AndroidUtils.setEditTextVisibility(valueEditText, View.GONE);
      }
    }

    if (editableDivider != null) editableDivider.setVisibility(editable ? View.VISIBLE : View.GONE);

    if (valueTextView != null) {
      valueTextView.setContentDescription("TextValue for " + itemData.getLabelText());
    }

    if (valueEditText != null) {
      valueEditText.setContentDescription("EditValue for " + itemData.getLabelText());
    }

    if (crossEyeView != null) {
      if (itemData.hasTooltip()) {
        crossEyeView.setVisibility(View.VISIBLE);
        // The tooltip is tied to the fragment's view lifecycle owner, so the adapter must have a
        // fragment with a created view at bind time.
        UiUtilsKt.setupTooltip(crossEyeView, crossEyeView, itemData.getTooltip(), adapter.getFragment().getViewLifecycleOwner());
      } else {
        crossEyeView.setVisibility(View.GONE);
      }
    }

    // Overwrites every previous click listener on the row, including a null action that removes
    // one.
    itemView.setOnClickListener(action);
    itemView.setContentDescription("Row for " + itemData.getLabelText());
  }

  /**
   * No-op hook that subclasses override. It is called only in edit mode, after the value and hint
   * are set.
   */
  public void configureFieldError(FormRowItem itemData) {
  }

  public void configureLabelConstraintsInfo(FormRowItem itemData, boolean focus) {
  }

  public void handleFocusChanged(FormRowItem itemData, EditText valueEditText, boolean hasFocus) {
  }

  /**
   * Default forwards the full current text as a String on every change.
   */
  public void onValueChanged(FormRowItem itemData, Editable editable, FormRowItem.OnValueChangedListener onValueChangedListener) {
    onValueChangedListener.onValueChanged(editable.toString());
  }
}
