/*
 * Binds a screen whose ScrollView root holds a header column, two text views, a checkbox, a
 * recycler view and a header include. Only bind is offered, so the caller inflates the layout and
 * passes its root in. bind resolves six children in field order, wraps the header include in its
 * own binding, and throws naming the first child it cannot find. The resulting object keeps all
 * references final for the caller.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentRegflowProfessionBinding implements ViewBinding {
  /**
   * Root of the layout as a ScrollView; getRoot returns it and bind casts its argument to fill it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatCheckBox inTrainingCheckbox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView regFlowProfessionText1;

  @NonNull
  public final EmojiTextView regFlowProfessionText2;

  @NonNull
  public final IncludeRegflowTopheaderBinding topHeader;

  public FragmentRegflowProfessionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout header, @NonNull AppCompatCheckBox inTrainingCheckbox,
      @NonNull RecyclerView recyclerView, @NonNull TextView regFlowProfessionText1,
      @NonNull EmojiTextView regFlowProfessionText2,
      @NonNull IncludeRegflowTopheaderBinding topHeader) {
    this.rootView = rootView;
    this.header = header;
    this.inTrainingCheckbox = inTrainingCheckbox;
    this.recyclerView = recyclerView;
    this.regFlowProfessionText1 = regFlowProfessionText1;
    this.regFlowProfessionText2 = regFlowProfessionText2;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegflowProfessionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run in field order, so the error names the earliest missing view here, beginning
      // with header.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.in_training_checkbox;
      AppCompatCheckBox inTrainingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (inTrainingCheckbox == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reg_flow_profession_text1;
      TextView regFlowProfessionText1 = ViewBindings.findChildViewById(rootView, id);
      if (regFlowProfessionText1 == null) {
        break missingId;
      }

      id = R.id.reg_flow_profession_text2;
      EmojiTextView regFlowProfessionText2 = ViewBindings.findChildViewById(rootView, id);
      if (regFlowProfessionText2 == null) {
        break missingId;
      }

      // Include root found as a plain View, then wrapped by the header binding, which resolves the
      // views inside it.
      id = R.id.top_header;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      IncludeRegflowTopheaderBinding binding_topHeader = IncludeRegflowTopheaderBinding.bind(topHeader);

      // Throws ClassCastException if bind was given a root that is not a ScrollView.
      return new FragmentRegflowProfessionBinding((ScrollView) rootView, header, inTrainingCheckbox,
          recyclerView, regFlowProfessionText1, regFlowProfessionText2, binding_topHeader);
    }
    // Reached only via break; id holds the first missing view's id, reported by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
