/*
 * Subclasses Glide's RequestManager so that request builders come back as GlideRequest and stored
 * options are always GlideOptions. as() builds every GlideRequest, and the other overrides cast
 * what the base class returns from it. setRequestOptions wraps any plain options before storing
 * them.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
  @SuppressWarnings("WeakerAccess")
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                       @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public GlideRequest as(@NonNull Class resourceClass) {
    // Every builder this manager creates starts here, so the casts in asBitmap, asDrawable and the
    // load overloads hold.
    return new GlideRequest(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest asBitmap() {
    return (GlideRequest) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest asDrawable() {
    return (GlideRequest) super.asDrawable();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest load(@Nullable Bitmap bitmap) {
    return (GlideRequest) super.load(bitmap);
  }



  @Override
  @NonNull
  @CheckResult
  public GlideRequest load(@Nullable String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest load(@Nullable Object model) {
    return (GlideRequest) super.load(model);
  }


  /**
   * A plain RequestOptions is copied into a new GlideOptions through apply, so code that reads the
   * stored options can treat them as GlideOptions; an instance that already is one is stored as
   * given.
   */
  @Override
  public void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
