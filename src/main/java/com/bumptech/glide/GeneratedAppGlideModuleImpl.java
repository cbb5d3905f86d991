/*
 * Forwards Glide's setup callbacks to a single app module instance created in the constructor. Its
 * options and components therefore take effect when Glide initialises.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanvovo.android.util.glide.LanvovoGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app module Glide looks up by this name, in the form its annotation processor generates:
 * it applies LanvovoGlideModule and makes GlideRequests the request managers.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final LanvovoGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new LanvovoGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Options reach the builder before Glide is built.
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // Components go into the registry that Glide passes in.
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Whether manifest modules are parsed follows the app module's answer.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // The set is empty, so no library module is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Returns a new factory on every call; the factory holds no state.
    return new GeneratedRequestManagerFactory();
  }
}
