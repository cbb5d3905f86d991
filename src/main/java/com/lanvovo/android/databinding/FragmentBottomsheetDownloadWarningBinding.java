/*
 * Binds the download-warning bottom sheet layout, exposing its title, its text and two button
 * TextViews. inflate builds the tree and hands it to bind, which resolves the four children by id
 * in order and casts the root to ConstraintLayout. A missing child stops binding with a
 * NullPointerException that carries the child's resource name.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentBottomsheetDownloadWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound as a TextView; a view with this id of another type would fail the cast when it is
   * assigned in bind.
   */
  @NonNull
  public final TextView downloadWarningButtonDownload;

  @NonNull
  public final TextView downloadWarningButtonGoBack;

  @NonNull
  public final TextView downloadWarningText;

  @NonNull
  public final TextView downloadWarningTitle;

  /**
   * Keeps the references without any check. bind is the route that verifies each one exists.
   */
  public FragmentBottomsheetDownloadWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadWarningButtonDownload,
      @NonNull TextView downloadWarningButtonGoBack, @NonNull TextView downloadWarningText,
      @NonNull TextView downloadWarningTitle) {
    this.rootView = rootView;
    this.downloadWarningButtonDownload = downloadWarningButtonDownload;
    this.downloadWarningButtonGoBack = downloadWarningButtonGoBack;
    this.downloadWarningText = downloadWarningText;
    this.downloadWarningTitle = downloadWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetDownloadWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching the view, while parent still shapes its
    // layout parameters. Attaching happens below, only on request.
    View root = inflater.inflate(R.layout.fragment_bottomsheet_download_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetDownloadWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block. Because id is assigned before every lookup, a
    // missing go-back button leaves id at download_warning_button_go_back for the message.
    missingId: {
      id = R.id.download_warning_button_download;
      TextView downloadWarningButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (downloadWarningButtonDownload == null) {
        break missingId;
      }

      id = R.id.download_warning_button_go_back;
      TextView downloadWarningButtonGoBack = ViewBindings.findChildViewById(rootView, id);
      if (downloadWarningButtonGoBack == null) {
        break missingId;
      }

      id = R.id.download_warning_text;
      TextView downloadWarningText = ViewBindings.findChildViewById(rootView, id);
      if (downloadWarningText == null) {
        break missingId;
      }

      id = R.id.download_warning_title;
      TextView downloadWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadWarningTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentBottomsheetDownloadWarningBinding((ConstraintLayout) rootView,
          downloadWarningButtonDownload, downloadWarningButtonGoBack, downloadWarningText,
          downloadWarningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
