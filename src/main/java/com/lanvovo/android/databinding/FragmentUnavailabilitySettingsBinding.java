/*
 * Gives typed access to the views of an unavailability settings layout rooted in a
 * LinearLayoutCompat. inflate creates the tree from resources and hands it to bind, which looks up
 * twelve children by id, wraps the three included rows and the title bar in their own bindings,
 * and passes everything to the constructor. The start and end date rows share one binding type but
 * come from two separate included views, so each field controls its own row. A missing view ends
 * in an exception, never a partial binding.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvovo.android.R;

public final class FragmentUnavailabilitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RowUnavailabilitySettingsCheckboxBinding allDayQuickAction;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat customOptions;

  @NonNull
  public final EditText edtCustomMessage;

  @NonNull
  public final RowUnavailabilitySettingsDateBinding endDateRow;

  @NonNull
  public final LinearLayoutCompat previouslySavedStatusInfo;

  @NonNull
  public final RecyclerView rvUnavailabilityList;

  @NonNull
  public final RowUnavailabilitySettingsDateBinding startDateRow;

  @NonNull
  public final SwitchCompat switchCustom;

  @NonNull
  public final IncludeTitleBarBinding titleBarNofilter;

  @NonNull
  public final TextView tvClearStatus;

  @NonNull
  public final TextView tvMutedUntil;

  public FragmentUnavailabilitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RowUnavailabilitySettingsCheckboxBinding allDayQuickAction,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat customOptions,
      @NonNull EditText edtCustomMessage, @NonNull RowUnavailabilitySettingsDateBinding endDateRow,
      @NonNull LinearLayoutCompat previouslySavedStatusInfo,
      @NonNull RecyclerView rvUnavailabilityList,
      @NonNull RowUnavailabilitySettingsDateBinding startDateRow,
      @NonNull SwitchCompat switchCustom, @NonNull IncludeTitleBarBinding titleBarNofilter,
      @NonNull TextView tvClearStatus, @NonNull TextView tvMutedUntil) {
    this.rootView = rootView;
    this.allDayQuickAction = allDayQuickAction;
    this.appbar = appbar;
    this.customOptions = customOptions;
    this.edtCustomMessage = edtCustomMessage;
    this.endDateRow = endDateRow;
    this.previouslySavedStatusInfo = previouslySavedStatusInfo;
    this.rvUnavailabilityList = rvUnavailabilityList;
    this.startDateRow = startDateRow;
    this.switchCustom = switchCustom;
    this.titleBarNofilter = titleBarNofilter;
    this.tvClearStatus = tvClearStatus;
    this.tvMutedUntil = tvMutedUntil;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnavailabilitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply the parent's layout
    // params while leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.fragment_unavailability_settings, parent, false);
    // A true flag with a null parent fails in addView, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout without any required id fails here rather than
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentUnavailabilitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the throw after this block with id left at the id that failed,
    // which getResourceName turns into the name shown in the message.
    missingId: {
      id = R.id.all_day_quick_action;
      View allDayQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (allDayQuickAction == null) {
        break missingId;
      }
      // Each included layout is bound the moment it is found, so a fault inside the checkbox row
      // is thrown from its own bind before appbar is looked up.
      RowUnavailabilitySettingsCheckboxBinding binding_allDayQuickAction = RowUnavailabilitySettingsCheckboxBinding.bind(allDayQuickAction);
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.custom_options;
      LinearLayoutCompat customOptions = ViewBindings.findChildViewById(rootView, id);
      if (customOptions == null) {
        break missingId;
      }
      id = R.id.edt_custom_message;
      EditText edtCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomMessage == null) {
        break missingId;
      }
      id = R.id.end_date_row;
      View endDateRow = ViewBindings.findChildViewById(rootView, id);
      if (endDateRow == null) {
        break missingId;
      }
      // Lookups run in alphabetical order of resource name, so end_date_row is checked before
      // start_date_row; the order only decides which missing view is reported first.
      RowUnavailabilitySettingsDateBinding binding_endDateRow = RowUnavailabilitySettingsDateBinding.bind(endDateRow);
      id = R.id.previously_saved_status_info;
      LinearLayoutCompat previouslySavedStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (previouslySavedStatusInfo == null) {
        break missingId;
      }
      id = R.id.rv_unavailability_list;
      RecyclerView rvUnavailabilityList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnavailabilityList == null) {
        break missingId;
      }
      id = R.id.start_date_row;
      View startDateRow = ViewBindings.findChildViewById(rootView, id);
      if (startDateRow == null) {
        break missingId;
      }
      RowUnavailabilitySettingsDateBinding binding_startDateRow = RowUnavailabilitySettingsDateBinding.bind(startDateRow);
      id = R.id.switch_custom;
      SwitchCompat switchCustom = ViewBindings.findChildViewById(rootView, id);
      if (switchCustom == null) {
        break missingId;
      }
      id = R.id.title_bar_nofilter;
      View titleBarNofilter = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNofilter == null) {
        break missingId;
      }
      // The title bar include is bound like the rows, giving nested access to its views through
      // titleBarNofilter.
      IncludeTitleBarBinding binding_titleBarNofilter = IncludeTitleBarBinding.bind(titleBarNofilter);
      id = R.id.tv_clear_status;
      TextView tvClearStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvClearStatus == null) {
        break missingId;
      }
      id = R.id.tv_muted_until;
      TextView tvMutedUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvMutedUntil == null) {
        break missingId;
      }
      // The root appears only here, cast to LinearLayoutCompat; a root of another type throws
      // ClassCastException after all lookups have passed.
      return new FragmentUnavailabilitySettingsBinding((LinearLayoutCompat) rootView,
          binding_allDayQuickAction, appbar, customOptions, edtCustomMessage, binding_endDateRow,
          previouslySavedStatusInfo, rvUnavailabilityList, binding_startDateRow, switchCustom,
          binding_titleBarNofilter, tvClearStatus, tvMutedUntil);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
