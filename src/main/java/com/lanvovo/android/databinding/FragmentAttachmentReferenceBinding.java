/*
 * Binds the fragment_attachment_reference layout: six TextViews under a FrameLayout root, paired
 * as fileName/fileNameValue, fileSize/fileSizeValue and fileType/fileTypeValue. inflate builds the
 * tree detached, adds it to parent only when asked, and passes it to bind. bind looks up the six
 * views in a fixed order, setting id before each lookup. It either returns a binding holding all
 * of them or throws NullPointerException naming the first one absent.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentAttachmentReferenceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileNameValue;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileSizeValue;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final TextView fileTypeValue;

  /**
   * Stores the views as given and checks nothing, so callers other than bind must supply non-null
   * views themselves.
   */
  public FragmentAttachmentReferenceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fileName, @NonNull TextView fileNameValue, @NonNull TextView fileSize,
      @NonNull TextView fileSizeValue, @NonNull TextView fileType, @NonNull TextView fileTypeValue) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileNameValue = fileNameValue;
    this.fileSize = fileSize;
    this.fileSizeValue = fileSizeValue;
    this.fileType = fileType;
    this.fileTypeValue = fileTypeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_attachment_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentReferenceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error: with file_name_value and file_type both absent, bind stops at
      // file_name_value and reports only that id.
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_name_value;
      TextView fileNameValue = ViewBindings.findChildViewById(rootView, id);
      if (fileNameValue == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_size_value;
      TextView fileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeValue == null) {
        break missingId;
      }

      id = R.id.file_type;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.file_type_value;
      TextView fileTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeValue == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast assumes the root is a FrameLayout and throws
      // ClassCastException otherwise.
      return new FragmentAttachmentReferenceBinding((FrameLayout) rootView, fileName, fileNameValue,
          fileSize, fileSizeValue, fileType, fileTypeValue);
    }
    // Only a break reaches here, so id is the last one assigned, which is the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
