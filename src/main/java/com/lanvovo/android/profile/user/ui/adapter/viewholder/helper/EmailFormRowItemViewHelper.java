/*
 * Runs the EMAIL and EMAIL2 rows of the my-profile form, on top of the shared profile row
 * behaviour. An empty row is accepted as long as the other email has a value; when both are empty,
 * the current field gets an error. On focus loss, an invalid address shows an error on the edit
 * text, and the field is reset one second later. Rows refer to each other by adapter position:
 * EMAIL is taken to sit directly above EMAIL2. The view model holds a pending focus position and a
 * requested email to edit; each is consumed once and then cleared.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.MyProfileFormRowItem;
import com.lanvovo.android.profile.user.viewmodel.MyProfileField;
import com.lanvovo.android.profile.user.viewmodel.MyProfileFieldKt;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.StringUtils;
import com.lanvovo.protocol.ContactsProto;

public class EmailFormRowItemViewHelper extends MyProfileFormRowItemViewHelper {

    public EmailFormRowItemViewHelper(TypedRecyclerViewAdapter adapter) {
        super(adapter);
    }

    /**
     * An empty address counts as valid here. The rule that at least one email must be filled is
     * enforced separately, in onValueChanged.
     */
    public final boolean isValidEmail(CharSequence email) {
        if (TextUtils.isEmpty(email)) {
            return true;
        }
        return StringUtils.isValidEmail(email);
    }

    @Override
    public boolean isEditMode(MyProfileFormRowItem formRowItem) {
        // A row counts as being edited while the view model holds a pending focus request for its
        // position, even when the item itself is not in edit mode.
        boolean deletingPrevEditText = viewModel.getPositionWithFocus() != null && viewModel.getPositionWithFocus() == getAdapterPosition();
        return formRowItem.isEditMode() || deletingPrevEditText;
    }

    @Override
    public void updateView(MyProfileFormRowItem formRowItem, boolean withinVisibleBounds) {
        super.updateView(formRowItem, withinVisibleBounds);
        // Move focus to this row's edit text if focus was requested for its position.
        final View editView = valueEditText;
        // Only a visible edit text is given focus. The request is posted 100 ms later, but the
        // pending position is cleared at once, so later binds of this row do not take focus again.
        if (editView != null && editView.getVisibility() == View.VISIBLE) {
            Integer positionWithFocused = viewModel.getPositionWithFocus();
            if (positionWithFocused != null && getAdapterPosition() == positionWithFocused) {
                handler.postDelayed(() -> valueEditText.requestFocus(View.FOCUS_DOWN), 100);
                viewModel.setPositionWithFocus(null);
            }
        }
    }

    @Override
    public void setupItemView(MyProfileFormRowItem formRowItem) {
        // Only the two email fields are accepted. Any other field throws before the base setup
        // runs.
        if (formRowItem.getField() == MyProfileField.EMAIL || formRowItem.getField() == MyProfileField.EMAIL2) {
            TextView.OnEditorActionListener onEditorActionListener = (view, actionID, event) -> {
                // Pressing Next on EMAIL stores the following adapter position, which is taken to
                // be EMAIL2, as the focus target and rebinds that row. Pressing Next on EMAIL2
                // only clears focus. Returning true consumes the action either way.
                if (actionID == EditorInfo.IME_ACTION_NEXT) {
                    view.clearFocus();
                    if (formRowItem.getField() == MyProfileField.EMAIL) {
                        int adapterPosition = getAdapterPosition() + 1;
                        viewModel.setPositionWithFocus(adapterPosition);
                        getAdapter().notifyItemChanged(adapterPosition);
                    }
                    return true;
                }
                return false;
            };
            valueEditText.setOnEditorActionListener(onEditorActionListener);
            final MyProfileField currentEmailField = formRowItem.getField();
            // Errors are only looked at when the current field has one. Both fields are then
            // cleared together, so a "both empty" error goes away once either row has a value.
            if (viewModel.getFieldError(currentEmailField) != null) {
                final MyProfileField otherEmailField = formRowItem.getField() == MyProfileField.EMAIL2 ? MyProfileField.EMAIL : MyProfileField.EMAIL2;
                /*
                    if other field has email and email is valid then reset email error.
                 */
                if (isValidEmail(formRowItem.getEditedValueAsString()) && hasOtherEmail(formRowItem, otherEmailField)) {
                    resetEmailErrors();
                }
            }
        } else {
            throw new IllegalArgumentException("E-mail fields are required!");
        }
        // The editor listener and any error reset are applied before the base setup runs.
        super.setupItemView(formRowItem);

        final String requestedEmailEdit = viewModel.getRequestedEmailEdit();
        if (!StringUtils.isEmpty(requestedEmailEdit) && requestedEmailEdit.equalsIgnoreCase(formRowItem.getOriginalValueAsString()) && !formRowItem.isEditMode()) {
            handler.postDelayed(() -> {
                viewModel.setRequestedEmailEdit(null);
                itemView.performClick();
            }, 200);
        }
    }

    /**
     * Clears the errors of both email fields in one chained call on the view model.
     */
    public void resetEmailErrors() {
        viewModel.resetFieldError(MyProfileField.EMAIL)
                .resetFieldError(MyProfileField.EMAIL2);
    }

    @Override
    public void onValueChanged(MyProfileFormRowItem formRowItem, Editable newText, FormRowItem.OnValueChangedListener onValueChangedListener) {
        RecyclerView.Adapter adapter = getAdapter();
        MyProfileField currentField = formRowItem.getField();
        MyProfileField otherEmailField = currentField == MyProfileField.EMAIL ? MyProfileField.EMAIL2 : MyProfileField.EMAIL;
        String value = newText.toString();
        int adapterPosition = getAdapterPosition();

        if (StringUtils.isEmpty(value)) { // Current email is empty
            if (!hasOtherEmail(formRowItem, otherEmailField)) { // Both emails are empty - indicate error.
                // When both emails are empty, the focus listener is removed before the error is
                // stored and this row is rebound.
                valueEditText.setOnFocusChangeListener(null);
                viewModel.setFieldError(currentField, getResources().getString(R.string.profile_section_email_empty_error));
                adapter.notifyItemChanged(adapterPosition);
            } else { // Other email has a value - refresh the other row.
                // The other row's position comes from adjacency: for EMAIL2 at position p, EMAIL
                // is at p-1, and for EMAIL at p, EMAIL2 is at p+1.
                int position = currentField == MyProfileField.EMAIL2 ? adapterPosition - 1 : adapterPosition + 1;
                adapter.notifyItemChanged(position);
            }
        } else { // If value isn't empty - Remove error
            // A non-empty value clears the error only if one exists, so typing in a row without an
            // error does not rebind it on every keystroke.
            if (!TextUtils.isEmpty(viewModel.getFieldError(currentField))) {
                viewModel.resetFieldError(currentField);
                adapter.notifyItemChanged(adapterPosition);
            }
        }
        // The base handling runs last, after the error state for this field has been updated.
        super.onValueChanged(formRowItem, newText, onValueChangedListener);
    }

    /**
     * Uses the other field's edited value from the item when one exists. If there is none, it
     * falls back to the view model's original value. The edited value is cast to an Email proto.
     */
    public final boolean hasOtherEmail(MyProfileFormRowItem items, MyProfileField otherEmailField) {
        ContactsProto.User.Profile.Email editedEmail = (ContactsProto.User.Profile.Email)items.getEditedValue(otherEmailField);
        if (editedEmail != null) {
            return !StringUtils.isEmpty(MyProfileFieldKt.valueAsString(otherEmailField, editedEmail));
        } else {
            return !StringUtils.isEmpty(MyProfileFieldKt.valueAsString(otherEmailField,viewModel.getOriginalValue(otherEmailField)));
        }
    }

    @Override
    public void handleFocusChanged(MyProfileFormRowItem formRowItem, EditText view, boolean hasFocus) {
        super.handleFocusChanged(formRowItem, view, hasFocus);
        // On losing focus, an invalid address sets an error on the edit text and schedules a
        // reset. A valid address schedules a reset only if the view model still holds an error for
        // this field.
        if(!hasFocus) {
            final MyProfileField field = formRowItem.getField();
            if (field == MyProfileField.EMAIL || field == MyProfileField.EMAIL2) {
                boolean resetField;
                if(!isValidEmail(view.getText().toString())) {
                    AndroidUtils.setEditTextError(view, getResources().getString(R.string.reg_flow_email_error));
                    resetField = true;
                } else {
                    resetField = !TextUtils.isEmpty(viewModel.getFieldError(field));
                }
                if(resetField) {
                    final TypedRecyclerViewAdapter adapter = getAdapter();

                    // The reset runs 1000 ms later. The adapter position is read when the task
                    // runs, not when it is scheduled.
                    handler.postDelayed(() -> {
                        viewModel.resetField(field);
                        adapter.notifyItemChanged(getAdapterPosition());
                    }, 1000);
                }
            }
        }
    }

}
