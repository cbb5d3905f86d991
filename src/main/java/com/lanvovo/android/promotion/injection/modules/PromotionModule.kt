package com.lanvovo.android.promotion.injection.modules

import com.lanvovo.android.promotion.service.PromotionService
import javax.inject.Singleton
import retrofit2.Retrofit

class PromotionModule {

    @Singleton
    fun providePromotionService(retrofit: Retrofit): PromotionService {
        // Retrofit generates the implementation from the interface annotations; the singleton
        // scope means one instance is shared.
        return retrofit.create(PromotionService::class.java)
    }
}
