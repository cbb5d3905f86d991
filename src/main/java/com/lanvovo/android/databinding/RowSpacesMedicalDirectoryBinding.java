/*
 * Binds a row that shows a list and a search-the-network box, rooted in a RelativeLayout. inflate
 * creates the row and calls bind, which looks up five children in order and throws a
 * NullPointerException naming the first one that is absent. The list, the searchTheNetwork text
 * and textView are kept. The search box container and the image are only checked for presence.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.BetterRecyclerView;

public final class RowSpacesMedicalDirectoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final TextView searchTheNetwork;

  @NonNull
  public final TextView textView;

  /**
   * searchTheNetworkBox and imageView7 are taken so bind can pass every view it found, then
   * dropped.
   */
  public RowSpacesMedicalDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull BetterRecyclerView recyclerView, @NonNull TextView searchTheNetwork,
      @NonNull ConstraintLayout searchTheNetworkBox, @NonNull TextView textView,
      @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchTheNetwork = searchTheNetwork;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpacesMedicalDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spaces_medical_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpacesMedicalDirectoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The list id is read through the fully qualified R class, not the imported one, and the
      // view found under it must be a BetterRecyclerView for the assignment to succeed.
      id = com.brisatra.nfc.R.id.recycler_view;
      BetterRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTheNetwork;
      TextView searchTheNetwork = rootView.findViewById(id);
      if (searchTheNetwork == null) {
        break missingId;
      }

      id = R.id.searchTheNetworkBox;
      ConstraintLayout searchTheNetworkBox = rootView.findViewById(id);
      if (searchTheNetworkBox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The view stored as imageView7 is searched under the id textView7 and must be an ImageView,
      // since the assignment casts the result to that type.
      id = R.id.textView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      return new RowSpacesMedicalDirectoryBinding((RelativeLayout) rootView, recyclerView,
          searchTheNetwork, searchTheNetworkBox, textView, imageView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
