/*
 * Builds the verification remote repository by passing the given ClientServiceFactory to the
 * VerificationRemoteModule singleton.
 */
package com.lanvovo.android.profile.verification.injection.modules;

import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.android.profile.verification.data.repository.VerificationRemoteRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class VerificationRemoteModule_ProvideVerificationRemoteRepositoryFactory implements Provider {
  public static VerificationRemoteRepository provideVerificationRemoteRepository(
      ClientServiceFactory factory) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so callers always receive a repository.
    return Preconditions.checkNotNullFromProvides(VerificationRemoteModule.INSTANCE.provideVerificationRemoteRepository(factory));
  }
}
