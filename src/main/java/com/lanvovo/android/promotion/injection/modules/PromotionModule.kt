/*
 * Supplies the app-wide PromotionService by letting the shared Retrofit instance generate an
 * implementation of its interface, created once per singleton scope.
 */
package com.lanvovo.android.promotion.injection.modules

import com.lanvovo.android.promotion.service.PromotionService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class PromotionModule {

    @Provides
    @Singleton
    fun providePromotionService(retrofit: Retrofit): PromotionService {
        return retrofit.create(PromotionService::class.java)
    }
}
