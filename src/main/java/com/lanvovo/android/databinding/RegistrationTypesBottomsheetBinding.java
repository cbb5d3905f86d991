/*
 * Creates and binds a bottom-sheet layout holding an item label and a ListView under a
 * ConstraintLayout root. inflate builds the layout from its resource, attaches it to a parent if
 * asked, and passes the result to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RegistrationTypesBottomsheetBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ListView typesList;

  public RegistrationTypesBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemText, @NonNull ListView typesList) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.typesList = typesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationTypesBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is what bind needs; when a parent is given, it still supplies the layout parameters.
    View root = inflater.inflate(R.layout.registration_types_bottomsheet, parent, false);
    // Attaching is done by hand afterwards, and attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationTypesBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.types_list;
      ListView typesList = ViewBindings.findChildViewById(rootView, id);
      if (typesList == null) {
        break missingId;
      }

      return new RegistrationTypesBottomsheetBinding((ConstraintLayout) rootView, itemText,
          typesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
