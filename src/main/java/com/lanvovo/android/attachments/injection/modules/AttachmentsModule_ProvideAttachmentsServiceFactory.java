/*
 * Static helper that asks the attachments module for its service built from the given Retrofit
 * instance and rejects a null result.
 */
package com.lanvovo.android.attachments.injection.modules;

import com.lanvovo.android.attachments.service.AttachmentsService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class AttachmentsModule_ProvideAttachmentsServiceFactory implements Provider<AttachmentsService> {
  public static AttachmentsService provideAttachmentsService(AttachmentsModule instance,
      Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentsService(retrofit));
  }
}
