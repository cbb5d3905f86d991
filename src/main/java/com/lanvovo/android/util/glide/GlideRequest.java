/*
 * Subclasses Glide's RequestBuilder so that every chained request method returns GlideRequest
 * rather than the base builder type. The methods only delegate to the base class and cast the
 * result, and the raw types drop the transcode type parameter from their signatures. Instances are
 * created by GlideRequests.as, so every builder that a GlideRequests hands out has this runtime
 * class, and the casts depend on that. No override adds behavior of its own.
 */
package com.lanvovo.android.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Raw types in the overrides mean callers lose the compile-time TranscodeType on chained calls;
 * the suppressed unchecked warnings come from that.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                         @NonNull Class decodeClass, @NonNull Context context) {
    // The decode class is passed on as the builder's resource class, the type the finished request
    // produces.
    super(glide, requestManager, decodeClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    return (GlideRequest) super.sizeMultiplier(value);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest useAnimationPool(boolean value) {
    return (GlideRequest) super.useAnimationPool(value);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest) super.diskCacheStrategy(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest priority(@NonNull Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest placeholder(@Nullable Drawable drawable) {
    return (GlideRequest) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest placeholder(@DrawableRes int resourceId) {
    return (GlideRequest) super.placeholder(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest error(@Nullable Drawable drawable) {
    return (GlideRequest) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest error(@DrawableRes int resourceId) {
    return (GlideRequest) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest skipMemoryCache(boolean skip) {
    return (GlideRequest) super.skipMemoryCache(skip);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest override(int size) {
    return (GlideRequest) super.override(size);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest signature(@NonNull Key value) {
    return (GlideRequest) super.signature(value);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest set(@NonNull Option option, @NonNull Object value) {
    return (GlideRequest) super.set(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest decode(@NonNull Class clazz) {
    return (GlideRequest) super.decode(clazz);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest optionalCenterCrop() {
    return (GlideRequest) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  public GlideRequest centerCrop() {
    return (GlideRequest) super.centerCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest optionalFitCenter() {
    return (GlideRequest) super.optionalFitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest optionalCenterInside() {
    return (GlideRequest) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  public GlideRequest centerInside() {
    return (GlideRequest) super.centerInside();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest transform(@NonNull Transformation transformation) {
    return (GlideRequest) super.transform(transformation);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  @CheckResult
  public GlideRequest transform(@NonNull Transformation... transformations) {
    return (GlideRequest) super.transform(transformations);
  }

  @NonNull
  @Override
  public GlideRequest lock() {
    return (GlideRequest) super.lock();
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  @CheckResult
  public GlideRequest apply(@NonNull BaseRequestOptions o) {
    return (GlideRequest) super.apply(o);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  @CheckResult
  public GlideRequest listener(@Nullable RequestListener listener) {
    return (GlideRequest) super.listener(listener);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  @CheckResult
  public GlideRequest addListener(@Nullable RequestListener listener) {
    return (GlideRequest) super.addListener(listener);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  @CheckResult
  public GlideRequest load(@Nullable Object model) {
    return (GlideRequest) super.load(model);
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



  @NonNull
  @Override
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest clone() {
    return (GlideRequest) super.clone();
  }
}
