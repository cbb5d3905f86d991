/*
 * Lists a user's association profile items and lets them be edited through dialogs. Once the
 * activity exists, the fragment binds an activity-scoped UserProfileAssociationViewModel, observes
 * its content and asks for a refresh. Each load rebuilds the adapter list from the association
 * header, one row per typed item and a trailing spacer; a null load instead offers a retry
 * snackbar. Tapping an editable row opens a list or text dialog that carries the item's fields in
 * extras. The positive button returns through onDialogButtonClicked, which rebuilds the item from
 * those extras plus the dialog's input and sends it to the view model.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvovo.android.R;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.model.FixedValue;
import com.lanvovo.android.profile.user.ui.adapter.OrganisationAdapter;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.AssociationFormRowItem;
import com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel;
import com.lanvovo.tompoes.ui.adapter.TypedAdapter;
import com.lanvovo.android.ui.dialog.BaseDialog;
import com.lanvovo.android.ui.dialog.EditTextDialog;
import com.lanvovo.android.ui.dialog.MultiEntryDialog;
import com.lanvovo.android.ui.dialog.adapter.SelectableEntryAdapter;
import com.lanvovo.android.ui.util.DialogCallback;
import com.lanvovo.android.ui.util.LabelConstraints;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.ui.util.Spacer;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.protocol.ContactsProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class OrganisationEditFragment extends Hilt_OrganisationEditFragment implements DialogCallback {
    /**
     * Both fields are null until onActivityCreated assigns them, and isToolbarActionVisible and
     * the data callback rely on that having run.
     */
    public UserProfileAssociationViewModel viewModel;
    public OrganisationAdapter adapter;
    @Inject AccountControl accountControl;

    public OrganisationEditFragment() {
        super(R.layout.fragment_organisation_edit);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // Scoped to the activity, so the view model and its loaded content outlive this fragment's
        // view.
        viewModel = new ViewModelProvider(activity).get(UserProfileAssociationViewModel.class);

        RecyclerView recyclerView =  findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is attached before observing, so onDataLoaded always has an adapter to fill.
        recyclerView.setAdapter(adapter = new OrganisationAdapter(this));

        // Bound to the view lifecycle, so updates stop when the view is destroyed. Every emission
        // rebuilds the whole list.
        viewModel.getContentLiveData().observe(getViewLifecycleOwner(), associationView -> {
            onDataLoaded(associationView);
        });

        viewModel.refreshData();
    }

    @Override
    public boolean isToolbarActionVisible() {
        // A read-only profile hides the toolbar action, which otherwise just closes the screen.
        return !viewModel.getReadonly();
    }

    @Override
    public void onToolbarActionClicked() {
        finish();
    }

    /**
     * For a view with three items, one of them UNKNOWN, the list becomes the header, two rows and
     * a spacer: four entries.
     */
    public final void onDataLoaded(ContactsProto.User.AssociationView associationView) {
        if (associationView != null) {
            List<Object> items = new ArrayList<>();
            items.add(associationView);
            for (ContactsProto.User.AssociationView.Item item : associationView.getItemList()) {
                if (item.getType() == ContactsProto.User.AssociationView.Item.Type.UNKNOWN) continue;

                AssociationFormRowItem row = new AssociationFormRowItem(item.getTitle(), item.getValueHint());
                // The item and its id form the row value that AssociationFormRowItem.valueAsString
                // formats.
                row.setOriginalValue(new Pair<>(item, item.getItemId()));
                // Read-only views make every row non-editable. Otherwise editable items open a
                // dialog on click, and the rest are labelled NOT_EDITABLE.
                if (!viewModel.getReadonly()) {
                    if (item.getEditable()) {
                        configureEditableRowItem(item, row);
                    } else {
                        row.setLabelConstraints(LabelConstraints.NOT_EDITABLE);
                    }
                } else {
                    row.setEditable(false);
                }
                items.add(row);
            }

            items.add(new Spacer(30));
            adapter.setItems(items);

            invalidateOptionsMenu();
        } else {
            // A null load shows an error snackbar whose retry calls refreshData, so the new result
            // comes back through the same observer.
            View rootView = findViewById(R.id.recycler_view);
            SnackbarExtensionsKt.showNetworkErrorSnackbar(
                    rootView,
                    R.string.error_something_went_wrong,
                    () -> {
                        viewModel.refreshData();
                        return null;
                    }
            );
        }
    }

    /**
     * The listener captures item and packs its fields into extras. onDialogButtonClicked rebuilds
     * the item from those keys alone, so the key names must match on both sides.
     */
    public final void configureEditableRowItem(ContactsProto.User.AssociationView.Item item, AssociationFormRowItem row) {
        View.OnClickListener listener = v -> {
            FragmentActivity activity = getActivity();
            // Taps that arrive after the activity is gone are ignored.
            if (!ActivityUtils.isAlive(activity)) return;

            Bundle extras = new Bundle();
            extras.putInt("itemId", item.getItemId());
            extras.putBoolean("multiple", item.getMultiple());
            extras.putInt("type", item.getTypeValue());
            extras.putBoolean("editable", item.getEditable());
            extras.putString("valueHint", item.getValueHint());
            extras.putString("title", item.getTitle());

            // Footer text stays null for any other visibility, and the builders below then skip
            // setFooter.
            String footerText = null;
            if (item.getVisibility() == ContactsProto.User.AssociationView.Item.Visibility.USER_ONLY) {
                footerText = activity.getString(R.string.profile_footer_note_visible_only_by_me);
            } else if (item.getVisibility() == ContactsProto.User.AssociationView.Item.Visibility.ASSOCIATION_ONLY) {
                footerText = activity.getString(R.string.profile_footer_note_visible_only_my_organization);
            } else if (item.getVisibility() == ContactsProto.User.AssociationView.Item.Visibility.EVERYONE) {
                footerText = activity.getString(R.string.profile_footer_note_visible_all_users);
            }
            final BaseDialog dialog;
            // Multi-value and dropdown items use a list dialog; every other item edits one value
            // as text.
            if (item.getMultiple() || item.getType() == ContactsProto.User.AssociationView.Item.Type.DROPDOWN) {
                MultiEntryDialog.Builder builder = new MultiEntryDialog.Builder(getResources(), item.getTitle());
                ArrayList<String> entries = new ArrayList<>();
                // Without fixed values, the current values become free-text entries. With fixed
                // values, each one is serialised to JSON through the FixedValue model, and
                // multi-value items set ARG_MULTISELECT while single-value dropdowns set
                // ARG_MULTI_EXCLUSIVE.
                if (CollectionUtils.isEmpty(item.getFixedValueList())) {
                    if (!CollectionUtils.isEmpty(item.getValueList())) {
                        entries.addAll(item.getValueList());
                    }
                } else {
                    Gson gson = new Gson();
                    for (ContactsProto.User.AssociationView.Item.FixedValue value : item.getFixedValueList()) {
                        entries.add(gson.toJson(new FixedValue(value)));
                    }
                    if (item.getMultiple()) {
                        builder.setBoolean("ARG_MULTISELECT", true);
                    } else {
                        builder.setBoolean("ARG_MULTI_EXCLUSIVE", true);
                    }
                }
                builder.setTextHint(item.getValueHint());
                builder.setTypeValidation(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                builder.setPositiveButtonLabel(activity.getString(R.string.ok));
                builder.setNegativeButtonLabel(activity.getString(R.string.cancel));
                builder.setExtras(extras);
                builder.setEntries(entries);
                if (!TextUtils.isEmpty(footerText)) {
                    builder.setFooter(footerText);
                }
                dialog = builder.build();
            } else {
                // Starts from the first current value, or from an empty string when there is none.
                String value = CollectionUtils.isEmpty(item.getValueList()) ? "" : item.getValueList().get(0);
                EditTextDialog.Builder builder = new EditTextDialog.Builder(getResources())
                        .setTitle(item.getTitle())
                        .setText(value)
                        .setAllowEmpty(true)
                        .setTextHint(item.getValueHint())
                        .setTypeValidation(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        .setMultiline(item.getType() == ContactsProto.User.AssociationView.Item.Type.MULTILINE_TEXT)
                        .setExtras(extras);
                if (!TextUtils.isEmpty(footerText)) {
                    builder.setFooter(footerText);
                }
                // Email and telephone items call setTypeValidation again after the cap-words
                // setting and add a matching error message.
                if (item.getType() == ContactsProto.User.AssociationView.Item.Type.EMAIL) {
                    builder.setTypeValidation(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    String error = activity.getString(R.string.reg_flow_email_error);
                    builder.setTypeValidationErrorMessage(error);
                } else if (item.getType() == ContactsProto.User.AssociationView.Item.Type.TELEPHONE) {
                    builder.setTypeValidation(InputType.TYPE_CLASS_PHONE);
                    String error = activity.getString(R.string.reg_flow_phone_error);
                    builder.setTypeValidationErrorMessage(error);
                }
                dialog = builder.build();
            }
            dialog.show(getChildFragmentManager(), "association_item_edit_dialog");
        };

        row.setEditable(item.getEditable()).setOnClickListener(listener);
    }

    @Override
    public void onDialogButtonClicked(DialogFragment dialog, int buttonName) {
        // Only the positive button does anything; cancelling leaves the profile unchanged.
        if (buttonName == Dialog.BUTTON_POSITIVE) {
            Bundle extras;
            List<String> values = null;
            List<FixedValue> fixedValues = null;

            if (dialog instanceof MultiEntryDialog) {
                MultiEntryDialog multiEntryDialog = (MultiEntryDialog) dialog;
                extras = multiEntryDialog.getExtras();

                TypedAdapter baseAdapter = multiEntryDialog.getAdapter();
                // A SelectableEntryAdapter means the entries were fixed values, so its original
                // items are taken as the fixed values. Otherwise free-text entries are trimmed and
                // blanks dropped; for example, " a ", "" and "b" give a and b.
                if (baseAdapter instanceof SelectableEntryAdapter) {
                    SelectableEntryAdapter selectableAdapter = (SelectableEntryAdapter) baseAdapter;
                    fixedValues = selectableAdapter.getOriginalItems();
                } else {
                    values = new ArrayList<>();
                    for (String val : (List<String>) baseAdapter.getDisplayingItems()) {
                        if (val != null && val.trim().length() > 0) {
                            values.add(val.trim());
                        }
                    }
                }
            } else if (dialog instanceof EditTextDialog) {
                EditTextDialog editTextDialog = (EditTextDialog) dialog;
                // Gives one trimmed value, possibly empty because the dialog allows empty text. A
                // one-element list never counts as empty in the check below.
                values = Collections.singletonList(editTextDialog.getEditText().getText().toString().trim());
                extras = editTextDialog.getExtras();
            } else {
                // Any other dialog type reaching this callback is an error.
                throw new IllegalStateException("Unsupported Dialog tag for Dialog");
            }

            // Stops when nothing was entered for a single-value item. A multi-value item with no
            // entries still goes ahead and is sent with an empty value list.
            if (CollectionUtils.isEmpty(values)
                    && CollectionUtils.isEmpty(fixedValues)
                    && !extras.getBoolean("multiple")) {
                return;
            }

            ContactsProto.User.AssociationView.Item.Builder builder = ContactsProto.User.AssociationView.Item.newBuilder();
            // Falls back to -1 when the extras carry no itemId.
            builder.setItemId(extras.getInt("itemId", -1));
            if (values != null) {
                builder.addAllValue(values);
            }
            builder.setMultiple(extras.getBoolean("multiple"));
            // The type travels as its number and is converted back here, defaulting to UNKNOWN's
            // number when missing.
            builder.setType(ContactsProto.User.AssociationView.Item.Type.forNumber(extras.getInt("type", ContactsProto.User.AssociationView.Item.Type.UNKNOWN.getNumber())));
            builder.setEditable(extras.getBoolean("editable"));
            builder.setValueHint(extras.getString("valueHint"));
            builder.setTitle(extras.getString("title"));

            // Fixed values are converted back to protobuf with toProto only when some were
            // returned.
            if (!CollectionUtils.isEmpty(fixedValues)) {
                ArrayList<ContactsProto.User.AssociationView.Item.FixedValue> arrayList = new ArrayList<>();
                for (int i = 0; i < fixedValues.size(); i++) {
                    arrayList.add(fixedValues.get(i).toProto());
                }
                builder.addAllFixedValue(arrayList);
            }
            // The loading view stays visible until the update's observer fires.
            getLoadingView().setVisibility(View.VISIBLE);
            viewModel.updateUserProfileItem(builder.build()).observe(getViewLifecycleOwner(), resultForUpdatingUserInfo -> {
                FragmentActivity activity = requireActivity();
                getLoadingView().setVisibility(View.GONE);
                
                // A non-null result means success: a toast is shown, then the view model is told
                // the profile data is stale. A null result offers a retry that reruns this whole
                // method with the same dialog and button.
                if (resultForUpdatingUserInfo != null) {
                    ToastExtensionsKt.showToast(activity, R.string.edit_profile_msg_updated_successfully, Toast.LENGTH_SHORT);
                    viewModel.markProfileDataAsInvalidated();
                } else {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(requireView(),
                            R.string.network_error,
                            () -> {onDialogButtonClicked(dialog, buttonName); return null;}
                    );
                }
            });
        }
    }
}
