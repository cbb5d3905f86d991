/*
 * Obtains a PromotionService by passing the Retrofit instance to the supplied PromotionModule. If
 * the module returns null, Dagger's null check throws instead of handing null on to callers.
 */
package com.lanvovo.android.promotion.injection.modules;

import com.lanvovo.android.promotion.service.PromotionService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class PromotionModule_ProvidePromotionServiceFactory implements Provider<PromotionService> {
  public static PromotionService providePromotionService(PromotionModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePromotionService(retrofit));
  }
}
