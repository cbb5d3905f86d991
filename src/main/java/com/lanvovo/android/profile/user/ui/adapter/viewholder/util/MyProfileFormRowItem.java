/*
 * Form row for one MyProfileField whose original and edited values are kept in a
 * MyProfileEditViewModel shared across the hosting activity, not in the row itself. The
 * constructor resolves label and hint text through the two static resource lookups and leaves
 * either one null for fields they do not map. All value getters read the view model and format
 * through MyProfileFieldKt.valueAsString. Entering edit mode first copies the original value into
 * the edited slot, so editing starts from the stored value.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.util;

import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel;
import com.lanvovo.android.profile.user.viewmodel.MyProfileField;
import com.lanvovo.android.profile.user.viewmodel.MyProfileFieldKt;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;

public class MyProfileFormRowItem extends FormRowItem {
    public final MyProfileField field;
    public final MyProfileEditViewModel viewModel;


    public MyProfileFormRowItem(Fragment parent, MyProfileField field) {
        this.field = field;

        // Needs an attached fragment, so that getActivity() returns the activity whose view model
        // the rows share.
        viewModel = new ViewModelProvider(parent.getActivity()).get(MyProfileEditViewModel.class);
        // PROFESSION maps to a label but has no hint, so its hint text stays null.
        Integer labelRes = getSectionLabelStringResId(field);
        Resources resources = parent.getResources();
        String labelStringValue = labelRes != null ? resources.getString(labelRes) : null;
        setLabelText(labelStringValue);

        Integer hintRes = getSectionHintStringResId(field);
        String hintStringValue = hintRes != null ? resources.getString(hintRes) : null;
        setHintText(hintStringValue);
    }

    public MyProfileField getField() {
        return field;
    }

    @Override
    public FormRowItem setEditMode(boolean value) {
        // Only entering edit mode reseeds the edited value; leaving edit mode keeps whatever the
        // view model holds.
        if (value) {
            viewModel.putEditedValue(field, getOriginalValue());
        }
        return super.setEditMode(value);
    }

    /**
     * Reads any field's edited value from the shared view model, not just this row's field.
     */
    public Object getEditedValue(MyProfileField field) {
        return viewModel.getEditedValue(field);
    }

    @Nullable
    @Override
    public String getEditedValueAsString() {
        return MyProfileFieldKt.valueAsString(field, getEditedValue());
    }

    @Nullable
    @Override
    public Object getEditedValue() {
        return getEditedValue(field);
    }

    @Nullable
    @Override
    public Object getOriginalValue() {
        return viewModel.getOriginalValue(field);
    }

    @Nullable
    @Override
    public String getOriginalValueAsString() {
        return MyProfileFieldKt.valueAsString(field, getOriginalValue());
    }

    /**
     * Returns a string resource id, or null for fields without a case because the switch has no
     * default. A null field throws NullPointerException at the switch.
     */
    public static Integer getSectionLabelStringResId(MyProfileField field) {
        Integer result = null;

        switch (field) {
            case TITLE:
                result = R.string.title;
                break;

            case HEADLINE:
                result = R.string.headline;
                break;

            case PROFESSION:
                result = R.string.profession;
                break;

            case SPECIALISATIONS:
                result = R.string.specialisation;
                break;

            case INTERESTS:
                result = R.string.interest;
                break;

            case WORKPLACES:
                result = R.string.workplace;
                break;

            case EMAIL:
                result = R.string.profile_section_email_main_email_title;
                break;

            case EMAIL2:
                result = R.string.profile_section_email_second_email_title;
                break;
        }

        return result;
    }

    public static Integer getSectionHintStringResId(MyProfileField field) {
        Integer result = null;

        switch (field) {
            case TITLE:
                result = R.string.title_hint;
                break;

            case HEADLINE:
                result = R.string.headline_hint;
                break;

            case SPECIALISATIONS:
                result = R.string.specialisation_hint;
                break;

            case INTERESTS:
                result = R.string.interest_hint;
                break;

            case WORKPLACES:
                result = R.string.workplace_hint;
                break;

            // Both email fields share one hint string.
            case EMAIL:
            case EMAIL2:
                result = R.string.profile_section_email_add_email_hint;
                break;
        }

        return result;
    }
}
